package com.misator.recipebook.model.webservices;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The one OkHttp client every Retrofit client of the app is built with. When the Java system
 * property recipebook.server is set (e.g. http://127.0.0.1:8080), each request goes to that
 * scheme, host and port with its own path and query; unset, the request's own URL stands.
 * Absolute upload URLs and fixed addresses go the same way, as they pass through this client.
 */
public class CustomOkHttpClient {

    public static final String SERVER_PROPERTY = "recipebook.server";

    // One client shares its connection pool and threads between all the Retrofit clients.
    private static final OkHttpClient OK_HTTP_CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(chain -> chain.proceed(pointAtServer(chain.request())))
            .build();

    public CustomOkHttpClient(Context context) {
    }

    public OkHttpClient getOkHttpClient() {
        return OK_HTTP_CLIENT;
    }

    /**
     * The setting is read on each request, so it may be set after the clients are built.
     */
    private static Request pointAtServer(Request request) {
        String server = System.getProperty(SERVER_PROPERTY);
        HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (target == null)
            return request;
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return request.newBuilder().url(url).build();
    }
}
