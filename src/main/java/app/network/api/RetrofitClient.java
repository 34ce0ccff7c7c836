package app.network.api;

import com.google.gson.GsonBuilder;

import json.converter.GsonConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds one shared Retrofit instance, built once when the class loads, so every API call goes
 * through the same client and auth interceptor.
 */
public final class RetrofitClient {
    public static final RetrofitClient instance = new RetrofitClient();
    public static final Retrofit retrofit;

    static {
        // Any exception in this block makes class loading fail. Later uses of the class then raise
        // NoClassDefFoundError instead of the original error.
        // Registering the interceptor on the client puts the auth headers on every call made
        // through this Retrofit instance. The base URL can be pointed elsewhere with the
        // system property api.base_url; it must end in "/".
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor()).build();
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base_url", "https://api.example/api/"))
                .client(client)
                .addConverterFactory(new GsonConverterFactory(new GsonBuilder().setLenient().create()))
                .build();
    }

    public final Retrofit getRetrofit() {
        return retrofit;
    }
}
