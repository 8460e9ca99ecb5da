/*
 * Wires CreditCardInfoActivity's annotated fields to views found in a source view and sends taps
 * on four of them to its onViewClicked. The constructor looks up each id, checks the view's type
 * and assigns it to the matching field of the target. The views that take clicks are also kept in
 * private fields so that unbind can detach their listeners later. unbind clears every bound field,
 * removes the four listeners and drops the target, so a second call throws IllegalStateException.
 */
package com.zalsalix.ljh.payment.view.activity;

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

public class CreditCardInfoActivity_ViewBinding<T extends CreditCardInfoActivity> implements Unbinder {
  /**
   * Non-null from the constructor until unbind; unbind uses a null here to detect that it has
   * already run.
   */
  protected T target;

  /**
   * Keeps the back button so unbind can remove its listener; the next three fields do the same for
   * the new-plan, plans and top-right views.
   */
  private View view2131493570;

  private View view2131493021;

  private View view2131493022;

  private View view2131493574;

  /**
   * Must run on the UI thread; a missing id or a view of the wrong type fails here, naming the
   * quoted field in the message.
   */
  @UiThread
  public CreditCardInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    // Clickable views are first found as plain View and then cast, so the same reference can be
    // stored for removing the listener.
    view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
    target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
    view2131493570 = view;
    // Filters rapid repeat taps, then forwards the tapped view to onViewClicked, which picks the
    // action by its id; the other three listeners work the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvCreditCardInfoCardNo = Utils.findRequiredViewAsType(source, R.id.tvCreditCardInfoCardNo, "field 'tvCreditCardInfoCardNo'", TextView.class);
    target.tvCreditCardInfoBankName = Utils.findRequiredViewAsType(source, R.id.tvCreditCardInfoBankName, "field 'tvCreditCardInfoBankName'", TextView.class);
    target.tvCreditCardInfoStatementDate = Utils.findRequiredViewAsType(source, R.id.tvCreditCardInfoStatementDate, "field 'tvCreditCardInfoStatementDate'", TextView.class);
    target.tvCreditCardInfoRepaymentDate = Utils.findRequiredViewAsType(source, R.id.tvCreditCardInfoRepaymentDate, "field 'tvCreditCardInfoRepaymentDate'", TextView.class);
    target.tvCreditCardInfoPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tvCreditCardInfoPaymentAmount, "field 'tvCreditCardInfoPaymentAmount'", TextView.class);
    target.tvCreditCardInfoNoPaymentAmmount = Utils.findRequiredViewAsType(source, R.id.tvCreditCardInfoNoPaymentAmmount, "field 'tvCreditCardInfoNoPaymentAmmount'", TextView.class);
    target.tvCreditCardInfoBail = Utils.findRequiredViewAsType(source, R.id.tvCreditCardInfoBail, "field 'tvCreditCardInfoBail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCreditCardInfoNewPlan, "field 'btnCreditCardInfoNewPlan' and method 'onViewClicked'");
    target.btnCreditCardInfoNewPlan = Utils.castView(view, R.id.btnCreditCardInfoNewPlan, "field 'btnCreditCardInfoNewPlan'", TextView.class);
    view2131493021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCreditCardInfoPlans, "field 'btnCreditCardInfoPlans' and method 'onViewClicked'");
    target.btnCreditCardInfoPlans = Utils.castView(view, R.id.btnCreditCardInfoPlans, "field 'btnCreditCardInfoPlans'", TextView.class);
    view2131493022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", LinearLayout.class);
    view2131493574 = view;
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
    // After a first unbind the target is null, so a repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTopBack = null;
    target.btnTopBack = null;
    target.tvTopTitle = null;
    target.tvCreditCardInfoCardNo = null;
    target.tvCreditCardInfoBankName = null;
    target.tvCreditCardInfoStatementDate = null;
    target.tvCreditCardInfoRepaymentDate = null;
    target.tvCreditCardInfoPaymentAmount = null;
    target.tvCreditCardInfoNoPaymentAmmount = null;
    target.tvCreditCardInfoBail = null;
    target.btnCreditCardInfoNewPlan = null;
    target.btnCreditCardInfoPlans = null;
    target.tvTopRight = null;
    target.btnTopRight = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the target.
    view2131493570.setOnClickListener(null);
    view2131493570 = null;
    view2131493021.setOnClickListener(null);
    view2131493021 = null;
    view2131493022.setOnClickListener(null);
    view2131493022 = null;
    view2131493574.setOnClickListener(null);
    view2131493574 = null;

    // Cleared last, after every field and listener, marking the binding as finished.
    this.target = null;
  }
}
