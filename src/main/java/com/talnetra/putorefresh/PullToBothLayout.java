/*
 * Adds pull-to-refresh and pull-to-load to a FrameLayout. onInterceptTouchEvent takes a vertical
 * drag once it passes the touch slop toward an edge the child cannot scroll past. onTouchEvent
 * then moves the child by half the finger's travel and shows a header or footer hint. A release
 * beyond trigger calls the listener and holds the child offset. While state is not IDLE, touch
 * handling stops until the matching finish method resets it.
 */
package com.talnetra.putorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Wraps one scrolling child. Pulled down while the child is at its top it calls refresh(), pulled
 * up while the child is at its end it calls loadMore(); finishRefresh() and finishLoadMore() end
 * them.
 */
public class PullToBothLayout extends FrameLayout {
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private final int touchSlop;
    private final int trigger;
    private final TextView header;
    private final TextView footer;
    private BaseBothListener listener;
    private float downY;
    private float offset;
    private int state = IDLE;

    public PullToBothLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // trigger is 60dp in pixels, for example 180 px at density 3. It is both the height of
        // each hint and the pull distance needed to fire.
        trigger = (int) (60 * getResources().getDisplayMetrics().density);
        // The hints are added in the constructor, before any inflated children, so the child from
        // XML ends up last.
        header = hint(Gravity.TOP);
        footer = hint(Gravity.BOTTOM);
    }

    private TextView hint(int gravity) {
        TextView hint = new TextView(getContext());
        hint.setGravity(Gravity.CENTER);
        hint.setVisibility(GONE);
        addView(hint, new LayoutParams(LayoutParams.MATCH_PARENT, trigger, gravity));
        return hint;
    }

    public void setRefreshListener(BaseBothListener listener) {
        this.listener = listener;
    }

    private View content() {
        // The last child is the one moved and checked for scrolling, which is the child declared
        // inside this layout in XML.
        return getChildAt(getChildCount() - 1);
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state != IDLE) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Example with a 24 px slop: a 30 px downward move while the child cannot scroll up is
            // intercepted, and the same move in mid-list is left to the child.
            float dy = ev.getY() - downY;
            return (dy > touchSlop && !content().canScrollVertically(-1))
                || (dy < -touchSlop && !content().canScrollVertically(1));
        }
        return false;
    }

    @Override public boolean onTouchEvent(MotionEvent ev) {
        if (state != IDLE) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Halving makes the pull feel stiff: with a 180 px trigger the finger must travel
                // 360 px. When the drag was intercepted, ACTION_DOWN went to the child, so downY
                // comes from onInterceptTouchEvent.
                offset = (ev.getY() - downY) / 2;
                content().setTranslationY(offset);
                TextView hint = offset > 0 ? header : footer;
                hint.setVisibility(VISIBLE);
                hint.setText(Math.abs(offset) < trigger ? (offset > 0 ? "下拉刷新" : "上拉加载") : "释放立即执行");
                return true;
            case MotionEvent.ACTION_UP:
                // offset is taken from the last MOVE, not from the UP position. Parking the child
                // at ±trigger keeps the hint in view while the work runs. setRefreshListener must
                // have been called before a pull can complete.
                if (offset >= trigger) {
                    state = REFRESHING;
                    hold(header, trigger, "正在刷新…");
                    listener.refresh();
                } else if (offset <= -trigger) {
                    state = LOADING;
                    hold(footer, -trigger, "正在加载…");
                    listener.loadMore();
                } else {
                    // A release short of trigger snaps back at once, with no animation.
                    reset();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                reset();
                return true;
        }
        return false;
    }

    private void hold(TextView hint, int y, String text) {
        hint.setText(text);
        content().setTranslationY(y);
    }

    private void reset() {
        state = IDLE;
        // Clearing offset stops a stale value from firing when the next gesture is a DOWN then UP
        // with no MOVE.
        offset = 0;
        content().setTranslationY(0);
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
    }

    public void finishRefresh() {
        // Ends only a refresh: called while loading or idle it does nothing, so a late finish for
        // one action cannot cancel the other.
        if (state == REFRESHING) reset();
    }

    public void finishLoadMore() {
        if (state == LOADING) reset();
    }
}
