/*
 * Copies views from a PartMsgFragment layout into the fragment's fields and routes clicks on five
 * views to the fragment's onViewClicked, then undoes both in unbind. The constructor looks up
 * every view by id in the source view; a required lookup that finds nothing throws at bind time,
 * with the quoted field or method name in its message. The five click views are held in this
 * object's own fields so that unbind can detach their listeners. unbind works only once, because
 * it nulls target, which it also checks first.
 */
package com.talnetra.douwork.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnetra.douwork.R;
import com.talnetra.douwork.stick.StickyRecyclerView;

public class PartMsgFragment_ViewBinding<T extends PartMsgFragment> implements Unbinder {
  /**
   * Held until unbind; null afterwards, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * The click-only views have no field on the fragment, so they are kept here for unbind to reach.
   */
  private View llScreen;

  private View topBg;

  private View llScreenBg;

  private View tvReset;

  private View tvConfirm;

  @UiThread
  public PartMsgFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Only this view is bound as a plain View; the other fields are checked against the given
    // class as they are fetched.
    target.statusBarPlace = Utils.findRequiredView(source, R.id.view_status_bar_place, "field 'statusBarPlace'");
    target.ll_noData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'll_noData'", LinearLayout.class);
    target.msg_screen = Utils.findRequiredViewAsType(source, R.id.msg_screen, "field 'msg_screen'", RelativeLayout.class);
    target.recycle_1 = Utils.findRequiredViewAsType(source, R.id.recycle_1, "field 'recycle_1'", RecyclerView.class);
    target.recycle_2 = Utils.findRequiredViewAsType(source, R.id.recycle_2, "field 'recycle_2'", RecyclerView.class);
    target.recycle_3 = Utils.findRequiredViewAsType(source, R.id.recycle_3, "field 'recycle_3'", RecyclerView.class);
    target.stickyRecyclerView = Utils.findRequiredViewAsType(source, R.id.stickyRecycle, "field 'stickyRecyclerView'", StickyRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // view is reused as a scratch variable for each of the five click views in turn.
    view = Utils.findRequiredView(source, R.id.ll_screen, "method 'onViewClicked'");
    llScreen = view;
    // ButterKnife's debouncing listener drops a click that comes before its shared enabled flag is
    // reset on the next main-loop pass, so a quick tap on another of these views can be dropped as
    // well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views call the same method, so the fragment must tell them apart by the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_bg, "method 'onViewClicked'");
    topBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_screen_bg, "method 'onViewClicked'");
    llScreenBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    tvReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirm = view;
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
    // A second unbind, or one after the bindings are cleared, fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarPlace = null;
    target.ll_noData = null;
    target.msg_screen = null;
    target.recycle_1 = null;
    target.recycle_2 = null;
    target.recycle_3 = null;
    target.stickyRecyclerView = null;
    target.swipeRefreshLayout = null;

    // The anonymous listeners capture target, so they are removed before the views are dropped.
    llScreen.setOnClickListener(null);
    llScreen = null;
    topBg.setOnClickListener(null);
    topBg = null;
    llScreenBg.setOnClickListener(null);
    llScreenBg = null;
    tvReset.setOnClickListener(null);
    tvReset = null;
    tvConfirm.setOnClickListener(null);
    tvConfirm = null;

    // Cleared last; it marks the bindings as cleared for the check at the top.
    this.target = null;
  }
}
