/*
 * Binds a ConfirmCardActivity's fields to views found in a source hierarchy and routes clicks on
 * the top back button, the get-code button and the confirm button to the activity's single
 * onViewClicked. The constructor looks up each view, checks it against the field's widget type,
 * and stores it in the activity. It also keeps the three clickable views in its own fields so
 * unbind can later detach their listeners. unbind works once: it clears the activity's fields,
 * removes the listeners and drops the target, and any further call throws.
 */
package com.zalsalix.ljh.activity.popularize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.ljh.R;

public class ConfirmCardActivity_ViewBinding<T extends ConfirmCardActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on this view. The other two view fields
   * below serve the same purpose.
   */
  private View view2131493967;

  private View view2131493650;

  private View view2131493652;

  @UiThread
  public ConfirmCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method if source has no view with
    // this id, so a layout missing any of these ids cannot be bound at all.
    view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before storing it, so a layout using
    // another widget class for this id fails here rather than at first use.
    target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
    view2131493967 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handed on
    // and the main loop has run again, so a quick double tap reaches onViewClicked once. All three
    // buttons share the handler, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and type-checked in one call, and no extra
    // reference to them is kept here.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.btnTopRight = Utils.findRequiredViewAsType(source, R.id.btn_top_right, "field 'btnTopRight'", LinearLayout.class);
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    view2131493650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPayPwd = Utils.findRequiredViewAsType(source, R.id.et_pay_pwd, "field 'etPayPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    view2131493652 = view;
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
    // A second unbind stops here with a clear message instead of failing later with a
    // NullPointerException on the stored views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnTopBack = null;
    target.tvTopTitle = null;
    target.btnTopRight = null;
    target.ivTopBack = null;
    target.tvTopLeft = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.tvMoney = null;
    target.etPhoneCode = null;
    target.btnGetCode = null;
    target.etPayPwd = null;
    target.btnConfirm = null;

    // The listeners capture target, so removing them stops a view that outlives the activity from
    // keeping it reachable.
    view2131493967.setOnClickListener(null);
    view2131493967 = null;
    view2131493650.setOnClickListener(null);
    view2131493650 = null;
    view2131493652.setOnClickListener(null);
    view2131493652 = null;

    // Clearing target last marks this binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
