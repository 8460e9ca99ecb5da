/*
 * Binds RechargeActivity's title bar, balance and bank labels, amount and password inputs, and
 * action controls from source, and routes clicks on six of those views to the target. Each
 * clickable view is kept in a private field so that unbind can remove its listener after nulling
 * all fifteen target fields. The two EditText inputs and the plain labels get no listener.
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

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  protected T target;

  private View view2131493967;

  private View view2131493574;

  private View view2131493821;

  private View view2131493825;

  private View view2131493826;

  private View view2131493827;

  @UiThread
  public RechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack', method 'onViewClicked', and method 'onViewClicked'");
    target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
    // Keeps the btn_top_back view so that unbind can remove its listener.
    view2131493967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A back tap runs both target handlers, the View one first. The other five listeners in
        // this class call only onViewClicked(View).
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", LinearLayout.class);
    // Keeps the btn_top_right view for unbind.
    view2131493574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRechargeBalance = Utils.findRequiredViewAsType(source, R.id.tv_recharge_balance, "field 'tvRechargeBalance'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    // The click target is the ll_recharge_bank container, not the tv_bank label inside it.
    view = Utils.findRequiredView(source, R.id.ll_recharge_bank, "field 'llRechargeBank' and method 'onViewClicked'");
    target.llRechargeBank = Utils.castView(view, R.id.ll_recharge_bank, "field 'llRechargeBank'", LinearLayout.class);
    view2131493821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The amount and password inputs are bound as fields only.
    target.etRechargeMoney = Utils.findRequiredViewAsType(source, R.id.et_recharge_money, "field 'etRechargeMoney'", EditText.class);
    target.etRechargePwd = Utils.findRequiredViewAsType(source, R.id.et_recharge_pwd, "field 'etRechargePwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge_detail, "field 'tvRechargeDetail' and method 'onViewClicked'");
    // tv_recharge_detail is a TextView that also acts as a click target.
    target.tvRechargeDetail = Utils.castView(view, R.id.tv_recharge_detail, "field 'tvRechargeDetail'", TextView.class);
    view2131493825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge_recharge, "field 'btnRechargeRecharge' and method 'onViewClicked'");
    // The recharge and withdraw controls are cast to TextView, so the layout views must be
    // TextView or one of its subclasses.
    target.btnRechargeRecharge = Utils.castView(view, R.id.btn_recharge_recharge, "field 'btnRechargeRecharge'", TextView.class);
    view2131493826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge_withdraws, "field 'btnRechargeWithdraws' and method 'onViewClicked'");
    target.btnRechargeWithdraws = Utils.castView(view, R.id.btn_recharge_withdraws, "field 'btnRechargeWithdraws'", TextView.class);
    view2131493827 = view;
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
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All fifteen fields assigned in the constructor are nulled here.
    target.ivTopBack = null;
    target.tvTopLeft = null;
    target.btnTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.btnTopRight = null;
    target.tvRechargeBalance = null;
    target.tvBank = null;
    target.llRechargeBank = null;
    target.etRechargeMoney = null;
    target.etRechargePwd = null;
    target.tvRechargeDetail = null;
    target.btnRechargeRecharge = null;
    target.btnRechargeWithdraws = null;

    // The six listeners are removed in the order they were set, and each stored view is dropped.
    view2131493967.setOnClickListener(null);
    view2131493967 = null;
    view2131493574.setOnClickListener(null);
    view2131493574 = null;
    view2131493821.setOnClickListener(null);
    view2131493821 = null;
    view2131493825.setOnClickListener(null);
    view2131493825 = null;
    view2131493826.setOnClickListener(null);
    view2131493826 = null;
    view2131493827.setOnClickListener(null);
    view2131493827 = null;

    // Cleared last; this is the null value that the guard above checks.
    this.target = null;
  }
}
