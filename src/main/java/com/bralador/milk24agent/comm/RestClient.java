/*
 * Builds the Retrofit 1 RestAdapter used for API calls. It pairs an OkHttp 3 client that carries
 * the session cookie both ways with a Gson converter that can serialize Realm-managed objects.
 * getRestAdapter builds a fresh OkHttpClient and adapter on every call, but creates Gson only once
 * and caches it in a static field. The two interceptors share state through Preferences: one
 * stores the session id from Set-Cookie response headers, and the other sends it as the Cookie
 * header on later requests.
 */
package com.bralador.milk24agent.comm;

import android.text.TextUtils;
import android.util.Log;

import com.bralador.milk24agent.models.serializer.EventSerializer;
import com.bralador.milk24agent.models.serializer.FlowEventSerializer;
import com.bralador.milk24agent.models.serializer.MilkReportSerializer;
import com.bralador.milk24agent.utils.Preferences;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit.Ok3Client;

import io.realm.RealmObject;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

public class RestClient {
    /**
     * Set lazily by getRestAdapter and then reused. It stays null if getGSON throws, so the next
     * call tries again.
     */
    private static Gson GSON;
    private static final String TAG = "com.bralador.milk24agent.comm.RestClient";

    public static RestAdapter getRestAdapter() {
        OkHttpClient okHttpClient = getOkHttpClient();

        if (GSON == null) {
            try {
                GSON = getGSON();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        // The endpoint can be overridden through the milk24.endpoint system property, and the
        // built-in default is used otherwise. With log level NONE, the custom logger stays silent
        // until the level is raised.
        return new RestAdapter.Builder()
                .setEndpoint(System.getProperty("milk24.endpoint", "https://api.dairy-service.example/rest/v1"))
                .setClient(new Ok3Client(okHttpClient))
                .setConverter(new GsonConverter(GSON))
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setLog(new RestAdapter.Log() {
                    @Override
                    public void log(String message) {
                        Log.d(TAG, message);
                    }
                })
                .build();
    }

    /**
     * Realm-managed objects are instances of generated proxy subclasses, and registerTypeAdapter
     * matches the exact type, so each proxy class is looked up by name. If any of them is absent,
     * ClassNotFoundException reaches the caller.
     */
    public static Gson getGSON() throws ClassNotFoundException {
        return new GsonBuilder()
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes attributes) {
                        // Skips only fields declared directly on RealmObject, so the base class's
                        // internals are left out while subclass fields are still serialized.
                        return attributes.getDeclaringClass().equals(RealmObject.class);
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                })
                .registerTypeAdapter(Class.forName("io.realm.EventObjectRealmProxy"), new EventSerializer())
                .registerTypeAdapter(Class.forName("io.realm.MilkReportObjectRealmProxy"), new MilkReportSerializer())
                .registerTypeAdapter(Class.forName("io.realm.FlowEventObjectRealmProxy"), new FlowEventSerializer())
                .create();
    }

    public static OkHttpClient getOkHttpClient() {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Application interceptors run in the order they are added: the cookie is attached on
            // the way out, and Set-Cookie is read on the way back. Stetho sits at the network
            // level. Connect and read timeouts are 10 minutes each.
            builder.addInterceptor(new AddCookiesInterceptor())
                    .addInterceptor(new ReceivedCookiesInterceptor())
                    .addNetworkInterceptor(new StethoInterceptor())
                    .connectTimeout(10, TimeUnit.MINUTES)
                    .readTimeout(10, TimeUnit.MINUTES);
            return builder.build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Adds the stored session id as a Cookie header when one exists. With a null or empty id the
     * request goes out unchanged.
     */
    public static class AddCookiesInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            String cookie = Preferences.getSessionId();
            if (!TextUtils.isEmpty(cookie)) {
                builder.addHeader("Cookie", cookie);
                Log.i(TAG, "added Cookie");
            }
            Request request = builder.build();
            try {
                return chain.proceed(request);
            } catch (Exception e) {
                if (e instanceof UnknownHostException) {
                    Log.e(TAG, "Url: " + request.url().toString(), e);
                }
                throw e;
            }
        }
    }

    /**
     * Stores the session id taken from the response's Set-Cookie headers.
     */
    public static class ReceivedCookiesInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response originalResponse = chain.proceed(chain.request());

            if (!originalResponse.headers("Set-Cookie").isEmpty()) {
                // Each header overwrites the one before it, so when there are several Set-Cookie
                // headers only the last is kept. The full header value is stored.
                for (String header : originalResponse.headers("Set-Cookie")) {
                    Preferences.setSessionId(header);
                }
            }

            return originalResponse;
        }
    }
}
