package com.talnetra.douwork.myinterface;

import android.app.Activity;

/** The object that the web pages reach as "android". */
public class JsInterface {
    private final Activity activity;

    public JsInterface(Activity activity) {
        this.activity = activity;
    }
}
