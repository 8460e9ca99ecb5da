/*
 * Binds UpgradeAty's annotated view fields to views looked up in the given source view. Clicks on
 * the back button are routed to onViewClicked through a debouncing listener. unbind reverses all
 * of this: it nulls every bound field, detaches the listener and drops the target, so calling it a
 * second time throws IllegalStateException.
 */
package com.zalsalix.ljh.activity;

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

public class UpgradeAty_ViewBinding<T extends UpgradeAty> implements Unbinder {
  protected T target;

  /**
   * Keeps the back button so unbind can remove its click listener.
   */
  private View view2131493570;

  @UiThread
  public UpgradeAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the quoted field if the id is absent or
    // the view has another type.
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    // The back button is looked up as a plain View so the same instance can be cast into the field
    // and also given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
    target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
    view2131493570 = view;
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
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.rvUpgrade = Utils.findRequiredViewAsType(source, R.id.rv_upgrade, "field 'rvUpgrade'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a null here means the bindings were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTopBack = null;
    target.tvTopLeft = null;
    target.btnTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.btnTopRight = null;
    target.tvLevel = null;
    target.rvUpgrade = null;

    // The listener is detached before the reference is dropped, so the button no longer holds a
    // handler that calls into the activity.
    view2131493570.setOnClickListener(null);
    view2131493570 = null;

    this.target = null;
  }
}
