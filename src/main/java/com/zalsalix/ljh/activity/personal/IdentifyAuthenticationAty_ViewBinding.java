/*
 * Connects IdentifyAuthenticationAty to its layout. The constructor looks up each required view
 * under source, assigns the four view fields, and attaches click listeners that all forward to
 * target.onViewClicked(View). unbind clears those fields and listeners again. The constructor is
 * annotated to run on the UI thread after the layout exists, and unbind may be called only once.
 */
package com.zalsalix.ljh.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.ljh.R;

public class IdentifyAuthenticationAty_ViewBinding<T extends IdentifyAuthenticationAty> implements Unbinder {
  protected T target;

  private View btnTopBackView;

  private View ivIdentifyFrontView;

  private View ivIdentifyBackView;

  private View ivIdentifyHandView;

  private View btnSubmitView;

  @UiThread
  public IdentifyAuthenticationAty_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent under source; the quoted text names the field or
    // method in that error.
    View view = Utils.findRequiredView(source, R.id.btn_top_back, "method 'onViewClicked'");
    // Clickable views are also kept here, because unbind needs them to remove their listeners. The
    // back and submit buttons have no field on the target at all.
    btnTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is bound only as a field and gets no listener.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_identify_front, "field 'ivIdentifyFront' and method 'onViewClicked'");
    // castView checks the view's type before assigning it. The same view is stored on the target
    // and also given a listener.
    target.ivIdentifyFront = Utils.castView(view, R.id.iv_identify_front, "field 'ivIdentifyFront'", ImageView.class);
    ivIdentifyFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_identify_back, "field 'ivIdentifyBack' and method 'onViewClicked'");
    target.ivIdentifyBack = Utils.castView(view, R.id.iv_identify_back, "field 'ivIdentifyBack'", ImageView.class);
    ivIdentifyBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_identify_hand, "field 'ivIdentifyHand' and method 'onViewClicked'");
    target.ivIdentifyHand = Utils.castView(view, R.id.iv_identify_hand, "field 'ivIdentifyHand'", ImageView.class);
    ivIdentifyHandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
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
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopTitle = null;
    target.ivIdentifyFront = null;
    target.ivIdentifyBack = null;
    target.ivIdentifyHand = null;

    // The listeners are removed so that the views no longer reach the target through the anonymous
    // listener objects.
    btnTopBackView.setOnClickListener(null);
    btnTopBackView = null;
    ivIdentifyFrontView.setOnClickListener(null);
    ivIdentifyFrontView = null;
    ivIdentifyBackView.setOnClickListener(null);
    ivIdentifyBackView = null;
    ivIdentifyHandView.setOnClickListener(null);
    ivIdentifyHandView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    // Cleared last; this is the null value that the guard above checks.
    this.target = null;
  }
}
