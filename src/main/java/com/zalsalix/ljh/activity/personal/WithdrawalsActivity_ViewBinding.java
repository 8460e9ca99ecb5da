/*
 * Binds a WithdrawalsActivity to its layout. The constructor fills sixteen target fields from
 * views found under source by id, and five of those views also get a debouncing click listener
 * that forwards to target.onViewClicked. Each of the five clicked views is kept in a private field
 * so unbind can remove its listener. unbind nulls the sixteen fields, detaches the five listeners
 * and clears the target, so it can succeed only once.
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

public class WithdrawalsActivity_ViewBinding<T extends WithdrawalsActivity> implements Unbinder {
  /**
   * Null only after unbind; that is what the guard in unbind checks.
   */
  protected T target;

  /**
   * Holds the btn_top_back view for listener removal in unbind.
   */
  private View view2131493967;

  /**
   * Holds the btn_top_right view for listener removal in unbind.
   */
  private View view2131493574;

  /**
   * Holds the ll_withdrawals_bank view for listener removal in unbind.
   */
  private View view2131493893;

  /**
   * Holds the btn_whthrawals_suport view for listener removal in unbind.
   */
  private View view2131493896;

  /**
   * Holds the ll_phone view for listener removal in unbind.
   */
  private View view2131493897;

  @UiThread
  public WithdrawalsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted text names both the field and the method, so an error for a missing id reports
    // both uses of this view.
    view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
    // castView fails if the view under btn_top_back is not a LinearLayout.
    target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
    view2131493967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners share target.onViewClicked, which must branch on the id of the view
        // it receives.
        target.onViewClicked(p0);
      }
    });
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", LinearLayout.class);
    view2131493574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWithraswalsBalance = Utils.findRequiredViewAsType(source, R.id.tv_withraswals_balance, "field 'tvWithraswalsBalance'", TextView.class);
    target.tvWithraswalsDetail = Utils.findRequiredViewAsType(source, R.id.tv_withraswals_detail, "field 'tvWithraswalsDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_withdrawals_bank, "field 'llWithdrawalsBank' and method 'onViewClicked'");
    target.llWithdrawalsBank = Utils.castView(view, R.id.ll_withdrawals_bank, "field 'llWithdrawalsBank'", LinearLayout.class);
    view2131493893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etWithrawalsMoney = Utils.findRequiredViewAsType(source, R.id.et_withrawals_money, "field 'etWithrawalsMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_whthrawals_suport, "field 'btnWhthrawalsSuport' and method 'onViewClicked'");
    // Cast to TextView rather than Button, so any TextView subclass in the layout is accepted.
    target.btnWhthrawalsSuport = Utils.castView(view, R.id.btn_whthrawals_suport, "field 'btnWhthrawalsSuport'", TextView.class);
    view2131493896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvBank, tvPhone and etWithrawalsPwd are bound without listeners; only llPhone, the next
    // lookup, reacts to clicks.
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etWithrawalsPwd = Utils.findRequiredViewAsType(source, R.id.et_withrawals_pwd, "field 'etWithrawalsPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    view2131493897 = view;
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
    // this.target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared so the target holds no views after unbind.
    target.btnTopBack = null;
    target.ivTopBack = null;
    target.tvTopLeft = null;
    target.tvTopTitle = null;
    target.ivTopRight = null;
    target.tvTopRight = null;
    target.btnTopRight = null;
    target.tvWithraswalsBalance = null;
    target.tvWithraswalsDetail = null;
    target.llWithdrawalsBank = null;
    target.etWithrawalsMoney = null;
    target.btnWhthrawalsSuport = null;
    target.tvBank = null;
    target.tvPhone = null;
    target.etWithrawalsPwd = null;
    target.llPhone = null;

    // Listeners are removed before the references are dropped, so each view lets go of its
    // listener, which captured target.
    view2131493967.setOnClickListener(null);
    view2131493967 = null;
    view2131493574.setOnClickListener(null);
    view2131493574 = null;
    view2131493893.setOnClickListener(null);
    view2131493893 = null;
    view2131493896.setOnClickListener(null);
    view2131493896 = null;
    view2131493897.setOnClickListener(null);
    view2131493897 = null;

    // Cleared last so the guard rejects later calls.
    this.target = null;
  }
}
