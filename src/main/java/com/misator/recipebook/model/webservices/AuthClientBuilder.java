package com.misator.recipebook.model.webservices;

import okhttp3.OkHttpClient;

/**
 * The app's OkHttp client with the user's access token sent in the Authorization header.
 */
public class AuthClientBuilder {

    private final String token;

    public AuthClientBuilder(String token) {
        this.token = token;
    }

    public OkHttpClient build() {
        return new CustomOkHttpClient(null).getOkHttpClient().newBuilder()
                .addInterceptor(chain -> token == null ? chain.proceed(chain.request())
                        : chain.proceed(chain.request().newBuilder().header("Authorization", token).build()))
                .build();
    }
}
