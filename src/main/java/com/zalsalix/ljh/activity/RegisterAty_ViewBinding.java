/*
 * Connects RegisterAty's fields to views found under a root view and sends clicks on five of them
 * to the target's onViewClicked. Each clickable view is looked up once, cast into its field, and
 * also kept in one of the view2131… fields so unbind can remove its listener; the other views are
 * only looked up and assigned. unbind sets every target field to null, detaches the five listeners
 * and drops the target, so a second call throws.
 */
package com.zalsalix.ljh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.ljh.R;

public class RegisterAty_ViewBinding<T extends RegisterAty> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null here to detect a repeated call.
   */
  protected T target;

  /**
   * The five view fields hold the clickable views apart from the target's fields, because unbind
   * clears the target fields first and still needs these views to remove the listeners.
   */
  private View view2131493967;

  private View view2131493650;

  private View view2131493833;

  private View view2131493835;

  private View view2131493834;

  @UiThread
  public RegisterAty_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: findRequiredView throws when the id is missing,
    // and castView then checks the type for the named field.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
    target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
    view2131493967 = view;
    // DebouncingOnClickListener ignores a click that follows another debounced click before the
    // main thread has re-enabled clicks, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onViewClicked and pass the clicked view, so the target
        // can branch on it.
        target.onViewClicked(p0);
      }
    });
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.btnTopRight = Utils.findRequiredViewAsType(source, R.id.btn_top_right, "field 'btnTopRight'", LinearLayout.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    view2131493650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'etPwd2'", EditText.class);
    target.etInvite = Utils.findRequiredViewAsType(source, R.id.et_invite, "field 'etInvite'", EditText.class);
    // The iv_agree view goes into the field named btnAgree, typed as ImageView.
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.iv_agree, "field 'btnAgree'", ImageView.class);
    view2131493833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btnRegist' and method 'onViewClicked'");
    target.btnRegist = Utils.castView(view, R.id.btn_regist, "field 'btnRegist'", Button.class);
    view2131493835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    view2131493834 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnTopBack = null;
    target.ivTopBack = null;
    target.ivTopRight = null;
    target.tvTopRight = null;
    target.tvTopTitle = null;
    target.btnTopRight = null;
    target.etAccount = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.etPwd = null;
    target.etPwd2 = null;
    target.etInvite = null;
    target.btnAgree = null;
    target.btnRegist = null;
    target.tvProtocol = null;

    // Listeners are removed through the stored views, since the target fields were already set to
    // null above.
    view2131493967.setOnClickListener(null);
    view2131493967 = null;
    view2131493650.setOnClickListener(null);
    view2131493650 = null;
    view2131493833.setOnClickListener(null);
    view2131493833 = null;
    view2131493835.setOnClickListener(null);
    view2131493835 = null;
    view2131493834.setOnClickListener(null);
    view2131493834 = null;

    // Clearing target last makes any later unbind throw at the check above.
    this.target = null;
  }
}
