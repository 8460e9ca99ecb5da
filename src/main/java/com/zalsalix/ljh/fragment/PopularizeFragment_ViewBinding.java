/*
 * Connects PopularizeFragment's fields to its layout: a back image, a title, a share grid and
 * three share rows. Only the three rows get listeners, and each forwards the clicked view to the
 * fragment's onViewClicked. unbind nulls all six fields, removes the three listeners, and throws
 * if run twice.
 */
package com.zalsalix.ljh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.ljh.R;

public class PopularizeFragment_ViewBinding<T extends PopularizeFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind. The guard in unbind depends on that.
   */
  protected T target;

  /**
   * These three fields keep the share rows so unbind can take their listeners off.
   */
  private View view2131493927;

  private View view2131493928;

  private View view2131493929;

  @UiThread
  public PopularizeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back image here is only looked up. This class attaches no listener to it.
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // Only the grid view itself is bound. Its adapter and item clicks are not set here.
    target.gvShare = Utils.findRequiredViewAsType(source, R.id.gv_share, "field 'gvShare'", GridView.class);
    // Each share row is found, checked to be a LinearLayout, remembered for unbind, then given a
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.ll_share_daihuan, "field 'llShareDaihuan' and method 'onViewClicked'");
    target.llShareDaihuan = Utils.castView(view, R.id.ll_share_daihuan, "field 'llShareDaihuan'", LinearLayout.class);
    view2131493927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_rocket, "field 'llShareRocket' and method 'onViewClicked'");
    target.llShareRocket = Utils.castView(view, R.id.ll_share_rocket, "field 'llShareRocket'", LinearLayout.class);
    view2131493928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_city, "field 'llShareCity' and method 'onViewClicked'");
    target.llShareCity = Utils.castView(view, R.id.ll_share_city, "field 'llShareCity'", LinearLayout.class);
    view2131493929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated call, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.gvShare = null;
    target.llShareDaihuan = null;
    target.llShareRocket = null;
    target.llShareCity = null;

    // Removing the listeners drops the views' references to the fragment, which the anonymous
    // listeners captured.
    view2131493927.setOnClickListener(null);
    view2131493927 = null;
    view2131493928.setOnClickListener(null);
    view2131493928 = null;
    view2131493929.setOnClickListener(null);
    view2131493929 = null;

    this.target = null;
  }
}
