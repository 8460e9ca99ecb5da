/*
 * Wires the new-plan screen's views to fields of a NewPlanActivity and routes its taps back to it.
 * The constructor finds 21 views in the given source view by id and writes each into a target
 * field. It attaches debounced click listeners to seven of them, and all seven call the single
 * target.onViewClicked(View), which has to tell them apart by id. The seven clickable views are
 * also kept in private fields so unbind() can remove their listeners. unbind() nulls every target
 * field, detaches those listeners and drops the target, and may run only once per instance.
 */
package com.zalsalix.ljh.payment.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.ui.AmountView;
import com.zalsalix.ljh.ui.CustomRecycleView;

public class NewPlanActivity_ViewBinding<T extends NewPlanActivity> implements Unbinder {
  /**
   * The activity whose fields are filled here. It stays non-null from construction until unbind()
   * clears it, and that null is how a second unbind() is detected.
   */
  protected T target;

  /**
   * Each clickable view is also held here, apart from the target's typed field, so unbind() can
   * still reach the view and remove its listener after the target field has been nulled.
   */
  private View btnTopBackView;

  private View btnTopRightView;

  private View tvNewPlanStartDateView;

  private View tvNewPlanEndDateView;

  private View tvNewPlanPaymentTypeView;

  private View btnNewPlanPreviewView;

  private View tvNewPlanPaymentCreditCardView;

  /**
   * Runs on the UI thread because it reads views and sets listeners. A missing id or a view of the
   * wrong class throws, and the quoted text names the field and handler in that error, so the
   * layout must contain every id below with a matching class.
   */
  @UiThread
  public NewPlanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    // Clickable views are fetched untyped first, so the same View object can be cast into the
    // target field and also stored for later listener removal.
    view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
    target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
    btnTopBackView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself on the
    // main thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", LinearLayout.class);
    btnTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNewPlanStartDate, "field 'tvNewPlanStartDate' and method 'onViewClicked'");
    target.tvNewPlanStartDate = Utils.castView(view, R.id.tvNewPlanStartDate, "field 'tvNewPlanStartDate'", TextView.class);
    tvNewPlanStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNewPlanEndDate, "field 'tvNewPlanEndDate' and method 'onViewClicked'");
    target.tvNewPlanEndDate = Utils.castView(view, R.id.tvNewPlanEndDate, "field 'tvNewPlanEndDate'", TextView.class);
    tvNewPlanEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNewPlanPaymentType, "field 'tvNewPlanPaymentType' and method 'onViewClicked'");
    target.tvNewPlanPaymentType = Utils.castView(view, R.id.tvNewPlanPaymentType, "field 'tvNewPlanPaymentType'", TextView.class);
    tvNewPlanPaymentTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are plain bindings with no listener, so taps on them never reach onViewClicked.
    target.etNewPlanAmount = Utils.findRequiredViewAsType(source, R.id.etNewPlanAmount, "field 'etNewPlanAmount'", EditText.class);
    target.avNewPlan = Utils.findRequiredViewAsType(source, R.id.avNewPlan, "field 'avNewPlan'", AmountView.class);
    view = Utils.findRequiredView(source, R.id.btnNewPlanPreview, "field 'btnNewPlanPreview' and method 'onViewClicked'");
    target.btnNewPlanPreview = Utils.castView(view, R.id.btnNewPlanPreview, "field 'btnNewPlanPreview'", TextView.class);
    btnNewPlanPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNewPlanTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvNewPlanTotalAmount, "field 'tvNewPlanTotalAmount'", TextView.class);
    target.tvNewPlanNum = Utils.findRequiredViewAsType(source, R.id.tvNewPlanNum, "field 'tvNewPlanNum'", TextView.class);
    target.tvNewPlanFee = Utils.findRequiredViewAsType(source, R.id.tvNewPlanFee, "field 'tvNewPlanFee'", TextView.class);
    target.tvNewPlanNeedMoney = Utils.findRequiredViewAsType(source, R.id.tvNewPlanNeedMoney, "field 'tvNewPlanNeedMoney'", TextView.class);
    target.tvNewPlanCreateTime = Utils.findRequiredViewAsType(source, R.id.tvNewPlanCreateTime, "field 'tvNewPlanCreateTime'", TextView.class);
    target.tvNewPlanCreditNeedMoney = Utils.findRequiredViewAsType(source, R.id.tvNewPlanCreditNeedMoney, "field 'tvNewPlanCreditNeedMoney'", TextView.class);
    target.llNewPlanShow = Utils.findRequiredViewAsType(source, R.id.llNewPlanShow, "field 'llNewPlanShow'", LinearLayout.class);
    // The view at rvNewPlan must be a CustomRecycleView or a subclass, or the typed lookup fails.
    target.rvNewPlan = Utils.findRequiredViewAsType(source, R.id.rvNewPlan, "field 'rvNewPlan'", CustomRecycleView.class);
    view = Utils.findRequiredView(source, R.id.tvNewPlanPaymentCreditCard, "field 'tvNewPlanPaymentCreditCard' and method 'onViewClicked'");
    target.tvNewPlanPaymentCreditCard = Utils.castView(view, R.id.tvNewPlanPaymentCreditCard, "field 'tvNewPlanPaymentCreditCard'", TextView.class);
    tvNewPlanPaymentCreditCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNewPlanPaymentCreditCard = Utils.findRequiredViewAsType(source, R.id.llNewPlanPaymentCreditCard, "field 'llNewPlanPaymentCreditCard'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTopBack = null;
    target.btnTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.btnTopRight = null;
    target.tvNewPlanStartDate = null;
    target.tvNewPlanEndDate = null;
    target.tvNewPlanPaymentType = null;
    target.etNewPlanAmount = null;
    target.avNewPlan = null;
    target.btnNewPlanPreview = null;
    target.tvNewPlanTotalAmount = null;
    target.tvNewPlanNum = null;
    target.tvNewPlanFee = null;
    target.tvNewPlanNeedMoney = null;
    target.tvNewPlanCreateTime = null;
    target.tvNewPlanCreditNeedMoney = null;
    target.llNewPlanShow = null;
    target.rvNewPlan = null;
    target.tvNewPlanPaymentCreditCard = null;
    target.llNewPlanPaymentCreditCard = null;

    // With its listener removed, a late tap on a view that is still on screen no longer calls into
    // an unbound activity, and the stored reference is then dropped.
    btnTopBackView.setOnClickListener(null);
    btnTopBackView = null;
    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;
    tvNewPlanStartDateView.setOnClickListener(null);
    tvNewPlanStartDateView = null;
    tvNewPlanEndDateView.setOnClickListener(null);
    tvNewPlanEndDateView = null;
    tvNewPlanPaymentTypeView.setOnClickListener(null);
    tvNewPlanPaymentTypeView = null;
    btnNewPlanPreviewView.setOnClickListener(null);
    btnNewPlanPreviewView = null;
    tvNewPlanPaymentCreditCardView.setOnClickListener(null);
    tvNewPlanPaymentCreditCardView = null;

    // Cleared last, after every use of target, because this is the value the null check above
    // reads.
    this.target = null;
  }
}
