/*
 * Binds a GuideActivity's fields to views found under a given root view, and clears them again on
 * unbind. The constructor fills five target fields by id, and each lookup throws if the view is
 * missing or has the wrong type. unbind sets the same five fields to null and then drops the
 * target, so it can succeed only once.
 */
package com.zalsalix.ljh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsalix.ljh.R;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GuideActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    target.llPointGroup = Utils.findRequiredViewAsType(source, R.id.ll_point_group, "field 'llPointGroup'", LinearLayout.class);
    target.ivWhitePoint = Utils.findRequiredViewAsType(source, R.id.iv_white_point, "field 'ivWhitePoint'", ImageView.class);
    target.activityGuild = Utils.findRequiredViewAsType(source, R.id.activity_guild, "field 'activityGuild'", RelativeLayout.class);
    target.ivSkip = Utils.findRequiredViewAsType(source, R.id.iv_skip, "field 'ivSkip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpage = null;
    target.llPointGroup = null;
    target.ivWhitePoint = null;
    target.activityGuild = null;
    target.ivSkip = null;

    this.target = null;
  }
}
