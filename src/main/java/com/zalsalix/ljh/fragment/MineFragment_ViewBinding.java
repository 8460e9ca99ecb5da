/*
 * Connects MineFragment's fields to the views of its layout: 21 fields in all, of which 11 views
 * also get a click listener that forwards to the fragment's onViewClicked. A lookup fails with an
 * IllegalStateException naming the field if an id is absent or has an unexpected type. unbind must
 * come after the constructor and run only once. It nulls the 21 fields, removes the 11 listeners,
 * then clears target.
 */
package com.zalsalix.ljh.fragment;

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

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind. A null here makes unbind throw.
   */
  protected T target;

  /**
   * This field and the ten after it each hold one view that was given a listener, so unbind can
   * detach exactly those.
   */
  private View view2131493335;

  private View view2131493342;

  private View view2131493343;

  private View view2131493344;

  private View view2131493345;

  private View view2131493346;

  private View view2131493064;

  private View view2131493347;

  private View view2131493348;

  private View view2131493574;

  private View view2131493349;

  /**
   * Must run on the UI thread, with source already holding the inflated layout that contains every
   * id below.
   */
  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // btnTopBack is looked up but, unlike in QuickPaymentFragment_ViewBinding, gets no listener
    // from this class.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.btnTopBack = Utils.findRequiredViewAsType(source, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
    // The name, id and phone texts, and later the VIP text, are plain lookups: each is found and
    // cast in one call, with no listener and no stored copy here.
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    target.tvMineId = Utils.findRequiredViewAsType(source, R.id.tv_mine_id, "field 'tvMineId'", TextView.class);
    target.tvMinePhone = Utils.findRequiredViewAsType(source, R.id.tv_mine_phone, "field 'tvMinePhone'", TextView.class);
    // For a clickable view the lookup is split. findRequiredView runs first so the view can get a
    // listener, then castView checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view2131493335 = view;
    // A listener is created for each view, but all of them call one handler, which receives the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMineVip = Utils.findRequiredViewAsType(source, R.id.tv_mine_vip, "field 'tvMineVip'", TextView.class);
    // llRecharge and the rows after it repeat the same steps: find, cast to LinearLayout, remember
    // in a view field, attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.ll_recharge, "field 'llRecharge' and method 'onViewClicked'");
    target.llRecharge = Utils.castView(view, R.id.ll_recharge, "field 'llRecharge'", LinearLayout.class);
    view2131493342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdraw, "field 'llWithdraw' and method 'onViewClicked'");
    target.llWithdraw = Utils.castView(view, R.id.ll_withdraw, "field 'llWithdraw'", LinearLayout.class);
    view2131493343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_orders, "field 'llOrders' and method 'onViewClicked'");
    target.llOrders = Utils.castView(view, R.id.ll_orders, "field 'llOrders'", LinearLayout.class);
    view2131493344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three profit figures are looked up without listeners. The click for this area goes to
    // llProfit, which is bound just after them.
    target.tvSettledProfit = Utils.findRequiredViewAsType(source, R.id.tv_settled_profit, "field 'tvSettledProfit'", TextView.class);
    target.tvToBeSettlement = Utils.findRequiredViewAsType(source, R.id.tv_to_be_settlement, "field 'tvToBeSettlement'", TextView.class);
    target.tvTotalProfit = Utils.findRequiredViewAsType(source, R.id.tv_total_profit, "field 'tvTotalProfit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_profit, "field 'llProfit' and method 'onViewClicked'");
    target.llProfit = Utils.castView(view, R.id.ll_profit, "field 'llProfit'", LinearLayout.class);
    view2131493345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_friends, "field 'llFriends' and method 'onViewClicked'");
    target.llFriends = Utils.castView(view, R.id.ll_friends, "field 'llFriends'", LinearLayout.class);
    view2131493346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_identify, "field 'llIdentify' and method 'onViewClicked'");
    target.llIdentify = Utils.castView(view, R.id.ll_identify, "field 'llIdentify'", LinearLayout.class);
    view2131493064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rate, "field 'llRate' and method 'onViewClicked'");
    target.llRate = Utils.castView(view, R.id.ll_rate, "field 'llRate'", LinearLayout.class);
    view2131493347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding order only decides which error is reported first when several ids are missing,
    // because the first failed lookup throws.
    view = Utils.findRequiredView(source, R.id.ll_settings, "field 'llSettings' and method 'onViewClicked'");
    target.llSettings = Utils.castView(view, R.id.ll_settings, "field 'llSettings'", LinearLayout.class);
    view2131493348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnTopRight is the clickable container. ivTopRight, found right after it, only receives a
    // reference.
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", LinearLayout.class);
    view2131493574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'onViewClicked'");
    target.llAboutUs = Utils.castView(view, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
    view2131493349 = view;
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
    // A second unbind fails here, before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled, clickable or not, so the fragment stops
    // holding views after unbind.
    target.tvTopTitle = null;
    target.btnTopBack = null;
    target.tvMineName = null;
    target.tvMineId = null;
    target.tvMinePhone = null;
    target.ivHead = null;
    target.tvMineVip = null;
    target.llRecharge = null;
    target.llWithdraw = null;
    target.llOrders = null;
    target.tvSettledProfit = null;
    target.tvToBeSettlement = null;
    target.tvTotalProfit = null;
    target.llProfit = null;
    target.llFriends = null;
    target.llIdentify = null;
    target.llRate = null;
    target.llSettings = null;
    target.btnTopRight = null;
    target.ivTopRight = null;
    target.llAboutUs = null;

    // Each listener is removed before its field is cleared, since after that the view can no
    // longer be reached from here.
    view2131493335.setOnClickListener(null);
    view2131493335 = null;
    view2131493342.setOnClickListener(null);
    view2131493342 = null;
    view2131493343.setOnClickListener(null);
    view2131493343 = null;
    view2131493344.setOnClickListener(null);
    view2131493344 = null;
    view2131493345.setOnClickListener(null);
    view2131493345 = null;
    view2131493346.setOnClickListener(null);
    view2131493346 = null;
    view2131493064.setOnClickListener(null);
    view2131493064 = null;
    view2131493347.setOnClickListener(null);
    view2131493347 = null;
    view2131493348.setOnClickListener(null);
    view2131493348 = null;
    view2131493574.setOnClickListener(null);
    view2131493574 = null;
    view2131493349.setOnClickListener(null);
    view2131493349 = null;

    // Nulling target last marks the binding as used up for the guard above.
    this.target = null;
  }
}
