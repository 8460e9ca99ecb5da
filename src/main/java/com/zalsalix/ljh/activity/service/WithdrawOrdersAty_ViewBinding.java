/*
 * Connects WithdrawOrdersAty's annotated fields to views found by id under a source view, and
 * sends clicks on the top back button to onViewClicked. The constructor does every lookup once.
 * unbind undoes them by clearing each field and the back button's click listener, and may be
 * called only once.
 */
package com.zalsalix.ljh.activity.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.ljh.R;

public class WithdrawOrdersAty_ViewBinding<T extends WithdrawOrdersAty> implements Unbinder {
  protected T target;

  /**
   * Keeps the back-button view so unbind can remove the click listener set on it.
   */
  private View view2131493570;

  @UiThread
  public WithdrawOrdersAty_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup fails with the given field description if the id is missing or the view
    // has the wrong type, so the layout must contain all nine ids.
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    view2131493570 = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
    target.btnTopBack = Utils.castView(view2131493570, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
    // The debouncing listener ignores a click that follows right after another, so a quick double
    // tap runs onViewClicked only once.
    view2131493570.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.btnTopRight = Utils.findRequiredViewAsType(source, R.id.btn_top_right, "field 'btnTopRight'", LinearLayout.class);
    target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rv_orders, "field 'rvOrders'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivTopBack = null;
    target.tvTopLeft = null;
    target.btnTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.btnTopRight = null;
    target.rvOrders = null;
    target.llNoData = null;

    view2131493570.setOnClickListener(null);
    view2131493570 = null;

    this.target = null;
  }
}
