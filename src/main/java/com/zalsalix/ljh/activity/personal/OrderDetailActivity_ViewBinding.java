/*
 * Connects OrderDetailActivity's @BindView fields and its back-button click handler to the views
 * inside a given root view. The constructor looks up each view by id and assigns it directly into
 * the target's fields, which is why those fields cannot be private. It also keeps the back button
 * so that unbind can later remove the click listener it attached. unbind reverses all of this and
 * clears the target, so a second call fails.
 */
package com.zalsalix.ljh.activity.personal;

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

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; its null state is what marks the
   * bindings as cleared.
   */
  protected T target;

  /**
   * Holds the back button found by R.id.btn_top_back, kept only so unbind can detach its listener.
   */
  private View view2131493570;

  /**
   * Every lookup below fails with its description string if the id is missing from source or the
   * view has the wrong type, so the layout must contain all sixteen ids.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    // Found once as a plain View because it serves both the btnTopBack field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
    target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
    view2131493570 = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps calls onViewClicked,
    // and therefore finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.btnTopRight = Utils.findRequiredViewAsType(source, R.id.btn_top_right, "field 'btnTopRight'", LinearLayout.class);
    target.ivOrderDetail = Utils.findRequiredViewAsType(source, R.id.iv_order_detail, "field 'ivOrderDetail'", ImageView.class);
    target.tvOrderDetailMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_money, "field 'tvOrderDetailMoney'", TextView.class);
    target.tvOrderDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_status, "field 'tvOrderDetailStatus'", TextView.class);
    target.tvOrderDetailType = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_type, "field 'tvOrderDetailType'", TextView.class);
    target.tvOrderDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_time, "field 'tvOrderDetailTime'", TextView.class);
    target.tvOrderDetailOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_no, "field 'tvOrderDetailOrderNo'", TextView.class);
    target.tvOrderDetailRate = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_rate, "field 'tvOrderDetailRate'", TextView.class);
    target.tvOrderDetailCardNo = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_card_no, "field 'tvOrderDetailCardNo'", TextView.class);
    target.tvOrderDetailResult = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_result, "field 'tvOrderDetailResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and the field clearing below use one reference.
    T target = this.target;
    // Guards against a second unbind, since the last step sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the layout's views after unbinding.
    target.ivTopBack = null;
    target.tvTopLeft = null;
    target.btnTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.btnTopRight = null;
    target.ivOrderDetail = null;
    target.tvOrderDetailMoney = null;
    target.tvOrderDetailStatus = null;
    target.tvOrderDetailType = null;
    target.tvOrderDetailTime = null;
    target.tvOrderDetailOrderNo = null;
    target.tvOrderDetailRate = null;
    target.tvOrderDetailCardNo = null;
    target.tvOrderDetailResult = null;

    // Removes the listener before the reference is dropped, so the button no longer calls back
    // into the target.
    view2131493570.setOnClickListener(null);
    view2131493570 = null;

    this.target = null;
  }
}
