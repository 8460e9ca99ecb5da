/*
 * Binds the bank card screen's views into a SelectBankCardActivity and later releases them. Only
 * the top back button gets a debounced listener, which calls the no-argument target.onViewClicked.
 * btnTopRight is bound as a plain field without a listener. unbind nulls every bound field,
 * detaches that one listener through the kept reference, then clears target so that a second call
 * throws.
 */
package com.zalsalix.ljh.activity.popularize;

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

public class SelectBankCardActivity_ViewBinding<T extends SelectBankCardActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the back button's listener.
   */
  private View view2131493570;

  /**
   * Must be called on the UI thread. Any missing or mistyped view throws during binding, with the
   * field name in the message.
   */
  @UiThread
  public SelectBankCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    // The back button is found once untyped and then cast, so the same instance is stored in the
    // target, gets the listener, and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
    target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
    view2131493570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no argument, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.btnTopRight = Utils.findRequiredViewAsType(source, R.id.btn_top_right, "field 'btnTopRight'", LinearLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    // ll_no_data must exist in the layout, or binding fails before the activity can switch between
    // the list and the empty view.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once target has been cleared, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivTopBack = null;
    target.tvTopLeft = null;
    target.btnTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.btnTopRight = null;
    target.recycleview = null;
    target.llNoData = null;

    view2131493570.setOnClickListener(null);
    view2131493570 = null;

    // Clearing target last is what makes the check above catch a second call.
    this.target = null;
  }
}
