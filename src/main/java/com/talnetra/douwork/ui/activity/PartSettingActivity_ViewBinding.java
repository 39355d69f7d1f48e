/*
 * Connects a PartSettingActivity to its layout. tv_hc and the logout row are stored into the
 * activity's fields, and the logout, clear, pp and connectM rows all forward clicks to
 * onViewClicked. The four row views are kept in private fields so unbind can remove their
 * listeners and drop the references. After unbind, target is null and a second unbind throws.
 */
package com.talnetra.douwork.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnetra.douwork.R;

public class PartSettingActivity_ViewBinding<T extends PartSettingActivity> implements Unbinder {
    protected T target;

    private View relLogOutView;
    private View relClearView;
    private View relPpView;
    private View relConnectMView;

    @UiThread public PartSettingActivity_ViewBinding(final T target, View view) {
        this.target = target;

        target.tv_hc = Utils.findRequiredViewAsType(view, R.id.tv_hc, "field 'tv_hc'", TextView.class);
        // The logout row is both a bound field and a click source. It is looked up once with
        // findRequiredView, then cast with castView, which throws IllegalStateException if the
        // view is not a RelativeLayout.
        View rel_logOut = Utils.findRequiredView(view, R.id.rel_logOut, "field 'relativeLayout' and method 'onViewClicked'");
        target.relativeLayout = Utils.castView(rel_logOut, R.id.rel_logOut, "field 'relativeLayout'", RelativeLayout.class);
        relLogOutView = rel_logOut;
        rel_logOut.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The remaining rows are only click sources, so they need no cast. Each lookup still
        // throws if its id is missing from the layout.
        relClearView = Utils.findRequiredView(view,R.id.rel_clear,"method 'onViewClicked'");
        relClearView .setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        relPpView = Utils.findRequiredView(view,R.id.rel_pp,"method 'onViewClicked'");
        relPpView .setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        relConnectMView = Utils.findRequiredView(view,R.id.rel_connectM,"method 'onViewClicked'");
        relConnectMView .setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override @CallSuper public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_hc = null;
        target.relativeLayout = null;

        relLogOutView.setOnClickListener(null);
        relLogOutView = null;
        relClearView.setOnClickListener(null);
        relClearView = null;
        relPpView.setOnClickListener(null);
        relPpView = null;
        relConnectMView.setOnClickListener(null);
        relConnectMView = null;

        this.target = null;
    }
}
