/*
 * Connects ActiveFragment's annotated fields to views found by id under the given root view.
 * Clicks on the back, upgrade and submit containers are routed to the fragment's single onClick.
 * Each description string names the field, and the method where there is one, for the error raised
 * when a required view is missing or has the wrong type. unbind clears the three listeners, nulls
 * every bound field and the target, and a second call throws.
 */
package com.zalsalix.ljh.fragment;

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

public class ActiveFragment_ViewBinding<T extends ActiveFragment> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View view2131493570;

  private View view2131493321;

  private View view2131493325;

  @UiThread
  public ActiveFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    // Found as a plain View first, because the same object is cast for the field and also given a
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onClick'");
    target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
    view2131493570 = view;
    // The debouncing listener drops a click that comes while an earlier one is still being
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, which chooses its branch by the clicked view's
        // id.
        target.onClick(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.btnTopRight = Utils.findRequiredViewAsType(source, R.id.btn_top_right, "field 'btnTopRight'", LinearLayout.class);
    target.tvActiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_active_title, "field 'tvActiveTitle'", TextView.class);
    target.tvActiveNotice = Utils.findRequiredViewAsType(source, R.id.tv_active_notice, "field 'tvActiveNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_active_upgrade, "field 'btnActiveUpgrade' and method 'onClick'");
    target.btnActiveUpgrade = Utils.castView(view, R.id.btn_active_upgrade, "field 'btnActiveUpgrade'", LinearLayout.class);
    view2131493321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivActive = Utils.findRequiredViewAsType(source, R.id.iv_active, "field 'ivActive'", ImageView.class);
    target.etActiveCode = Utils.findRequiredViewAsType(source, R.id.et_active_code, "field 'etActiveCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_upgrade, "field 'btnUpgrade' and method 'onClick'");
    target.btnUpgrade = Utils.castView(view, R.id.btn_upgrade, "field 'btnUpgrade'", LinearLayout.class);
    view2131493325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llActive = Utils.findRequiredViewAsType(source, R.id.ll_active, "field 'llActive'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTopBack = null;
    target.tvTopLeft = null;
    target.btnTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.btnTopRight = null;
    target.tvActiveTitle = null;
    target.tvActiveNotice = null;
    target.btnActiveUpgrade = null;
    target.ivActive = null;
    target.etActiveCode = null;
    target.btnUpgrade = null;
    target.llActive = null;

    // Listeners are removed so the views no longer keep the fragment reachable after unbinding.
    view2131493570.setOnClickListener(null);
    view2131493570 = null;
    view2131493321.setOnClickListener(null);
    view2131493321 = null;
    view2131493325.setOnClickListener(null);
    view2131493325 = null;

    this.target = null;
  }
}
