/*
 * Connects a PartWebCommonActivity to its layout. It fills mProgressBar, webView and
 * iv_title_right, and sends clicks on iv_title_right to onViewClicked. unbind clears all three
 * fields and the listener, and throws if called a second time.
 */
package com.talnetra.douwork.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnetra.douwork.R;
import com.tencent.smtt.sdk.WebView;

public class PartWebCommonActivity_ViewBinding<T extends PartWebCommonActivity> implements Unbinder {
    protected T target;

    private View ivTitleRightView;

    @UiThread public PartWebCommonActivity_ViewBinding(final T target, View view) {
        this.target = target;
        target.mProgressBar = Utils.findRequiredViewAsType(view, R.id.myProgressBar, "field 'mProgressBar'", ProgressBar.class);
        // The cast targets the Tencent smtt WebView class, so a layout holding a plain
        // android.webkit.WebView under this id fails here.
        target.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", WebView.class);
        // iv_title_right is looked up once and used as both the field and the click source.
        // castView throws if the view is not an ImageView.
        View iv_title_right = Utils.findRequiredView(view, R.id.iv_title_right, "field 'iv_title_right' and method 'onViewClicked'");
        target.iv_title_right= Utils.castView(iv_title_right,R.id.iv_title_right,"field 'iv_title_right'",ImageView.class);
        ivTitleRightView = iv_title_right;
        iv_title_right.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override @CallSuper public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mProgressBar = null;
        target.webView = null;
        target.iv_title_right=null;

        ivTitleRightView.setOnClickListener(null);
        ivTitleRightView = null;

        this.target = null;
    }
}
