/*
 * Connects ActiveCodeAty's @BindView fields and its @OnClick handler to the views of its layout.
 * ButterKnife.bind builds it from the activity and its root view. The constructor looks up each
 * id, casts the view to the field's type and stores it on the target. For each of the five
 * clickable ids it also keeps the view in a private field and attaches a debouncing listener that
 * forwards to onViewClicked. unbind undoes all of this and clears target, so a second unbind
 * throws.
 */
package com.zalsalix.ljh.activity.personal.activation;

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

public class ActiveCodeAty_ViewBinding<T extends ActiveCodeAty> implements Unbinder {
  /**
   * Holds the activity until unbind. Null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Keeps the back button so unbind can remove its listener. Each of the next four fields does the
   * same for one other clicked view.
   */
  private View view2131493570;

  private View view2131493574;

  private View view2131492967;

  private View view2131492968;

  private View view2131492969;

  @UiThread
  public ActiveCodeAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws an exception carrying the quoted field text when the id is not in the layout or the
    // view is of another type. This turns a layout mismatch into a clear failure at bind time.
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    // The clickable views are looked up and cast in two steps, so the uncast View stays in view
    // for the listener and the private field.
    view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
    target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
    view2131493570 = view;
    // The debouncing listener ignores a click while the re-enable task from an earlier click is
    // still queued on the main thread. It then passes the clicked view on, and onViewClicked
    // switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    // The top-right button gets the same lookup, cast and forwarding listener as the back button.
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", LinearLayout.class);
    view2131493574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three menu rows follow the same pattern, and each one reaches onViewClicked with its own
    // id.
    view = Utils.findRequiredView(source, R.id.btn_my_activation_code, "field 'btnMyActivationCode' and method 'onViewClicked'");
    target.btnMyActivationCode = Utils.castView(view, R.id.btn_my_activation_code, "field 'btnMyActivationCode'", LinearLayout.class);
    view2131492967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gene_activation_code, "field 'btnGeneActivationCode' and method 'onViewClicked'");
    target.btnGeneActivationCode = Utils.castView(view, R.id.btn_gene_activation_code, "field 'btnGeneActivationCode'", LinearLayout.class);
    view2131492968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_assignment, "field 'btnAssignment' and method 'onViewClicked'");
    target.btnAssignment = Utils.castView(view, R.id.btn_assignment, "field 'btnAssignment'", LinearLayout.class);
    view2131492969 = view;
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
    // Guards against a second unbind, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound field so the activity no longer points at views from its layout.
    target.ivTopBack = null;
    target.tvTopLeft = null;
    target.btnTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.btnTopRight = null;
    target.btnMyActivationCode = null;
    target.btnGeneActivationCode = null;
    target.btnAssignment = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    view2131493570.setOnClickListener(null);
    view2131493570 = null;
    view2131493574.setOnClickListener(null);
    view2131493574 = null;
    view2131492967.setOnClickListener(null);
    view2131492967 = null;
    view2131492968.setOnClickListener(null);
    view2131492968 = null;
    view2131492969.setOnClickListener(null);
    view2131492969 = null;

    // Clearing target last is what makes a later unbind fail at the guard above.
    this.target = null;
  }
}
