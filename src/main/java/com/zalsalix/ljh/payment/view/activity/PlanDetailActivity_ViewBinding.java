/*
 * Connects the plan detail screen's views to fields of a PlanDetailActivity and forwards its taps.
 * The constructor finds 15 views in source by id and assigns them to the target. Only the back and
 * top-right containers get debounced click listeners, and both call target.onViewClicked, which
 * switches on the view id. unbind() undoes this once: it nulls the 15 fields, removes the two
 * listeners and drops the target.
 */
package com.zalsalix.ljh.payment.view.activity;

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

public class PlanDetailActivity_ViewBinding<T extends PlanDetailActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind(). Its null state is how a repeated unbind() is
   * detected.
   */
  protected T target;

  /**
   * Kept so unbind() can still remove the listener after the target's own field has been nulled.
   */
  private View btnTopBackView;

  private View btnTopRightView;

  /**
   * Every id below must exist in source with a compatible class, or the lookup throws with the
   * field named in the message. ivTopRight is bound but gets no listener.
   */
  @UiThread
  public PlanDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
    target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
    btnTopBackView = view;
    // The debounce drops a repeat tap that comes before the listener re-enables itself on the main
    // thread, so finish() or the popup is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", LinearLayout.class);
    btnTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlanDetailOrderNo = Utils.findRequiredViewAsType(source, R.id.tvPlanDetailOrderNo, "field 'tvPlanDetailOrderNo'", TextView.class);
    target.tvPlanDetailPeriod = Utils.findRequiredViewAsType(source, R.id.tvPlanDetailPeriod, "field 'tvPlanDetailPeriod'", TextView.class);
    target.tvPlanDetailBook = Utils.findRequiredViewAsType(source, R.id.tvPlanDetailBook, "field 'tvPlanDetailBook'", TextView.class);
    target.tvPlanDetailBailNote = Utils.findRequiredViewAsType(source, R.id.tvPlanDetailBailNote, "field 'tvPlanDetailBailNote'", TextView.class);
    target.tvPlanDetailBail = Utils.findRequiredViewAsType(source, R.id.tvPlanDetailBail, "field 'tvPlanDetailBail'", TextView.class);
    target.tvPlanDetailPoundage = Utils.findRequiredViewAsType(source, R.id.tvPlanDetailPoundage, "field 'tvPlanDetailPoundage'", TextView.class);
    target.tvPlanDetailRepayment = Utils.findRequiredViewAsType(source, R.id.tvPlanDetailRepayment, "field 'tvPlanDetailRepayment'", TextView.class);
    target.tvPlanDetailConsume = Utils.findRequiredViewAsType(source, R.id.tvPlanDetailConsume, "field 'tvPlanDetailConsume'", TextView.class);
    target.rvPlanDetail = Utils.findRequiredViewAsType(source, R.id.rvPlanDetail, "field 'rvPlanDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTopBack = null;
    target.btnTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.btnTopRight = null;
    target.tvPlanDetailOrderNo = null;
    target.tvPlanDetailPeriod = null;
    target.tvPlanDetailBook = null;
    target.tvPlanDetailBailNote = null;
    target.tvPlanDetailBail = null;
    target.tvPlanDetailPoundage = null;
    target.tvPlanDetailRepayment = null;
    target.tvPlanDetailConsume = null;
    target.rvPlanDetail = null;

    // The listeners are detached so a late tap cannot reach the unbound activity.
    btnTopBackView.setOnClickListener(null);
    btnTopBackView = null;
    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;

    this.target = null;
  }
}
