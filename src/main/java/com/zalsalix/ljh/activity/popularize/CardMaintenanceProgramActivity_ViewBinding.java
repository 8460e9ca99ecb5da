/*
 * Binds a CardMaintenanceProgramActivity to its layout. The constructor fills nine target fields
 * from required views under source, and only btn_top_back and btn_top_right get debouncing click
 * listeners that forward to target.onViewClicked. Those two views are kept privately so unbind can
 * detach them. unbind clears the nine fields and both listeners and then the target, which lets it
 * succeed only once.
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

public class CardMaintenanceProgramActivity_ViewBinding<T extends CardMaintenanceProgramActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the btn_top_back view for listener removal in unbind.
   */
  private View view2131493967;

  /**
   * Holds the btn_top_right view for listener removal in unbind.
   */
  private View view2131493574;

  @UiThread
  public CardMaintenanceProgramActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
    // castView fails unless the view is a LinearLayout; the same applies to btn_top_right below.
    target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
    view2131493967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", LinearLayout.class);
    view2131493574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call one handler, so target.onViewClicked has to tell the two buttons
        // apart by view id.
        target.onViewClicked(p0);
      }
    });
    // recycleview and llNoData, along with the remaining top-bar views, are bound as fields only
    // and receive no listener.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated call, because the target reference is cleared at the end of the first
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnTopBack = null;
    target.tvTopTitle = null;
    target.btnTopRight = null;
    target.recycleview = null;
    target.llNoData = null;
    target.ivTopBack = null;
    target.tvTopLeft = null;
    target.tvTopRight = null;
    target.ivTopRight = null;

    // Only the two clicked views carry listeners, so only they need detaching before their
    // references are dropped.
    view2131493967.setOnClickListener(null);
    view2131493967 = null;
    view2131493574.setOnClickListener(null);
    view2131493574 = null;

    this.target = null;
  }
}
