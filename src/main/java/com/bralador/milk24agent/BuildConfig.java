package com.bralador.milk24agent;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.bralador.milk24agent";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "debugServer";
    public static final int VERSION_CODE = 8;
    public static final String VERSION_NAME = "1.9";
    public static final String API_ENDPOINT = "https://service.example/rest/v1";
}
