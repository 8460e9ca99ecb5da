/*
 * Binds a PopularizationAty's header views and three LinearLayout rows to its fields, and sends
 * clicks on the top back button and on those rows to its one onViewClicked method. Each clickable
 * view is found with findRequiredView, cast to LinearLayout, stored in the activity and kept in a
 * field here. unbind uses these fields to take the listener off again. unbind clears the
 * activity's fields, then the listeners, then target, and throws if called again after that.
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

public class PopularizationAty_ViewBinding<T extends PopularizationAty> implements Unbinder {
  /**
   * Set to null at the end of unbind. The null check there relies on this to reject a repeated
   * unbind.
   */
  protected T target;

  /**
   * View references held only so that unbind can reach the views and remove their click listeners;
   * the three fields that follow do the same.
   */
  private View view2131493967;

  private View view2131493770;

  private View view2131493771;

  private View view2131493772;

  @UiThread
  public PopularizationAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines lookup and type check. A missing id or a different widget
    // class fails immediately, with a message naming the field.
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    // Unlike btn_top_right below, btn_top_back gets a click handler here, so only it needs the
    // separate lookup, cast and stored reference.
    view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
    target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
    view2131493967 = view;
    // Each handler forwards the clicked view to onViewClicked, which must tell the four clickable
    // views apart by their ids. The debouncing base class lets only one click through per pass of
    // the main loop.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.btnTopRight = Utils.findRequiredViewAsType(source, R.id.btn_top_right, "field 'btnTopRight'", LinearLayout.class);
    // The three rows are bound the same way as the back button, each with its own listener but the
    // same target method.
    view = Utils.findRequiredView(source, R.id.ll_qr_code, "field 'llQrCode' and method 'onViewClicked'");
    target.llQrCode = Utils.castView(view, R.id.ll_qr_code, "field 'llQrCode'", LinearLayout.class);
    view2131493770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_regist_link, "field 'llRegistLink' and method 'onViewClicked'");
    target.llRegistLink = Utils.castView(view, R.id.ll_regist_link, "field 'llRegistLink'", LinearLayout.class);
    view2131493771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_f2f, "field 'llF2f' and method 'onViewClicked'");
    target.llF2f = Utils.castView(view, R.id.ll_f2f, "field 'llF2f'", LinearLayout.class);
    view2131493772 = view;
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
    // Reaching this line with target already null means unbind ran before; the exception makes
    // that visible instead of a later null dereference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTopBack = null;
    target.tvTopLeft = null;
    target.btnTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.btnTopRight = null;
    target.llQrCode = null;
    target.llRegistLink = null;
    target.llF2f = null;

    // Removing the listeners drops the references they hold to the activity, so views kept alive
    // elsewhere do not keep the activity alive.
    view2131493967.setOnClickListener(null);
    view2131493967 = null;
    view2131493770.setOnClickListener(null);
    view2131493770 = null;
    view2131493771.setOnClickListener(null);
    view2131493771 = null;
    view2131493772.setOnClickListener(null);
    view2131493772 = null;

    // Done last, after every field and listener is cleared, so a partly failed unbind can still be
    // retried.
    this.target = null;
  }
}
