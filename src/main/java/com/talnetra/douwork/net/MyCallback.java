/*
 * Sits between Retrofit and screen code: both Retrofit callbacks check the activity first and then
 * route the result to one of two hooks.
 */
package com.talnetra.douwork.net;

import android.app.Activity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/** Hands an answer to onSuccess and anything else to onFailure, unless the activity has closed meanwhile. */
public abstract class MyCallback<T> implements Callback<T> {
    private final Activity activity;

    public MyCallback(Activity activity) {
        this.activity = activity;
    }

    @Override public void onResponse(Call<T> call, Response<T> response) {
        // A null activity drops every result.
        if (activity == null || activity.isFinishing()) return;
        // A 2xx reply with an empty body counts as a failure too, so onSuccess can rely on a
        // non-null body.
        if (response.isSuccessful() && response.body() != null) {
            onSuccess(response);
        } else {
            onFailure(new HttpException(response));
        }
    }

    @Override public void onFailure(Call<T> call, Throwable t) {
        if (activity == null || activity.isFinishing()) return;
        onFailure(t);
    }

    protected abstract void onSuccess(Response<T> response);

    protected abstract void onFailure(Throwable t);
}
