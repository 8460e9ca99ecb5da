/*
 * Links CreditCardsActivity's annotated fields to views found under a root view, and sends taps on
 * the back and add buttons to its onViewClicked. The constructor looks up each required view,
 * failing if one is missing, and keeps the two clickable views so unbind can detach their
 * listeners. unbind clears every field and the target, so a second call throws.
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

public class CreditCardsActivity_ViewBinding<T extends CreditCardsActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131493028;

  private View view2131493570;

  @UiThread
  public CreditCardsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
    target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
    view2131493570 = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.rvCreditCards = Utils.findRequiredViewAsType(source, R.id.rvCreditCards, "field 'rvCreditCards'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnCreditCardsAdd, "field 'btnCreditCardsAdd' and method 'onViewClicked'");
    target.btnCreditCardsAdd = Utils.castView(view, R.id.btnCreditCardsAdd, "field 'btnCreditCardsAdd'", TextView.class);
    view2131493028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; calling it again is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTopBack = null;
    target.btnTopBack = null;
    target.tvTopTitle = null;
    target.rvCreditCards = null;
    target.btnCreditCardsAdd = null;

    // Removing the listeners drops the last references from the views back to the activity.
    view2131493570.setOnClickListener(null);
    view2131493570 = null;
    view2131493028.setOnClickListener(null);
    view2131493028 = null;

    this.target = null;
  }
}
