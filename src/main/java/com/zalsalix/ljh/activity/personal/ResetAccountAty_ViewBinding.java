/*
 * Binds a ResetAccountAty to its layout. The constructor looks up each required view under source
 * by id, stores the typed ones in the target's fields, and attaches a debouncing click listener to
 * six views, all forwarding to target.onViewClicked. Those six clicked views are also kept in
 * private fields so that unbind can detach their listeners later. unbind may run only once per
 * instance: it clears the target's fields, removes every listener and then drops the target, after
 * which a second call throws.
 */
package com.zalsalix.ljh.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.ljh.R;

public class ResetAccountAty_ViewBinding<T extends ResetAccountAty> implements Unbinder {
  /**
   * Stays set from construction until unbind; a null value is what marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * Keeps the views whose listeners unbind must remove; five of these six views are not stored on
   * the target at all, so this object holds the only reference to them.
   */
  private View btnTopBackView;

  private View llRealBankNameView;

  private View llRealBankAddressView;

  private View llRealOpenBranchView;

  private View btnGetCodeView;

  private View btnSureView;

  @UiThread
  public ResetAccountAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_back, "method 'onViewClicked'");
    btnTopBackView = view;
    // The debouncing listener collapses rapid repeated taps into one doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same target.onViewClicked, so the target has to tell the
        // views apart by the id of the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.etRealIdCard = Utils.findRequiredViewAsType(source, R.id.et_real_id_card, "field 'etRealIdCard'", EditText.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.tvRealBankName = Utils.findRequiredViewAsType(source, R.id.tv_real_bank_name, "field 'tvRealBankName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_real_bank_name, "method 'onViewClicked'");
    llRealBankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBankCardNo = Utils.findRequiredViewAsType(source, R.id.et_bank_card_no, "field 'etBankCardNo'", EditText.class);
    target.tvRealBankAddress = Utils.findRequiredViewAsType(source, R.id.tv_real_bank_address, "field 'tvRealBankAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_real_bank_address, "method 'onViewClicked'");
    llRealBankAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRealOpenBranch = Utils.findRequiredViewAsType(source, R.id.tv_real_open_branch, "field 'tvRealOpenBranch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_real_open_branch, "method 'onViewClicked'");
    llRealOpenBranchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRealPhone = Utils.findRequiredViewAsType(source, R.id.et_real_phone, "field 'etRealPhone'", EditText.class);
    target.etRealCode = Utils.findRequiredViewAsType(source, R.id.et_real_code, "field 'etRealCode'", EditText.class);
    // btn_get_code is both a target field and a click source, so the plain lookup is followed by
    // castView to Button, and the same view is also saved for unbind.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // Guards against a second unbind, since this.target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields stops the target from holding on to views from the released layout.
    target.tvTopTitle = null;
    target.etRealIdCard = null;
    target.etRealName = null;
    target.tvRealBankName = null;
    target.etBankCardNo = null;
    target.tvRealBankAddress = null;
    target.tvRealOpenBranch = null;
    target.etRealPhone = null;
    target.etRealCode = null;
    target.btnGetCode = null;

    // Removing each listener also releases the anonymous listener that captured target, before the
    // private reference to the view is dropped.
    btnTopBackView.setOnClickListener(null);
    btnTopBackView = null;
    llRealBankNameView.setOnClickListener(null);
    llRealBankNameView = null;
    llRealBankAddressView.setOnClickListener(null);
    llRealBankAddressView = null;
    llRealOpenBranchView.setOnClickListener(null);
    llRealOpenBranchView = null;
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;

    // Cleared last so that the guard at the top rejects any later call.
    this.target = null;
  }
}
