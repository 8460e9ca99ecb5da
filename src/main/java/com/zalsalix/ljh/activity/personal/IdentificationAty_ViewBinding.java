/*
 * Binds the account management screen's views to the fields of an IdentificationAty. Taps on six
 * views (back button, card binding, identity, merchant, account and card management rows) go to
 * its single onViewClicked, which switches on the view id. The constructor finds each view by id
 * in the source view and throws if one is missing or has the wrong type, so the layout must
 * contain every listed id. The six clickable views are kept in fields so unbind can detach their
 * listeners. Unbind may run only once and nulls all nineteen bound fields and the target.
 */
package com.zalsalix.ljh.activity.personal;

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

public class IdentificationAty_ViewBinding<T extends IdentificationAty> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  protected T target;

  /**
   * Each of these six fields keeps one clickable view so unbind can remove the listener installed
   * on it. They are set only in the constructor.
   */
  private View view2131493570;

  private View view2131493061;

  private View view2131493064;

  private View view2131493067;

  private View view2131493070;

  private View view2131493071;

  @UiThread
  public IdentificationAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    // Clickable views are fetched untyped so the same reference is cast for the field and reused
    // for the listener. castView throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
    target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
    view2131493570 = view;
    // Each tap is forwarded with the tapped view, whose id onViewClicked uses to pick its branch.
    // The debouncing base class drops a tap that arrives before the re-enable step posted after
    // the previous tap has run, so a fast double tap opens a screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.btnTopRight = Utils.findRequiredViewAsType(source, R.id.btn_top_right, "field 'btnTopRight'", LinearLayout.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvBindCardStatus = Utils.findRequiredViewAsType(source, R.id.tv_bind_card_status, "field 'tvBindCardStatus'", TextView.class);
    target.ivBindCard = Utils.findRequiredViewAsType(source, R.id.iv_bind_card, "field 'ivBindCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_bind_card, "field 'llBindCard' and method 'onViewClicked'");
    target.llBindCard = Utils.castView(view, R.id.ll_bind_card, "field 'llBindCard'", LinearLayout.class);
    view2131493061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIdentifyStatus = Utils.findRequiredViewAsType(source, R.id.tv_identify_status, "field 'tvIdentifyStatus'", TextView.class);
    target.ivIdentify = Utils.findRequiredViewAsType(source, R.id.iv_identify, "field 'ivIdentify'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_identify, "field 'llIdentify' and method 'onViewClicked'");
    target.llIdentify = Utils.castView(view, R.id.ll_identify, "field 'llIdentify'", LinearLayout.class);
    view2131493064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMerchantStatus = Utils.findRequiredViewAsType(source, R.id.tv_merchant_status, "field 'tvMerchantStatus'", TextView.class);
    target.ivMerchant = Utils.findRequiredViewAsType(source, R.id.iv_merchant, "field 'ivMerchant'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_merchant, "field 'llMerchant' and method 'onViewClicked'");
    target.llMerchant = Utils.castView(view, R.id.ll_merchant, "field 'llMerchant'", LinearLayout.class);
    view2131493067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The account and card management rows have no other bound children, so only the rows
    // themselves are looked up.
    view = Utils.findRequiredView(source, R.id.ll_account, "field 'llAccount' and method 'onViewClicked'");
    target.llAccount = Utils.castView(view, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    view2131493070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_manage_card, "field 'llManageCard' and method 'onViewClicked'");
    target.llManageCard = Utils.castView(view, R.id.ll_manage_card, "field 'llManageCard'", LinearLayout.class);
    view2131493071 = view;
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
    // Guards against a second call; without it, the listener fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTopBack = null;
    target.tvTopLeft = null;
    target.btnTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.btnTopRight = null;
    target.tvAccount = null;
    target.tvBindCardStatus = null;
    target.ivBindCard = null;
    target.llBindCard = null;
    target.tvIdentifyStatus = null;
    target.ivIdentify = null;
    target.llIdentify = null;
    target.tvMerchantStatus = null;
    target.ivMerchant = null;
    target.llMerchant = null;
    target.llAccount = null;
    target.llManageCard = null;

    // Listeners are cleared before the references are dropped so the views stop calling into a
    // target whose fields are now null.
    view2131493570.setOnClickListener(null);
    view2131493570 = null;
    view2131493061.setOnClickListener(null);
    view2131493061 = null;
    view2131493064.setOnClickListener(null);
    view2131493064 = null;
    view2131493067.setOnClickListener(null);
    view2131493067 = null;
    view2131493070.setOnClickListener(null);
    view2131493070 = null;
    view2131493071.setOnClickListener(null);
    view2131493071 = null;

    // Clearing the target last marks the binding as spent for the guard above.
    this.target = null;
  }
}
