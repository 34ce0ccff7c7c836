package app.network.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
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
        // through this Retrofit instance.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor()).build();
        // Gson instance used by the JSON converter
        Gson gson = new GsonBuilder().setLenient().create();
        // Retrofit instance built on the client and the Gson converter. The base URL is the system
        // property api.base_url when set, so runs and tests can point the app at another server.
        // A parsed URL ending in "/" has an empty last path segment. A non-empty last segment
        // means the trailing slash is missing and relative paths would resolve wrongly.
        // Converters are asked in list order, so the Gson factory sits after this first entry and
        // before the platform defaults.
        // Wrapping the lists as unmodifiable keeps the built instance from being changed after
        // construction.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base_url", "https://api.example/api/"))
                .client(client)
                .addConverterFactory(new GsonConverterFactory(gson))
                // Replies reach the callbacks on the main thread, as on a device, since they touch views.
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build();
    }

    public final Retrofit getRetrofit() {
        return retrofit;
    }
}
