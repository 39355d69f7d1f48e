/*
 * Holds the application context in a static field from onCreate on, so code lacking a context can
 * reach it.
 */
package com.talnetra.douwork;

import android.app.Application;
import android.content.Context;

public class App extends Application {
    private static Context context;

    @Override public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
