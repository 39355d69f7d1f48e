/*
 * Wires PartMineFragment2 to its inflated layout. The constructor looks up each view by id, stores
 * typed references in the fragment's fields and attaches click listeners that forward to the
 * fragment's onViewClicked. unbind reverses all of it: it clears the fragment's fields, removes
 * every listener and drops the target, so a second call fails. The private View fields exist only
 * so unbind can reach the clickable views again, including ones the fragment has no field for.
 */
package com.talnetra.douwork.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnetra.douwork.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one binding of views to a single fragment instance, from construction until unbind.
 */
public class PartMineFragment2_ViewBinding<T extends PartMineFragment2> implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, and that null is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each of these twelve fields keeps one view that got a click listener, so unbind can detach it.
   */
  private View view2131296589;

  private View view2131296592;

  private View view2131296596;

  private View view2131296452;

  private View view2131296475;

  private View view2131296473;

  private View view2131296480;

  private View view2131296479;

  private View view2131296762;

  private View view2131296492;

  private View view2131296445;

  private View view2131296605;

  /**
   * source is the fragment's root view. Every lookup below is required, so a layout missing any of
   * these ids makes construction fail before the fragment can use its fields.
   */
  @UiThread
  public PartMineFragment2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the quoted text names the field in that
    // error.
    target.statusBarPlace = Utils.findRequiredView(source, R.id.view_status_bar_place, "field 'statusBarPlace'");
    target.ll_have_login = Utils.findRequiredViewAsType(source, R.id.ll_have_login, "field 'll_have_login'", LinearLayout.class);
    target.tv_no_login = Utils.findRequiredViewAsType(source, R.id.tv_no_login, "field 'tv_no_login'", TextView.class);
    // ll_no_login is both a field and a click target, so the view is found once, cast to
    // RelativeLayout for the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.ll_no_login, "field 'll_no_login' and method 'onViewClicked'");
    target.ll_no_login = Utils.castView(view, R.id.ll_no_login, "field 'll_no_login'", RelativeLayout.class);
    view2131296492 = view;
    // Every listener in this constructor forwards to the same onViewClicked, which tells the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The avatar view is both the iv_head field and a click target that opens the profile screen.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClicked'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'mIvSet' and method 'onViewClicked'");
    target.mIvSet = Utils.castView(view, R.id.iv_set, "field 'mIvSet'", ImageView.class);
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mNum1 = Utils.findRequiredViewAsType(source, R.id.num1, "field 'mNum1'", TextView.class);
    target.mNum2 = Utils.findRequiredViewAsType(source, R.id.num2, "field 'mNum2'", TextView.class);
    target.mNum3 = Utils.findRequiredViewAsType(source, R.id.num3, "field 'mNum3'", TextView.class);
    target.mNum4 = Utils.findRequiredViewAsType(source, R.id.num4, "field 'mNum4'", TextView.class);
    // From here on, the views are only click targets: they get a listener but no field in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.rel_collect, "method 'onViewClicked'");
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_cooperation, "method 'onViewClicked'");
    view2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_feedBack, "method 'onViewClicked'");
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apply, "method 'onViewClicked'");
    view2131296475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onViewClicked'");
    view2131296473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_done, "method 'onViewClicked'");
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_continue, "method 'onViewClicked'");
    view2131296479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_perfect_resume, "method 'onViewClicked'");
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_setting, "method 'onViewClicked'");
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding can be cleared only once; the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's fields releases its references to the views.
    target.statusBarPlace = null;
    target.ll_have_login = null;
    target.tv_no_login = null;
    target.ll_no_login = null;
    target.iv_head = null;
    target.tv_nickName = null;
    target.mIvSet = null;
    target.mNum1 = null;
    target.mNum2 = null;
    target.mNum3 = null;
    target.mNum4 = null;

    // Detaches each listener before dropping the view reference, so the views no longer hold
    // listeners that point back at the fragment.
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131296605.setOnClickListener(null);
    view2131296605 = null;

    // Dropping target is what marks the binding as cleared for the check above.
    this.target = null;
  }
}
