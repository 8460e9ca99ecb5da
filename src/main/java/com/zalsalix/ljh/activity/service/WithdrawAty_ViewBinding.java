/*
 * Binds WithdrawAty's view fields and routes clicks on four views to its onViewClicked: top back,
 * fill-all, get-code and confirm. Only btnGetCode is both a field and a click source. The back,
 * fill-all and confirm views are only looked up to attach listeners and are kept solely in this
 * class's own fields. Lookups fail at once on a missing id or a wrong widget class. unbind clears
 * the activity's fields, removes all four listeners and drops target, so a second call throws.
 */
package com.zalsalix.ljh.activity.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.ljh.R;

public class WithdrawAty_ViewBinding<T extends WithdrawAty> implements Unbinder {
  /**
   * Cleared at the end of unbind; the null check there uses this to reject a repeated call.
   */
  protected T target;

  /**
   * Back view has no field on the activity; this reference exists only so unbind can remove its
   * listener. The same holds for the fill-all and confirm views below.
   */
  private View btnTopBackView;

  private View tvWithdrawAllMoneyView;

  private View btnGetCodeView;

  private View btnSureView;

  @UiThread
  public WithdrawAty_ViewBinding(final T target, View source) {
    this.target = target;

    // The message mentions only the method because nothing is stored on the activity for this id;
    // a missing id still fails here.
    View view = Utils.findRequiredView(source, R.id.btn_top_back, "method 'onViewClicked'");
    btnTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvWithdrawName = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_name, "field 'tvWithdrawName'", TextView.class);
    target.tvWithdrawLevel = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_level, "field 'tvWithdrawLevel'", TextView.class);
    target.tvWithdrawIdCard = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_id_card, "field 'tvWithdrawIdCard'", TextView.class);
    target.etWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.et_withdraw_money, "field 'etWithdrawMoney'", EditText.class);
    // Fill-all view only needs a click handler, so it is found without a type check; any view
    // class works for this id.
    view = Utils.findRequiredView(source, R.id.tv_withdraw_all_money, "method 'onViewClicked'");
    tvWithdrawAllMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWithdrawBankNo = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_bank_no, "field 'tvWithdrawBankNo'", TextView.class);
    target.tvWithdrawBankName = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_bank_name, "field 'tvWithdrawBankName'", TextView.class);
    target.etWithdrawCode = Utils.findRequiredViewAsType(source, R.id.et_withdraw_code, "field 'etWithdrawCode'", EditText.class);
    // btn_get_code must be a TextView, because the activity passes btnGetCode to
    // CountDownTimerUtil after a code is sent.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Confirm view is bound by click only; onViewClicked reaches withdraw through this id.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    btnSureView = view;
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
    // Repeated unbind stops here rather than dereferencing views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the nine activity fields set in the constructor are cleared. The three click-only views
    // were never stored on the activity, so they appear only in the listener cleanup below.
    target.tvTopTitle = null;
    target.tvWithdrawName = null;
    target.tvWithdrawLevel = null;
    target.tvWithdrawIdCard = null;
    target.etWithdrawMoney = null;
    target.tvWithdrawBankNo = null;
    target.tvWithdrawBankName = null;
    target.etWithdrawCode = null;
    target.btnGetCode = null;

    // Each listener captures target, so removing all four keeps a surviving view from holding the
    // activity.
    btnTopBackView.setOnClickListener(null);
    btnTopBackView = null;
    tvWithdrawAllMoneyView.setOnClickListener(null);
    tvWithdrawAllMoneyView = null;
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;

    this.target = null;
  }
}
