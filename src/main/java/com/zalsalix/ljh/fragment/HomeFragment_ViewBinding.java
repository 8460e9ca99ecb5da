/*
 * Connects HomeFragment's fields to views in its layout and sends clicks on five of them to the
 * fragment's onViewClicked. The constructor looks up each id in source and fails with an
 * IllegalStateException that names the field when an id is missing or of the wrong type. unbind
 * undoes the work once: it nulls the fragment's fields, removes the five listeners, and throws if
 * called again.
 */
package com.zalsalix.ljh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sivin.Banner;
import com.zalsalix.ljh.R;
import com.zalsalix.ljh.ui.CustomGridView;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Cleared at the end of unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * This field and the next four keep the clickable views so unbind can remove their listeners.
   * Views with no listener are not kept here.
   */
  private View view2131493915;

  private View view2131493916;

  private View view2131493910;

  private View view2131493912;

  private View view2131493913;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
    // The message string is used in the error raised when the view is missing, and names both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.btn_intelligent_payment, "field 'btnIntelligentPayment' and method 'onViewClicked'");
    target.btnIntelligentPayment = Utils.castView(view, R.id.btn_intelligent_payment, "field 'btnIntelligentPayment'", LinearLayout.class);
    view2131493915 = view;
    // All DebouncingOnClickListener instances share one enabled flag. A click clears the flag and
    // a task posted to the main thread sets it again, so clicks that land in between are ignored,
    // even on another button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every button passes the clicked view to the same handler, which has to tell the buttons
        // apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_promotion_policy, "field 'btnPromotionPolicy' and method 'onViewClicked'");
    target.btnPromotionPolicy = Utils.castView(view, R.id.btn_promotion_policy, "field 'btnPromotionPolicy'", LinearLayout.class);
    view2131493916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gvHomeLink = Utils.findRequiredViewAsType(source, R.id.gv_home_link, "field 'gvHomeLink'", CustomGridView.class);
    view = Utils.findRequiredView(source, R.id.btn_upgrade, "field 'btnUpgrade' and method 'onViewClicked'");
    target.btnUpgrade = Utils.castView(view, R.id.btn_upgrade, "field 'btnUpgrade'", LinearLayout.class);
    view2131493910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_customer, "field 'btnTopCustomer' and method 'onViewClicked'");
    target.btnTopCustomer = Utils.castView(view, R.id.btn_top_customer, "field 'btnTopCustomer'", LinearLayout.class);
    view2131493912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_msg, "field 'btnTopMsg' and method 'onViewClicked'");
    target.btnTopMsg = Utils.castView(view, R.id.btn_top_msg, "field 'btnTopMsg'", LinearLayout.class);
    view2131493913 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;
    target.btnIntelligentPayment = null;
    target.btnPromotionPolicy = null;
    target.gvHomeLink = null;
    target.btnUpgrade = null;
    target.btnTopCustomer = null;
    target.btnTopMsg = null;

    // The anonymous listeners hold the fragment, so removing them stops the views from keeping it
    // reachable.
    view2131493915.setOnClickListener(null);
    view2131493915 = null;
    view2131493916.setOnClickListener(null);
    view2131493916 = null;
    view2131493910.setOnClickListener(null);
    view2131493910 = null;
    view2131493912.setOnClickListener(null);
    view2131493912 = null;
    view2131493913.setOnClickListener(null);
    view2131493913 = null;

    this.target = null;
  }
}
