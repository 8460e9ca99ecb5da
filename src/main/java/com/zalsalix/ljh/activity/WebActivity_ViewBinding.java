/*
 * Binds WebActivity's title-bar views, a log text view, a FrameLayout container and a share icon
 * to views in the given source. Both the back button and the right button route their debounced
 * clicks to one onViewClicked(View) handler. unbind nulls each field, detaches both listeners and
 * drops the target, and throws IllegalStateException if the bindings were already released.
 */
package com.zalsalix.ljh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.ljh.R;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so unbind can detach its listener.
   */
  private View view2131493570;

  /**
   * Holds the right title-bar button for the same reason.
   */
  private View view2131493574;

  @UiThread
  public WebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
    target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
    view2131493570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the shared handler can tell which button was pressed.
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    // The right button gets the same handler as the back button and passes along its own view.
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", LinearLayout.class);
    view2131493574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.logView1 = Utils.findRequiredViewAsType(source, R.id.logView1, "field 'logView1'", TextView.class);
    // webView1 is bound as a FrameLayout container rather than as a specific web view type.
    target.webView1 = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'webView1'", FrameLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTopBack = null;
    target.tvTopLeft = null;
    target.btnTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.btnTopRight = null;
    target.logView1 = null;
    target.webView1 = null;
    target.ivShare = null;

    view2131493570.setOnClickListener(null);
    view2131493570 = null;
    // Both listeners are removed before their references are dropped.
    view2131493574.setOnClickListener(null);
    view2131493574 = null;

    this.target = null;
  }
}
