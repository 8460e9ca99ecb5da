/*
 * Wires PlanListActivity's views and clicks. The constructor finds each view by id in source,
 * casts it to the field's type and assigns it to target, then hooks both header buttons to
 * target.onViewClicked. It keeps the two button views so that unbind can remove their listeners.
 * unbind then clears every bound field, and a second call throws because target is already null.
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

public class PlanListActivity_ViewBinding<T extends PlanListActivity> implements Unbinder {
  protected T target;

  private View viewBtnTopBack;

  private View viewBtnTopRight;

  @UiThread
  public PlanListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    View view;
    // findRequiredView throws if the layout has no view with this id, and the message names the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
    target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
    viewBtnTopBack = view;
    // The debouncing listener ignores clicks that arrive before the previous click has been
    // handled on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", LinearLayout.class);
    viewBtnTopRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPlanList = Utils.findRequiredViewAsType(source, R.id.rvPlanList, "field 'rvPlanList'", RecyclerView.class);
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
    target.btnTopRight = null;
    target.rvPlanList = null;

    // Listeners are removed before the view references are dropped, so the buttons no longer call
    // into the activity.
    viewBtnTopBack.setOnClickListener(null);
    viewBtnTopBack = null;
    viewBtnTopRight.setOnClickListener(null);
    viewBtnTopRight = null;

    this.target = null;
  }
}
