/*
 * Connects a TeamsAty to its layout. The constructor finds each view by id under source, checks
 * its type and stores it in the matching field, including the CustomRecycleView list and the four
 * counter TextViews. Only the back button gets a click listener, and it calls onViewClicked.
 * unbind clears every field, detaches that listener and drops the target, and a second call
 * throws.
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

public class TeamsAty_ViewBinding<T extends TeamsAty> implements Unbinder {
  /**
   * Activity being bound; it becomes null in unbind, and that null marks the bindings as cleared.
   */
  protected T target;

  /**
   * Held apart from the field so the listener can still be removed in unbind after
   * target.btnTopBack is cleared.
   */
  private View btnTopBackView;

  @UiThread
  public TeamsAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    // Looked up untyped first because the same view is both cast into the field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
    target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
    btnTopBackView = view;
    // Rapid repeated taps are collapsed, so finish runs once per burst.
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
    target.tvTotalCustomer = Utils.findRequiredViewAsType(source, R.id.tv_total_customer, "field 'tvTotalCustomer'", TextView.class);
    target.tvNewCustom = Utils.findRequiredViewAsType(source, R.id.tv_new_custom, "field 'tvNewCustom'", TextView.class);
    // The view is checked against CustomRecycleView, so rv_customer in the layout must be that
    // class or the lookup throws.
    target.rvCustomer = Utils.findRequiredViewAsType(source, R.id.rv_customer, "field 'rvCustomer'", CustomRecycleView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    target.tvDirectCustomer = Utils.findRequiredViewAsType(source, R.id.tv_direct_customer, "field 'tvDirectCustomer'", TextView.class);
    target.tvIntermadateCustomer = Utils.findRequiredViewAsType(source, R.id.tv_intermadate_customer, "field 'tvIntermadateCustomer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind before it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTopBack = null;
    target.tvTopLeft = null;
    target.btnTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.btnTopRight = null;
    target.tvTotalCustomer = null;
    target.tvNewCustom = null;
    target.rvCustomer = null;
    target.llNoData = null;
    target.main = null;
    target.tvDirectCustomer = null;
    target.tvIntermadateCustomer = null;

    // The listener is removed so the button no longer calls back into the activity once the fields
    // are cleared.
    btnTopBackView.setOnClickListener(null);
    btnTopBackView = null;

    // Clearing the target last is what makes a later unbind call throw.
    this.target = null;
  }
}
