/*
 * Fixes the setup order for every screen: the content view from intiLayout, view binding, optional
 * dark status-bar icons, then initView, initData, setListen and setTitleBarColor. The binding is
 * released in onDestroy.
 */
package com.talnetra.douwork.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity extends FragmentActivity {
    private Unbinder unbinder;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(intiLayout());
        // Binding has to follow setContentView, because the bound views are looked up in the
        // layout that was just set.
        unbinder = ButterKnife.bind(this);
        // The light-status-bar flag exists only from API 23 on; on older versions the icons stay
        // unchanged.
        if (isStatusBarBlack() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initView();
        initData();
        setListen();
        setTitleBarColor();
    }

    public abstract int intiLayout();

    public abstract void initView();

    public abstract void initData();

    public abstract void setListen();

    public abstract void setTitleBarColor();

    /** True when the status bar sits on a light background and needs dark icons. */
    protected boolean isStatusBarBlack() {
        return false;
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
