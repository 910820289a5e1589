package pl.tellezo.milk24agent;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bralador.milk24agent";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "debugServer";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "2.0";
  public static final String API_ENDPOINT = "https://api.service.example/rest/v1";
}
