/*
 * Binds the credit card management screen's views to the fields of a CreditCardManageAty and sends
 * taps on the back button and the add-card row to its onViewClicked. The constructor finds each
 * view by id in the source view and throws if one is missing or has the wrong type. It keeps the
 * two clickable views so that unbind can detach their listeners. Unbind may run only once; it
 * nulls every bound field and the target.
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
import com.zalsalix.ljh.ui.CustomRecycleView;

public class CreditCardManageAty_ViewBinding<T extends CreditCardManageAty> implements Unbinder {
  protected T target;

  /**
   * Keeps the back button so unbind can clear its click listener. It is set in the constructor and
   * nulled in unbind.
   */
  private View view2131493570;

  /**
   * Keeps the add-card row for the same purpose.
   */
  private View view2131493025;

  @UiThread
  public CreditCardManageAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    // The view is fetched untyped so one reference serves both the typed field and the listener.
    // castView throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
    target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
    view2131493570 = view;
    // The debouncing listener drops a tap that arrives before the re-enable step posted after the
    // previous tap has run. A fast double tap therefore reaches onViewClicked once.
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
    target.rvCreditCard = Utils.findRequiredViewAsType(source, R.id.rv_credit_card, "field 'rvCreditCard'", CustomRecycleView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.llCreditCard = Utils.findRequiredViewAsType(source, R.id.ll_credit_card, "field 'llCreditCard'", LinearLayout.class);
    target.addCardTv = Utils.findRequiredViewAsType(source, R.id.add_card_tv, "field 'addCardTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_card, "field 'llAddCard' and method 'onViewClicked'");
    target.llAddCard = Utils.castView(view, R.id.ll_add_card, "field 'llAddCard'", LinearLayout.class);
    view2131493025 = view;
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
    // A repeated call throws instead of nulling already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTopBack = null;
    target.tvTopLeft = null;
    target.btnTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.btnTopRight = null;
    target.rvCreditCard = null;
    target.llNoData = null;
    target.llCreditCard = null;
    target.addCardTv = null;
    target.llAddCard = null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // target.
    view2131493570.setOnClickListener(null);
    view2131493570 = null;
    view2131493025.setOnClickListener(null);
    view2131493025 = null;

    this.target = null;
  }
}
