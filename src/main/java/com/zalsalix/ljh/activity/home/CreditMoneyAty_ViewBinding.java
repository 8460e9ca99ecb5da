/*
 * Binds the views of the credit-money screen into fields of the target activity and wires six
 * clickable views to the target's onViewClicked(View). The constructor looks up each view by id in
 * source and casts it to the field's type. If an id is absent or the view has the wrong type, it
 * throws, and the quoted description string names the field in the error. Each clickable view is
 * also kept in a private field of this binder so that unbind can remove its listener. unbind
 * clears every field and listener. It may run only once; a second call throws.
 */
package com.zalsalix.ljh.activity.home;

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
import com.zalsalix.ljh.ui.WaveViewByBezier;

public class CreditMoneyAty_ViewBinding<T extends CreditMoneyAty> implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null. The null is what marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * This and the next five fields hold the raw clickable views, one per id that has a listener.
   * Their only use is to let unbind detach those listeners.
   */
  private View btnTopBackView;

  private View btnUpCreditMoneyView;

  private View btnLoanProgressView;

  private View btnCreditHoursDetailView;

  private View btnCreditHelperView;

  private View btnApplyCashView;

  @UiThread
  public CreditMoneyAty_ViewBinding(final T target, View source) {
    this.target = target;

    // A scratch reference reused for each clickable id. The view is fetched once as a plain View
    // so that the same instance can be cast into the target field and also receive the listener.
    View view;
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
    target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
    btnTopBackView = view;
    // Butter Knife's debouncing listener drops a click that arrives right after another, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the six listeners passes the clicked view, so the target's single onViewClicked
        // can tell the buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    // btnTopRight is bound as a field only. Unlike btnTopBack, it gets no click listener here.
    target.btnTopRight = Utils.findRequiredViewAsType(source, R.id.btn_top_right, "field 'btnTopRight'", LinearLayout.class);
    target.tvCreditMoney = Utils.findRequiredViewAsType(source, R.id.tv_credit_money, "field 'tvCreditMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_up_credit_money, "field 'btnUpCreditMoney' and method 'onViewClicked'");
    target.btnUpCreditMoney = Utils.castView(view, R.id.btn_up_credit_money, "field 'btnUpCreditMoney'", LinearLayout.class);
    btnUpCreditMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_loan_progress, "field 'btnLoanProgress' and method 'onViewClicked'");
    // This view is cast to ImageView, not a button class. castView throws if the layout declares
    // another type for this id.
    target.btnLoanProgress = Utils.castView(view, R.id.btn_loan_progress, "field 'btnLoanProgress'", ImageView.class);
    btnLoanProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_credit_hours_detail, "field 'btnCreditHoursDetail' and method 'onViewClicked'");
    target.btnCreditHoursDetail = Utils.castView(view, R.id.btn_credit_hours_detail, "field 'btnCreditHoursDetail'", ImageView.class);
    btnCreditHoursDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_credit_helper, "field 'btnCreditHelper' and method 'onViewClicked'");
    target.btnCreditHelper = Utils.castView(view, R.id.btn_credit_helper, "field 'btnCreditHelper'", ImageView.class);
    btnCreditHelperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_cash, "field 'btnApplyCash' and method 'onViewClicked'");
    target.btnApplyCash = Utils.castView(view, R.id.btn_apply_cash, "field 'btnApplyCash'", Button.class);
    btnApplyCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.waveViewByBezier = Utils.findRequiredViewAsType(source, R.id.waveViewByBezier, "field 'waveViewByBezier'", WaveViewByBezier.class);
    target.waveViewByBezier2 = Utils.findRequiredViewAsType(source, R.id.waveViewByBezier2, "field 'waveViewByBezier2'", WaveViewByBezier.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the state below has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTopBack = null;
    target.tvTopLeft = null;
    target.btnTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.btnTopRight = null;
    target.tvCreditMoney = null;
    target.btnUpCreditMoney = null;
    target.btnLoanProgress = null;
    target.btnCreditHoursDetail = null;
    target.btnCreditHelper = null;
    target.btnApplyCash = null;
    target.waveViewByBezier = null;
    target.waveViewByBezier2 = null;

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // the final target, so a view that outlives the activity would otherwise keep it reachable.
    btnTopBackView.setOnClickListener(null);
    btnTopBackView = null;
    btnUpCreditMoneyView.setOnClickListener(null);
    btnUpCreditMoneyView = null;
    btnLoanProgressView.setOnClickListener(null);
    btnLoanProgressView = null;
    btnCreditHoursDetailView.setOnClickListener(null);
    btnCreditHoursDetailView = null;
    btnCreditHelperView.setOnClickListener(null);
    btnCreditHelperView = null;
    btnApplyCashView.setOnClickListener(null);
    btnApplyCashView = null;

    // The target is cleared last, so the null check above rejects any later unbind.
    this.target = null;
  }
}
