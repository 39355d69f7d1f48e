/*
 * Binds PartMineFragment3's views from its inflated layout. Seven views are stored into the
 * fragment's fields, and twelve clickable views are all routed to the fragment's single
 * onViewClicked. The constructor does every lookup and listener setup in one pass. unbind undoes
 * both, and it may run only once per binding.
 */
package com.talnetra.douwork.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnetra.douwork.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PartMineFragment3_ViewBinding<T extends PartMineFragment3> implements Unbinder {
  protected T target;

  /**
   * Each view* field keeps one click source so that unbind can remove its listener. The twelve
   * fields cover every view given a listener in the constructor.
   */
  private View viewLlHaveLogin;

  private View viewIvSet;

  private View viewLlContinue;

  private View viewLlDone;

  private View viewLlAll;

  private View viewRelCollect;

  private View viewLlApply;

  private View viewRelFeedback;

  private View viewRelSetting;

  private View viewRelCooperation;

  private View viewTvPerfectResume;

  private View viewLlNoLogin;

  @UiThread
  public PartMineFragment3_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // statusBarPlace is stored as a plain View, with no cast.
    target.statusBarPlace = Utils.findRequiredView(source, R.id.view_status_bar_place, "field 'statusBarPlace'");
    target.tv_no_login = Utils.findRequiredViewAsType(source, R.id.tv_no_login, "field 'tv_no_login'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    // ll_have_login is both a target field and a click source. It is found once, cast to
    // LinearLayout for the field, kept in viewLlHaveLogin and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_have_login, "field 'll_have_login' and method 'onViewClicked'");
    target.ll_have_login = Utils.castView(view, R.id.ll_have_login, "field 'll_have_login'", LinearLayout.class);
    viewLlHaveLogin = view;
    // DebouncingOnClickListener drops rapid repeat clicks and passes the rest on. p0 is the
    // clicked view, so onViewClicked must tell the twelve sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'mIvSet' and method 'onViewClicked'");
    target.mIvSet = Utils.castView(view, R.id.iv_set, "field 'mIvSet'", ImageView.class);
    viewIvSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are click sources only. No target field is set, so the local view*
    // reference is all that lets unbind reach them.
    view = Utils.findRequiredView(source, R.id.ll_continue, "method 'onViewClicked'");
    viewLlContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_done, "method 'onViewClicked'");
    viewLlDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onViewClicked'");
    viewLlAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_collect, "method 'onViewClicked'");
    viewRelCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apply, "method 'onViewClicked'");
    viewLlApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_feedBack, "method 'onViewClicked'");
    viewRelFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_setting, "method 'onViewClicked'");
    viewRelSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_cooperation, "method 'onViewClicked'");
    viewRelCooperation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_perfect_resume, "method 'onViewClicked'");
    viewTvPerfectResume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_no_login is, like ll_have_login, both a field and a click source. Both containers
    // therefore reach the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_no_login, "field 'll_no_login' and method 'onViewClicked'");
    target.ll_no_login = Utils.castView(view, R.id.ll_no_login, "field 'll_no_login'", LinearLayout.class);
    viewLlNoLogin = view;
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
    // target doubles as the bound flag: null means unbind already ran, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarPlace = null;
    target.mIvSet = null;
    target.ll_have_login = null;
    target.ll_no_login = null;
    target.tv_no_login = null;
    target.iv_head = null;
    target.tv_nickName = null;

    // Each listener is removed before its reference is dropped, because the views may outlive this
    // binding.
    viewLlHaveLogin.setOnClickListener(null);
    viewLlHaveLogin = null;
    viewIvSet.setOnClickListener(null);
    viewIvSet = null;
    viewLlContinue.setOnClickListener(null);
    viewLlContinue = null;
    viewLlDone.setOnClickListener(null);
    viewLlDone = null;
    viewLlAll.setOnClickListener(null);
    viewLlAll = null;
    viewRelCollect.setOnClickListener(null);
    viewRelCollect = null;
    viewLlApply.setOnClickListener(null);
    viewLlApply = null;
    viewRelFeedback.setOnClickListener(null);
    viewRelFeedback = null;
    viewRelSetting.setOnClickListener(null);
    viewRelSetting = null;
    viewRelCooperation.setOnClickListener(null);
    viewRelCooperation = null;
    viewTvPerfectResume.setOnClickListener(null);
    viewTvPerfectResume = null;
    viewLlNoLogin.setOnClickListener(null);
    viewLlNoLogin = null;

    // Set last, so the check above fails on any later call.
    this.target = null;
  }
}
