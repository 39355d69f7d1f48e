package com.talnetra.douwork.utils;

import android.text.TextUtils;

import com.talnetra.douwork.App;

public class UserUtils {
    /** Logged in while the login token is saved. */
    public static boolean checkLogin() {
        return !TextUtils.isEmpty((String) SPUtils.get(App.getContext(), "Authorization", ""));
    }
}
