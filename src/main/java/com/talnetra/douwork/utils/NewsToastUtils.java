/*
 * Shows msg as a short toast from the given context in one call.
 */
package com.talnetra.douwork.utils;

import android.content.Context;
import android.widget.Toast;

public class NewsToastUtils {
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
