/*
 * Binds nine views of the loan-progress screen into fields of the target activity and wires the
 * top back container to the target's no-argument onViewClicked. A required id that is missing, or
 * a view of the wrong type, makes the constructor throw with the quoted field name. unbind sets
 * each field to null and removes the one listener. It may run only once.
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

public class LoanProgressAty_ViewBinding<T extends LoanProgressAty> implements Unbinder {
  protected T target;

  /**
   * The only clickable view, kept so that unbind can remove its listener.
   */
  private View btnTopBackView;

  @UiThread
  public LoanProgressAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
    target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
    btnTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.btnTopRight = Utils.findRequiredViewAsType(source, R.id.btn_top_right, "field 'btnTopRight'", LinearLayout.class);
    // The list and the empty-data container are bound here. The activity toggles their visibility
    // depending on whether the first page has data.
    target.rvLoanProgress = Utils.findRequiredViewAsType(source, R.id.rv_loan_progress, "field 'rvLoanProgress'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTopBack = null;
    target.tvTopLeft = null;
    target.btnTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.btnTopRight = null;
    target.rvLoanProgress = null;
    target.llNoData = null;

    // The listener is removed before the reference is dropped, since the anonymous listener
    // captures the target.
    btnTopBackView.setOnClickListener(null);
    btnTopBackView = null;

    this.target = null;
  }
}
