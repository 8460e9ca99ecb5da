/*
 * Fills SetPayPwdAty's title, password-entry and button fields from source, and routes taps on the
 * submit button to target.onViewClicked. unbind reverses this, nulling each field and removing the
 * listener, and clears target last so a second call fails.
 */
package com.zalsalix.ljh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.ljh.R;

public class SetPayPwdAty_ViewBinding<T extends SetPayPwdAty> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the submit button's listener after target.btnSetPayPwd has been
   * nulled.
   */
  private View view2131493239;

  @UiThread
  public SetPayPwdAty_ViewBinding(final T target, View source) {
    this.target = target;

    target.btnTopBack = Utils.findRequiredViewAsType(source, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.etSetPayPwd = Utils.findRequiredViewAsType(source, R.id.etSetPayPwd, "field 'etSetPayPwd'", EditText.class);
    target.etSetPayPwd2 = Utils.findRequiredViewAsType(source, R.id.etSetPayPwd2, "field 'etSetPayPwd2'", EditText.class);
    // Looked up once as a View because it is both the btnSetPayPwd field and the click source;
    // castView checks that it is a TextView.
    View view = Utils.findRequiredView(source, R.id.btnSetPayPwd, "field 'btnSetPayPwd' and method 'onViewClicked'");
    target.btnSetPayPwd = Utils.castView(view, R.id.btnSetPayPwd, "field 'btnSetPayPwd'", TextView.class);
    view2131493239 = view;
    // The debouncing listener drops repeat clicks until the current one has been dispatched, so a
    // double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once target has been cleared, any further unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnTopBack = null;
    target.tvTopTitle = null;
    target.etSetPayPwd = null;
    target.etSetPayPwd2 = null;
    target.btnSetPayPwd = null;

    view2131493239.setOnClickListener(null);
    view2131493239 = null;

    this.target = null;
  }
}
