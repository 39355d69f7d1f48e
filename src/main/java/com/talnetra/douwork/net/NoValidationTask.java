/*
 * Builds the Retrofit service for the app's server and keeps one instance without an auth header.
 * Task also uses create, with its own client.
 */
package com.talnetra.douwork.net;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The app's server without the login token. */
public class NoValidationTask {
    /** The system property "douwork.server" points the app at another server, such as the stand-in on 127.0.0.1. */
    public static final String BASE_URL = "http://api.jobsite.example:8080/job/";
    /**
     * Built lazily on the first getApiService call and reused after that.
     */
    private static ApiService apiService;

    public static ApiService getApiService() {
        if (apiService == null) {
            apiService = create(new OkHttpClient());
        }
        return apiService;
    }

    static ApiService create(OkHttpClient client) {
        // The property is read only when a service is built, so changing it later has no effect on
        // services that already exist.
        return new Retrofit.Builder()
            .baseUrl(System.getProperty("douwork.server", BASE_URL))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(new Executor() {
                @Override public void execute(Runnable command) {
                    // Every callback is posted to the main thread, so MyCallback hooks can update
                    // views.
                    new Handler(Looper.getMainLooper()).post(command);
                }
            })
            .build()
            .create(ApiService.class);
    }
}
