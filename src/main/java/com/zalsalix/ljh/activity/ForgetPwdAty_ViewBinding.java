/*
 * Connects ForgetPwdAty to its layout. The constructor looks up each required view in source by
 * id, casts it to the field's type and assigns it on the target. The top back button, the code
 * button and the update button get click listeners that all forward to target.onViewClicked. Those
 * three views are kept in fields so unbind can remove their listeners and then clear every field
 * it set.
 */
package com.zalsalix.ljh.activity;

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

/**
 * target is held until unbind sets it to null; a second unbind detects that null.
 */
public class ForgetPwdAty_ViewBinding<T extends ForgetPwdAty> implements Unbinder {
  protected T target;

  /**
   * The back button view, kept only so unbind can clear its click listener.
   */
  private View view2131493570;

  /**
   * The code button view, kept for the same reason.
   */
  private View view2131493041;

  /**
   * The update button view, kept for the same reason.
   */
  private View view2131493043;

  /**
   * The findRequired calls throw if an id is missing from source or the view has the wrong type,
   * so the layout and the field types must match.
   */
  @UiThread
  public ForgetPwdAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    // For clicked views the lookup and the cast are separate steps, so the same reference can be
    // stored and given a listener; the description names both the field and the method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
    target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
    view2131493570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.btnTopRight = Utils.findRequiredViewAsType(source, R.id.btn_top_right, "field 'btnTopRight'", LinearLayout.class);
    target.etForgetAccount = Utils.findRequiredViewAsType(source, R.id.et_forget_account, "field 'etForgetAccount'", EditText.class);
    target.llForgetAccount = Utils.findRequiredViewAsType(source, R.id.ll_forget_account, "field 'llForgetAccount'", LinearLayout.class);
    target.etForgetCode = Utils.findRequiredViewAsType(source, R.id.et_forget_code, "field 'etForgetCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_forget_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_forget_code, "field 'btnGetCode'", TextView.class);
    view2131493041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etForgetPwd = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd, "field 'etForgetPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_forget_update, "field 'btnForgetUpdate' and method 'onViewClicked'");
    target.btnForgetUpdate = Utils.castView(view, R.id.btn_forget_update, "field 'btnForgetUpdate'", TextView.class);
    view2131493043 = view;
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
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTopBack = null;
    target.tvTopLeft = null;
    target.btnTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.btnTopRight = null;
    target.etForgetAccount = null;
    target.llForgetAccount = null;
    target.etForgetCode = null;
    target.btnGetCode = null;
    target.etForgetPwd = null;
    target.btnForgetUpdate = null;

    // Listeners are removed before the references are dropped, so these views stop calling back
    // into the activity.
    view2131493570.setOnClickListener(null);
    view2131493570 = null;
    view2131493041.setOnClickListener(null);
    view2131493041 = null;
    view2131493043.setOnClickListener(null);
    view2131493043 = null;

    this.target = null;
  }
}
