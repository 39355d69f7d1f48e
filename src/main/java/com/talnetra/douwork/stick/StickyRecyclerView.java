package com.talnetra.douwork.stick;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** A RecyclerView that, while its touch count is above 0, takes every touch from its rows. */
public class StickyRecyclerView extends RecyclerView {
    private int touchCount;

    public StickyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchCount(int touchCount) {
        this.touchCount = touchCount;
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent e) {
        return touchCount > 0 || super.onInterceptTouchEvent(e);
    }
}
