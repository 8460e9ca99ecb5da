/*
 * Binds the views of a new-plan screen into a NewConsumePlanActivity and later releases them. The
 * constructor finds each required view in source and stores it in the target's fields. For seven
 * clickable views it also keeps its own reference and installs a debounced listener that passes
 * the clicked view to target.onViewClicked, so one handler must tell those views apart. unbind is
 * meant to run once after binding: it nulls the target's fields, detaches the seven listeners
 * through the kept references, then clears target so that a second call throws.
 */
package com.zalsalix.ljh.activity.popularize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.ljh.R;

/**
 * The bound T lets a subclass of NewConsumePlanActivity reuse this binding and still reach the
 * same fields.
 */
public class NewConsumePlanActivity_ViewBinding<T extends NewConsumePlanActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind, and is null afterwards, which is how unbind
   * detects a repeated call.
   */
  protected T target;

  /**
   * Each view field holds a clickable view only so that unbind can remove its listener after the
   * target's own fields have been nulled.
   */
  private View view2131493570;

  private View view2131493574;

  private View view2131493112;

  private View view2131493102;

  private View view2131493106;

  private View view2131493104;

  private View view2131493108;

  /**
   * Must be called on the UI thread. ButterKnife's lookups throw if a view is missing or has
   * another type, and the message names the field, so a layout mismatch fails here rather than at
   * first use.
   */
  @UiThread
  public NewConsumePlanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    // Clickable views are found once untyped and then cast for the field, so the very instance
    // stored in the target is also the one that gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
    target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
    view2131493570 = view;
    // The listener forwards the clicked view, so onViewClicked has to branch on that view's id to
    // know which of the seven was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", LinearLayout.class);
    view2131493574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each date, interval and count row pairs a TextView that shows the value with a clickable
    // LinearLayout, and only the layout gets a listener.
    target.tvNewPlanStartDate = Utils.findRequiredViewAsType(source, R.id.tv_new_plan_start_date, "field 'tvNewPlanStartDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_new_plan_start_date, "field 'llNewPlanStartDate' and method 'onViewClicked'");
    target.llNewPlanStartDate = Utils.castView(view, R.id.ll_new_plan_start_date, "field 'llNewPlanStartDate'", LinearLayout.class);
    view2131493102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNewPlanEndDate = Utils.findRequiredViewAsType(source, R.id.tv_new_plan_end_date, "field 'tvNewPlanEndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_new_plan_end_date, "field 'llNewPlanEndDate' and method 'onViewClicked'");
    target.llNewPlanEndDate = Utils.castView(view, R.id.ll_new_plan_end_date, "field 'llNewPlanEndDate'", LinearLayout.class);
    view2131493104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNewPlanInterval = Utils.findRequiredViewAsType(source, R.id.tv_new_plan_interval, "field 'tvNewPlanInterval'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_new_plan_interval, "field 'llNewPlanInterval' and method 'onViewClicked'");
    target.llNewPlanInterval = Utils.castView(view, R.id.ll_new_plan_interval, "field 'llNewPlanInterval'", LinearLayout.class);
    view2131493106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNewPlanNum = Utils.findRequiredViewAsType(source, R.id.tv_new_plan_num, "field 'tvNewPlanNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_new_plan_num, "field 'llNewPlanNum' and method 'onViewClicked'");
    target.llNewPlanNum = Utils.castView(view, R.id.ll_new_plan_num, "field 'llNewPlanNum'", LinearLayout.class);
    view2131493108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The money and password fields are plain EditTexts, bound without listeners; the activity
    // reads their text itself.
    target.etNewPlanMoney = Utils.findRequiredViewAsType(source, R.id.et_new_plan_money, "field 'etNewPlanMoney'", EditText.class);
    target.etNewPlanPwd = Utils.findRequiredViewAsType(source, R.id.et_new_plan_pwd, "field 'etNewPlanPwd'", EditText.class);
    // The preview button is cast to TextView, not LinearLayout, so its layout element must be a
    // TextView or a subclass of it.
    view = Utils.findRequiredView(source, R.id.btn_new_plan_preview, "field 'btnNewPlanPreview' and method 'onViewClicked'");
    target.btnNewPlanPreview = Utils.castView(view, R.id.btn_new_plan_preview, "field 'btnNewPlanPreview'", TextView.class);
    view2131493112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind, made after target was cleared, fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivTopBack = null;
    target.tvTopLeft = null;
    target.btnTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.btnTopRight = null;
    target.tvNewPlanStartDate = null;
    target.llNewPlanStartDate = null;
    target.tvNewPlanEndDate = null;
    target.llNewPlanEndDate = null;
    target.tvNewPlanInterval = null;
    target.llNewPlanInterval = null;
    target.tvNewPlanNum = null;
    target.llNewPlanNum = null;
    target.etNewPlanMoney = null;
    target.etNewPlanPwd = null;
    target.btnNewPlanPreview = null;
    target.recycleview = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would otherwise stay reachable from the views.
    view2131493570.setOnClickListener(null);
    view2131493570 = null;
    view2131493574.setOnClickListener(null);
    view2131493574 = null;
    view2131493102.setOnClickListener(null);
    view2131493102 = null;
    view2131493104.setOnClickListener(null);
    view2131493104 = null;
    view2131493106.setOnClickListener(null);
    view2131493106 = null;
    view2131493108.setOnClickListener(null);
    view2131493108 = null;
    view2131493112.setOnClickListener(null);
    view2131493112 = null;

    // Clearing target last is what makes the null check above catch a repeated unbind.
    this.target = null;
  }
}
