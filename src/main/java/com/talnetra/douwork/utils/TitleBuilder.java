/*
 * Finds tv_title and tv_title_left once, so it must be built after the activity's content view is
 * set. Each setter returns this for chaining, as in PartSendCodeActivity.initView.
 */
package com.talnetra.douwork.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.talnetra.douwork.R;

/** Fills the title bar (layout_title) that an activity's layout includes. */
public class TitleBuilder {
    private final TextView tvTitle;
    private final View left;

    public TitleBuilder(Activity activity) {
        // If the layout lacks either id, that field is null and the matching setter throws
        // NullPointerException.
        tvTitle = activity.findViewById(R.id.tv_title);
        left = activity.findViewById(R.id.tv_title_left);
    }

    public TitleBuilder setTitleText(String text) {
        tvTitle.setText(text);
        return this;
    }

    public TitleBuilder setLeftIcoListening(View.OnClickListener listener) {
        left.setOnClickListener(listener);
        return this;
    }
}
