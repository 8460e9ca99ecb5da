/*
 * Binds a ProfitAty's views, including a CustomRecycleView list and an empty-data LinearLayout, to
 * its fields. It routes clicks on the top back button, the top right button and the withdraw
 * button to the activity's onViewClicked. Each clickable view is looked up, checked to be a
 * LinearLayout, stored in the activity and also kept here, because unbind needs it to remove the
 * listener. The constructor fails on the first id absent from the layout. unbind clears the
 * activity's fields, then the listeners, then target, so a second call throws.
 */
package com.zalsalix.ljh.activity.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.ui.CustomRecycleView;

public class ProfitAty_ViewBinding<T extends ProfitAty> implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which the check in unbind uses to reject a
   * repeated call.
   */
  protected T target;

  /**
   * This and the next two fields exist only so unbind can take the click listeners off the views
   * it registered them on.
   */
  private View view2131493967;

  private View view2131493574;

  private View view2131493777;

  @UiThread
  public ProfitAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    // Back button is found, cast and stored in three steps, instead of one, because the raw view
    // is also needed for the listener.
    view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
    target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
    view2131493967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    // Here btn_top_right is clickable and routed to onViewClicked, so that method has to handle
    // this id alongside btn_top_back and btn_withdraw.
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", LinearLayout.class);
    view2131493574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNewProfit = Utils.findRequiredViewAsType(source, R.id.tv_new_profit, "field 'tvNewProfit'", TextView.class);
    // The resource id is spelled tv_withraw_money while the field is tvWithdrawMoney. Lookup uses
    // the id, so renaming it in the layout means changing it here too.
    target.tvWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_withraw_money, "field 'tvWithdrawMoney'", TextView.class);
    target.tvTotalProfit = Utils.findRequiredViewAsType(source, R.id.tv_total_profit, "field 'tvTotalProfit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", LinearLayout.class);
    view2131493777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list view must be a CustomRecycleView in the layout; a plain RecyclerView under this id
    // fails the type check.
    target.rvProfit = Utils.findRequiredViewAsType(source, R.id.rv_profit, "field 'rvProfit'", CustomRecycleView.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind stops here instead of dereferencing already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTopBack = null;
    target.tvTopLeft = null;
    target.btnTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.btnTopRight = null;
    target.tvNewProfit = null;
    target.tvWithdrawMoney = null;
    target.tvTotalProfit = null;
    target.btnWithdraw = null;
    target.rvProfit = null;
    target.main = null;
    target.llNoData = null;

    // Taking the listeners off matters because each one captures target and would otherwise keep
    // the activity reachable from the view.
    view2131493967.setOnClickListener(null);
    view2131493967 = null;
    view2131493574.setOnClickListener(null);
    view2131493574 = null;
    view2131493777.setOnClickListener(null);
    view2131493777 = null;

    // Cleared after everything else so the null check only trips once the binding has fully
    // released its references.
    this.target = null;
  }
}
