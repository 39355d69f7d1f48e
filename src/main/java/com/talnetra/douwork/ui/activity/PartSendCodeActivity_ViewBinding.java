/*
 * Connects a PartSendCodeActivity to its inflated layout. The constructor copies four TextViews
 * and one EditText from the source view into the activity's fields, and routes clicks on three
 * more views to the activity's single onViewClicked handler. unbind reverses each of those steps.
 * The three clickable views are kept here only so unbind can detach their listeners. Construction
 * must come first, and unbind may run once; a second call throws.
 */
package com.talnetra.douwork.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnetra.douwork.R;

public class PartSendCodeActivity_ViewBinding<T extends PartSendCodeActivity> implements Unbinder {
    /**
     * Becomes null after unbind; the null check in unbind uses this to detect a second call.
     */
    protected T target;
    private View tvLoginView;
    private View tvUserView;
    private View tvPrivacyView;

    @UiThread
    public PartSendCodeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.edit_1 = Utils.findRequiredViewAsType(source, R.id.edit_1, "field 'edit_1'", TextView.class);
        target.edit_2 = Utils.findRequiredViewAsType(source, R.id.edit_2, "field 'edit_2'", TextView.class);
        target.edit_3 = Utils.findRequiredViewAsType(source, R.id.edit_3, "field 'edit_3'", TextView.class);
        target.edit_4 = Utils.findRequiredViewAsType(source, R.id.edit_4, "field 'edit_4'", TextView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'editText'", EditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
        tvLoginView = view;
        // DebouncingOnClickListener drops repeat taps that arrive before it re-enables itself, so
        // a burst of taps reaches onViewClicked once. The handler tells the three views apart by
        // the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user, "method 'onViewClicked'");
        tvUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
        tvPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.edit_1 = null;
        target.edit_2 = null;
        target.edit_3 = null;
        target.edit_4 = null;
        target.editText = null;

        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        tvUserView.setOnClickListener(null);
        tvUserView = null;
        tvPrivacyView.setOnClickListener(null);
        tvPrivacyView = null;

        this.target = null;
    }
}
