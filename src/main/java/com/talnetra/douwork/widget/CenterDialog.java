package com.talnetra.douwork.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.talnetra.douwork.App;
import com.talnetra.douwork.R;
import com.talnetra.douwork.utils.DataCleanManager;
import com.talnetra.douwork.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

/** A dialog in the middle of the screen that asks before it clears the cache or logs out. */
public class CenterDialog extends Dialog {
    private final Activity activity;

    public CenterDialog(int layout, Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(layout);
    }

    /** On confirm, clears the cache and shows its new size in sizeView. */
    public void clearMemory(String message, final TextView sizeView) {
        ask(message, new Runnable() {
            @Override public void run() {
                DataCleanManager.clearAllCache(activity);
                try {
                    sizeView.setText(DataCleanManager.getTotalCacheSize(activity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** On confirm, logs out, tells the app so ("checkLogin") and closes the screen. */
    public void showPrompt(String message) {
        ask(message, new Runnable() {
            @Override public void run() {
                SPUtils.put(App.getContext(), "Authorization", "");
                SPUtils.put(App.getContext(), "userId", "");
                SPUtils.put(App.getContext(), "nickName", "");
                EventBus.getDefault().post("checkLogin");
                activity.finish();
            }
        });
    }

    private void ask(String message, final Runnable onConfirm) {
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismiss();
                onConfirm.run();
            }
        });
        show();
    }
}
