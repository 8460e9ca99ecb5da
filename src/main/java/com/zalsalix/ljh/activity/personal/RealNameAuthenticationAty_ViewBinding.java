/*
 * Binds views from a layout to fields of the target activity and routes clicks on six of them to
 * the target's onViewClicked(View). The constructor looks up each required view by id in the
 * source view, casts it to the field's widget type and stores it on the target. Each clickable
 * view is also kept in a private field so that unbind can later detach its listener. unbind may
 * succeed only once per binding: it nulls every target field, clears the six listeners and drops
 * the target, and a repeat call throws IllegalStateException.
 */
package com.zalsalix.ljh.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.ljh.R;

public class RealNameAuthenticationAty_ViewBinding<T extends RealNameAuthenticationAty> implements Unbinder {
  /**
   * Holds the bound object until unbind; a null value here is the marker that bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Each of these raw view references mirrors a clickable field on the target, kept separately so
   * unbind can still remove the listener after the target's fields have been nulled.
   */
  private View btnTopBackView;

  private View llRealBankNameView;

  private View llRealBankAddressView;

  private View llRealOpenBranchView;

  private View btnGetCodeView;

  private View btnSureView;

  @UiThread
  public RealNameAuthenticationAty_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is fetched untyped once, then cast for the target field,
    // so the same instance receives both the typed field and the listener.
    View view;
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
    target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
    btnTopBackView = view;
    // The debouncing listener suppresses a rapid repeat click while an earlier one is still being
    // handled, so a double tap does not trigger the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same target method, which therefore has to tell the views
        // apart by their id.
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.btnTopRight = Utils.findRequiredViewAsType(source, R.id.btn_top_right, "field 'btnTopRight'", LinearLayout.class);
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    target.etRealIdCard = Utils.findRequiredViewAsType(source, R.id.et_real_id_card, "field 'etRealIdCard'", EditText.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.tvRealBankName = Utils.findRequiredViewAsType(source, R.id.tv_real_bank_name, "field 'tvRealBankName'", TextView.class);
    target.ivRealBank = Utils.findRequiredViewAsType(source, R.id.iv_real_bank, "field 'ivRealBank'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_real_bank_name, "field 'llRealBankName' and method 'onViewClicked'");
    target.llRealBankName = Utils.castView(view, R.id.ll_real_bank_name, "field 'llRealBankName'", LinearLayout.class);
    llRealBankNameView = view;
    // Same pattern as the back button: bind the typed field, remember the raw view, then attach
    // the forwarding listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBankCardNo = Utils.findRequiredViewAsType(source, R.id.et_bank_card_no, "field 'etBankCardNo'", EditText.class);
    target.tvRealBankAddress = Utils.findRequiredViewAsType(source, R.id.tv_real_bank_address, "field 'tvRealBankAddress'", TextView.class);
    target.ivRealBankAddress = Utils.findRequiredViewAsType(source, R.id.iv_real_bank_address, "field 'ivRealBankAddress'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_real_bank_address, "field 'llRealBankAddress' and method 'onViewClicked'");
    target.llRealBankAddress = Utils.castView(view, R.id.ll_real_bank_address, "field 'llRealBankAddress'", LinearLayout.class);
    llRealBankAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRealOpenBranch = Utils.findRequiredViewAsType(source, R.id.tv_real_open_branch, "field 'tvRealOpenBranch'", TextView.class);
    target.ivRealOpenBranch = Utils.findRequiredViewAsType(source, R.id.iv_real_open_branch, "field 'ivRealOpenBranch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_real_open_branch, "field 'llRealOpenBranch' and method 'onViewClicked'");
    target.llRealOpenBranch = Utils.castView(view, R.id.ll_real_open_branch, "field 'llRealOpenBranch'", LinearLayout.class);
    llRealOpenBranchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRealPhone = Utils.findRequiredViewAsType(source, R.id.et_real_phone, "field 'etRealPhone'", EditText.class);
    target.etRealCode = Utils.findRequiredViewAsType(source, R.id.et_real_code, "field 'etRealCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRealCode = Utils.findRequiredViewAsType(source, R.id.ll_real_code, "field 'llRealCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    // The view bound for this id is stored as a TextView, so the layout element must be a TextView
    // or a subclass of it.
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", TextView.class);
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
    // Copied to a local so the null check and all field clearing work on one reference.
    T target = this.target;
    // Fires on a second unbind, because the last step below sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTopBack = null;
    target.tvTopLeft = null;
    target.btnTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.btnTopRight = null;
    target.llNotice = null;
    target.etRealIdCard = null;
    target.etRealName = null;
    target.tvRealBankName = null;
    target.ivRealBank = null;
    target.llRealBankName = null;
    target.etBankCardNo = null;
    target.tvRealBankAddress = null;
    target.ivRealBankAddress = null;
    target.llRealBankAddress = null;
    target.tvRealOpenBranch = null;
    target.ivRealOpenBranch = null;
    target.llRealOpenBranch = null;
    target.etRealPhone = null;
    target.etRealCode = null;
    target.btnGetCode = null;
    target.llRealCode = null;
    target.btnSure = null;

    // Removing the listeners breaks the link from the views back to the target through the
    // anonymous classes, so the views no longer keep the activity reachable.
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

    // Done last so the guard above is only tripped after a complete unbind.
    this.target = null;
  }
}
