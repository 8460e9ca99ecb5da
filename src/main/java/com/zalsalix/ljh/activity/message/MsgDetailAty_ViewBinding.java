/*
 * Wires the message detail screen's views to its fields. The constructor finds each required view
 * in the given root by id, checks its type and stores it on the target. It also attaches a
 * debounced click handler to the top back button, which calls the target's no-argument
 * onViewClicked. unbind undoes all of this and clears the click handler; it is meant to run once
 * on an instance that has been constructed, and a second call throws.
 */
package com.zalsalix.ljh.activity.message;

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

public class MsgDetailAty_ViewBinding<T extends MsgDetailAty> implements Unbinder {
  /**
   * Held until unbind runs; a null here afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept separately because unbind sets target.btnTopBack to null before it removes the click
   * listener from this same view.
   */
  private View viewBtnTopBack;

  @UiThread
  public MsgDetailAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    // Fetched as a plain View first, so one reference serves both the typed field cast and the
    // listener registration.
    view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
    target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
    viewBtnTopBack = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked only once.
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
    target.tvMsgDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_detail_title, "field 'tvMsgDetailTitle'", TextView.class);
    target.tvMsgDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_detail_time, "field 'tvMsgDetailTime'", TextView.class);
    target.tvMsgDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_detail_content, "field 'tvMsgDetailContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind is rejected here, because the first call already released the target and
    // the stored back-button view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopLeft = null;
    target.btnTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.btnTopRight = null;
    target.tvMsgDetailTitle = null;
    target.tvMsgDetailTime = null;
    target.tvMsgDetailContent = null;

    viewBtnTopBack.setOnClickListener(null);
    viewBtnTopBack = null;
  }
}
