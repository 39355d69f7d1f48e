/*
 * Connects a PartMsgFragment3 to its inflated layout. The constructor looks up each required view
 * in source, stores it in a field of the target, and sends clicks on five views to
 * target.onViewClicked. unbind reverses this: it nulls those fields, detaches the click listeners
 * and drops the target, so a second unbind call throws.
 */
package com.talnetra.douwork.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnetra.douwork.R;
import com.talnetra.putorefresh.PullToBothLayout;

public class PartMsgFragment3_ViewBinding<T extends PartMsgFragment3> implements Unbinder {
  /**
   * Target whose fields are filled in. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewLlScreen;

  private View viewTopBg;

  private View viewLlScreenBg;

  private View viewTvReset;

  private View viewTvConfirm;

  /**
   * Each lookup throws an exception when the id is missing from source, and the typed lookups also
   * throw when the view has another type. The description string names the field or method in that
   * message.
   */
  @UiThread
  public PartMsgFragment3_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, and copied into the matching field before its
    // listener is set.
    View view;
    target.statusBarPlace = Utils.findRequiredView(source, R.id.view_status_bar_place, "field 'statusBarPlace'");
    target.msg_screen = Utils.findRequiredViewAsType(source, R.id.msg_screen, "field 'msg_screen'", RelativeLayout.class);
    target.recycle_1 = Utils.findRequiredViewAsType(source, R.id.recycle_1, "field 'recycle_1'", RecyclerView.class);
    target.recycle_2 = Utils.findRequiredViewAsType(source, R.id.recycle_2, "field 'recycle_2'", RecyclerView.class);
    target.recycle_3 = Utils.findRequiredViewAsType(source, R.id.recycle_3, "field 'recycle_3'", RecyclerView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mPullRefresh = Utils.findRequiredViewAsType(source, R.id.pullRefresh, "field 'mPullRefresh'", PullToBothLayout.class);
    target.mTvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'mTvRecommend'", TextView.class);
    target.mTvHigh = Utils.findRequiredViewAsType(source, R.id.tv_high, "field 'mTvHigh'", TextView.class);
    target.mTvZc = Utils.findRequiredViewAsType(source, R.id.tv_zc, "field 'mTvZc'", TextView.class);
    target.mTvLocal = Utils.findRequiredViewAsType(source, R.id.tv_local, "field 'mTvLocal'", TextView.class);
    target.mCard1 = Utils.findRequiredViewAsType(source, R.id.card1, "field 'mCard1'", ImageView.class);
    target.mCard2 = Utils.findRequiredViewAsType(source, R.id.card2, "field 'mCard2'", ImageView.class);
    target.mCard3 = Utils.findRequiredViewAsType(source, R.id.card3, "field 'mCard3'", ImageView.class);
    target.mCard4 = Utils.findRequiredViewAsType(source, R.id.card4, "field 'mCard4'", ImageView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_screen, "method 'onViewClicked'");
    viewLlScreen = view;
    // ButterKnife's debouncing listener drops a click that follows another before clicks are
    // re-enabled on the main thread. It then passes the view to onViewClicked, which switches on
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_bg, "method 'onViewClicked'");
    viewTopBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_screen_bg, "method 'onViewClicked'");
    viewLlScreenBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    viewTvReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every bound field so the target no longer refers to the views.
    target.statusBarPlace = null;
    target.msg_screen = null;
    target.recycle_1 = null;
    target.recycle_2 = null;
    target.recycle_3 = null;
    target.mRecycler = null;
    target.mPullRefresh = null;
    target.mTvRecommend = null;
    target.mTvHigh = null;
    target.mTvZc = null;
    target.mTvLocal = null;
    target.mCard1 = null;
    target.mCard2 = null;
    target.mCard3 = null;
    target.mCard4 = null;
    target.mLoading = null;

    // Each listener is detached before its view reference is dropped.
    viewLlScreen.setOnClickListener(null);
    viewLlScreen = null;
    viewTopBg.setOnClickListener(null);
    viewTopBg = null;
    viewLlScreenBg.setOnClickListener(null);
    viewLlScreenBg = null;
    viewTvReset.setOnClickListener(null);
    viewTvReset = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;

    // Cleared last, so the null check at the start of unbind catches any repeat call.
    this.target = null;
  }
}
