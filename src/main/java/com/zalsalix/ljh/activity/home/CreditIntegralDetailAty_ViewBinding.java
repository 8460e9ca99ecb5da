/*
 * Generated ButterKnife binder for CreditIntegralDetailAty. The constructor looks up each bound
 * view in source, casts it to the field's type and stores it on the target, and connects
 * btn_top_back to onViewClicked through a DebouncingOnClickListener. unbind undoes this by
 * clearing the fields and the click listener.
 */
package com.zalsalix.ljh.activity.home;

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

public class CreditIntegralDetailAty_ViewBinding<T extends CreditIntegralDetailAty> implements Unbinder {
  protected T target;

  private View btnTopBackView;

  @UiThread
  public CreditIntegralDetailAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    // btn_top_back is looked up once for both its field and its click method. The view is kept in
    // btnTopBackView so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
    target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
    btnTopBackView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap calls finish only once.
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
    target.rvCreditIntegral = Utils.findRequiredViewAsType(source, R.id.rv_credit_integral, "field 'rvCreditIntegral'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target doubles as the "still bound" marker and is cleared last, so a second unbind
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTopBack = null;
    target.tvTopLeft = null;
    target.btnTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.btnTopRight = null;
    target.rvCreditIntegral = null;
    target.llNoData = null;

    // Removing the listener stops a later click from reaching the released activity.
    btnTopBackView.setOnClickListener(null);
    btnTopBackView = null;

    this.target = null;
  }
}
