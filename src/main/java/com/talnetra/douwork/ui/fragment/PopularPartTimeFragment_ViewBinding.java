/*
 * Binds PopularPartTimeFragment's views from its inflated layout. Eleven views go into the
 * fragment's fields, and nine clickable containers all call the fragment's single onViewClicked.
 * The constructor does all lookups and listener setup. unbind reverses them and may run only once.
 */
package com.talnetra.douwork.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnetra.douwork.R;
import com.talnetra.putorefresh.PullToBothLayout;
import com.youth.banner.Banner;

public class PopularPartTimeFragment_ViewBinding<T extends PopularPartTimeFragment> implements Unbinder {
  protected T target;

  /**
   * The nine view* fields hold the click sources so that unbind can detach their listeners. None
   * of these containers is kept as a field on the fragment.
   */
  private View viewLlSearch;

  private View viewLlLast;

  private View viewLlHigh;

  private View viewLlNear;

  private View viewLlGx;

  private View viewLlBm;

  private View viewLlXs;

  private View viewLlZx;

  private View viewLlAddress;

  @UiThread
  public PopularPartTimeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // statusBarPlace is kept as a plain View. The other fields are cast to the type each one
    // declares.
    target.statusBarPlace = Utils.findRequiredView(source, R.id.view_status_bar_place, "field 'statusBarPlace'");
    target.line_1 = Utils.findRequiredViewAsType(source, R.id.line_1, "field 'line_1'", TextView.class);
    target.line_3 = Utils.findRequiredViewAsType(source, R.id.line_3, "field 'line_3'", TextView.class);
    target.line_4 = Utils.findRequiredViewAsType(source, R.id.line_4, "field 'line_4'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    // The field name differs from its id: R.id.pullRefresh is bound to pullToBothLayout, typed as
    // the PullToBothLayout in putorefresh. Renaming either side means changing this line.
    target.pullToBothLayout = Utils.findRequiredViewAsType(source, R.id.pullRefresh, "field 'pullToBothLayout'", PullToBothLayout.class);
    // tvLast, tvHigh and tvNear are fields, but ll_last, ll_high and ll_near below are the click
    // sources. onViewClicked receives the container's id, not the text view's.
    target.tvLast = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'tvLast'", TextView.class);
    target.tvHigh = Utils.findRequiredViewAsType(source, R.id.tv_high, "field 'tvHigh'", TextView.class);
    target.tvNear = Utils.findRequiredViewAsType(source, R.id.tv_near, "field 'tvNear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    viewLlSearch = view;
    // DebouncingOnClickListener drops rapid repeat taps. The clicked view is passed as p0 so that
    // one handler can tell all nine sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_last, "method 'onViewClicked'");
    viewLlLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_high, "method 'onViewClicked'");
    viewLlHigh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_near, "method 'onViewClicked'");
    viewLlNear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gx, "method 'onViewClicked'");
    viewLlGx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bm, "method 'onViewClicked'");
    viewLlBm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xs, "method 'onViewClicked'");
    viewLlXs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zx, "method 'onViewClicked'");
    viewLlZx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    viewLlAddress = view;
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
    // A null target means unbind already ran, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarPlace = null;
    target.line_1 = null;
    target.line_3 = null;
    target.line_4 = null;
    target.tvAddress = null;
    target.mBanner = null;
    target.recyclerView1 = null;
    target.pullToBothLayout = null;
    target.tvLast = null;
    target.tvHigh = null;
    target.tvNear = null;

    // Each listener is removed before the reference is dropped, because the view may live on after
    // this binding.
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
    viewLlLast.setOnClickListener(null);
    viewLlLast = null;
    viewLlHigh.setOnClickListener(null);
    viewLlHigh = null;
    viewLlNear.setOnClickListener(null);
    viewLlNear = null;
    viewLlGx.setOnClickListener(null);
    viewLlGx = null;
    viewLlBm.setOnClickListener(null);
    viewLlBm = null;
    viewLlXs.setOnClickListener(null);
    viewLlXs = null;
    viewLlZx.setOnClickListener(null);
    viewLlZx = null;
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;

    // Cleared last so the check above guards every later call.
    this.target = null;
  }
}
