/*
 * Connects ProfitDetailAty's annotated fields to the views of its layout and later releases them.
 * The constructor looks up each view by id in source, checks its type and stores it in the
 * target's field. A missing id or a wrong type makes ButterKnife's Utils throw, naming the quoted
 * field description. unbind undoes all of this and can run only once per instance.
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

public class ProfitDetailAty_ViewBinding<T extends ProfitDetailAty> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener set on the back button.
   */
  private View btnTopBackView;

  @UiThread
  public ProfitDetailAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    // The back button is both a bound field and a click target, so it is found once as a plain
    // View, cast for the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
    target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
    btnTopBackView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls onViewClicked, and therefore finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.btnTopRight = Utils.findRequiredViewAsType(source, R.id.btn_top_right, "field 'btnTopRight'", LinearLayout.class);
    target.tvProfitDetailAmount = Utils.findRequiredViewAsType(source, R.id.tv_profit_detail_amount, "field 'tvProfitDetailAmount'", TextView.class);
    target.tvProfitDetailFee = Utils.findRequiredViewAsType(source, R.id.tv_profit_detail_fee, "field 'tvProfitDetailFee'", TextView.class);
    target.tvProfitDetailType = Utils.findRequiredViewAsType(source, R.id.tv_profit_detail_type, "field 'tvProfitDetailType'", TextView.class);
    target.tvProfitDetailNote = Utils.findRequiredViewAsType(source, R.id.tv_profit_detail_note, "field 'tvProfitDetailNote'", TextView.class);
    target.tvProfitDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_profit_detail_time, "field 'tvProfitDetailTime'", TextView.class);
    target.tvProfitDetailNo = Utils.findRequiredViewAsType(source, R.id.tv_profit_detail_no, "field 'tvProfitDetailNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of this method, so a second call fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTopBack = null;
    target.tvTopLeft = null;
    target.btnTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.btnTopRight = null;
    target.tvProfitDetailAmount = null;
    target.tvProfitDetailFee = null;
    target.tvProfitDetailType = null;
    target.tvProfitDetailNote = null;
    target.tvProfitDetailTime = null;
    target.tvProfitDetailNo = null;

    // Removing the listener drops its captured reference to target, so the view no longer holds
    // the released activity.
    btnTopBackView.setOnClickListener(null);
    btnTopBackView = null;

    this.target = null;
  }
}
