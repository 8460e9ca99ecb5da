/*
 * Binds the password change screen's views to UpdatePwdAty's fields and routes its three clickable
 * views to onViewClicked. The constructor resolves every id in source and throws an
 * IllegalStateException naming the field when a view is missing or of another type. unbind clears
 * the fields, removes the three listeners and then marks the binding spent, so it may be called
 * once.
 */
package com.zalsalix.ljh.activity.personal;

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
 * target stays set from construction until unbind; a null target is what the guard in unbind
 * treats as already unbound.
 */
public class UpdatePwdAty_ViewBinding<T extends UpdatePwdAty> implements Unbinder {
  protected T target;

  /**
   * These three references exist only so unbind can reach the views to detach their listeners
   * after target's fields are nulled.
   */
  private View btnTopBackView;

  private View tvUpdatePwdForgetView;

  private View btnUpdatePwdUpdateView;

  /**
   * Must run on the UI thread, against a source that contains every id listed below.
   */
  @UiThread
  public UpdatePwdAty_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
    target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
    btnTopBackView = view;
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
    // The account label comes from tv_update_pwd_phone; the id and the field name differ, so both
    // must be kept in step.
    target.tvUpdateAccount = Utils.findRequiredViewAsType(source, R.id.tv_update_pwd_phone, "field 'tvUpdateAccount'", TextView.class);
    target.etUpdatePwdOld = Utils.findRequiredViewAsType(source, R.id.et_update_pwd_old, "field 'etUpdatePwdOld'", EditText.class);
    target.etUpdatePwdNew = Utils.findRequiredViewAsType(source, R.id.et_update_pwd_new, "field 'etUpdatePwdNew'", EditText.class);
    target.etUpdatePwdNew2 = Utils.findRequiredViewAsType(source, R.id.et_update_pwd_new2, "field 'etUpdatePwdNew2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_update_pwd_forget, "field 'tvUpdatePwdForget' and method 'onViewClicked'");
    target.tvUpdatePwdForget = Utils.castView(view, R.id.tv_update_pwd_forget, "field 'tvUpdatePwdForget'", TextView.class);
    tvUpdatePwdForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast accepts a TextView or any subclass such as Button, but fails at bind time for other
    // view types.
    view = Utils.findRequiredView(source, R.id.btn_update_pwd_update, "field 'btnUpdatePwdUpdate' and method 'onViewClicked'");
    target.btnUpdatePwdUpdate = Utils.castView(view, R.id.btn_update_pwd_update, "field 'btnUpdatePwdUpdate'", TextView.class);
    btnUpdatePwdUpdateView = view;
    // Debounced like the others, so a second tap that arrives before the first is handled does not
    // start a second request.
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
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTopBack = null;
    target.tvTopLeft = null;
    target.btnTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.btnTopRight = null;
    target.tvUpdateAccount = null;
    target.etUpdatePwdOld = null;
    target.etUpdatePwdNew = null;
    target.etUpdatePwdNew2 = null;
    target.tvUpdatePwdForget = null;
    target.btnUpdatePwdUpdate = null;

    // Removing the listeners drops their hold on target, so the views no longer keep the activity
    // reachable after unbind.
    btnTopBackView.setOnClickListener(null);
    btnTopBackView = null;
    tvUpdatePwdForgetView.setOnClickListener(null);
    tvUpdatePwdForgetView = null;
    btnUpdatePwdUpdateView.setOnClickListener(null);
    btnUpdatePwdUpdateView = null;

    this.target = null;
  }
}
