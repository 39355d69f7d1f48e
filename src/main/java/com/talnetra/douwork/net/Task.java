/*
 * Keeps a second service, built lazily, whose client adds an Authorization header to every
 * request. It shares create with NoValidationTask.
 */
package com.talnetra.douwork.net;

import com.talnetra.douwork.App;
import com.talnetra.douwork.utils.SPUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/** The app's server, each call carrying the saved login token. */
public class Task {
    private static ApiService apiService;

    public static ApiService getApiService() {
        if (apiService == null) {
            apiService = NoValidationTask.create(new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override public okhttp3.Response intercept(Chain chain) throws IOException {
                    // The token is read on every request and not once, so a token saved after
                    // login applies to the calls that follow.
                    String token = "" + SPUtils.get(App.getContext(), "Authorization", "");
                    // header() replaces any Authorization header the request already has instead
                    // of adding a second one.
                    return chain.proceed(chain.request().newBuilder().header("Authorization", token).build());
                }
            }).build());
        }
        return apiService;
    }
}
