/*
 * Connects CashAccountAty's annotated view fields and its two click handlers to the inflated
 * layout, and later releases them. The constructor looks up each id in source; ButterKnife's Utils
 * throws if a required view is missing or has the wrong type. Both btn_top_back and btn_reset
 * clicks go into target.onViewClicked, which switches on the view id. unbind clears the fields and
 * listeners and may run only once.
 */
package com.zalsalix.ljh.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.ljh.R;

/**
 * The type bound lets the same binding serve a subclass of CashAccountAty.
 */
public class CashAccountAty_ViewBinding<T extends CashAccountAty> implements Unbinder {
  protected T target;

  /**
   * Both clickable views are kept so that unbind can remove their listeners after the target
   * fields are cleared.
   */
  private View topBackView;
  private View resetView;

  @UiThread
  public CashAccountAty_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    View view;
    // The view is looked up once and reused as both the field value and the listener owner, so the
    // cast and the click wiring refer to the same object.
    view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
    target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
    topBackView = view;
    // DebouncingOnClickListener drops a second click that arrives before its re-enable post runs.
    // A double tap therefore calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.btnTopRight = Utils.findRequiredViewAsType(source, R.id.btn_top_right, "field 'btnTopRight'", LinearLayout.class);
    target.ivCashAccount = Utils.findRequiredViewAsType(source, R.id.iv_cash_account, "field 'ivCashAccount'", ImageView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
    resetView = view;
    // Reset uses the same handler as the back button; onViewClicked tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the views.
    target.ivTopBack = null;
    target.tvTopLeft = null;
    target.btnTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.btnTopRight = null;
    target.ivCashAccount = null;
    target.tvCardName = null;
    target.tvCardNo = null;
    target.btnReset = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    topBackView.setOnClickListener(null);
    topBackView = null;
    resetView.setOnClickListener(null);
    resetView = null;

    this.target = null;
  }
}
