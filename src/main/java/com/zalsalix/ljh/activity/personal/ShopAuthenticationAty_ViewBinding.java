/*
 * Binds the shop authentication screen's views to its fields and forwards clicks to it, then
 * undoes all of this on request. The constructor looks up each view by id in source, casts it to
 * the field's type and stores it on target. Seven of those views also get a click listener that
 * calls target.onViewClicked with the clicked view, so that one method must tell them apart by id.
 * The clickable views are also kept in the binding's own fields, so unbind can detach their
 * listeners after clearing target's fields. A binding may be unbound only once.
 */
package com.zalsalix.ljh.activity.personal;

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

/**
 * T lets the same binding serve ShopAuthenticationAty or a subclass; target is non-null from
 * construction until unbind, and its null state is what marks the binding as spent.
 */
public class ShopAuthenticationAty_ViewBinding<T extends ShopAuthenticationAty> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.btnTopBack so unbind can still reach the view to remove its listener
   * after that field is nulled; the view fields below serve the same purpose for the other
   * clickable views.
   */
  private View btnTopBackView;

  private View tvMerchantProjectView;

  private View ivMerchant1View;

  private View ivMerchant2View;

  private View ivMerchant3View;

  private View ivMerchant4View;

  private View btnSubmitView;

  /**
   * Must run on the UI thread. Each required lookup throws an IllegalStateException naming the
   * field when the id is missing from source, and each cast throws one when the view has another
   * type. A layout change that drops or retypes a view therefore fails here, at bind time, rather
   * than later as a null.
   */
  @UiThread
  public ShopAuthenticationAty_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    // The description names both the field and the method because this one view serves both, so a
    // missing btn_top_back is reported against both.
    View view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
    target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
    btnTopBackView = view;
    // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself after
    // the previous one, so a very fast double tap reaches onViewClicked once.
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
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'etMerchantName'", EditText.class);
    target.etMerchantAbbr = Utils.findRequiredViewAsType(source, R.id.et_merchant_abbr, "field 'etMerchantAbbr'", EditText.class);
    target.etMerchantAddr = Utils.findRequiredViewAsType(source, R.id.et_merchant_addr, "field 'etMerchantAddr'", EditText.class);
    target.etMerchantLaw = Utils.findRequiredViewAsType(source, R.id.et_merchant_law, "field 'etMerchantLaw'", EditText.class);
    target.etBusinessLicence = Utils.findRequiredViewAsType(source, R.id.et_merchant_business_licence, "field 'etBusinessLicence'", EditText.class);
    // Taps on the merchant project text go to onViewClicked; the icon and row bound just after it
    // get no listener.
    view = Utils.findRequiredView(source, R.id.tv_merchant_project, "field 'tvMerchantProject' and method 'onViewClicked'");
    target.tvMerchantProject = Utils.castView(view, R.id.tv_merchant_project, "field 'tvMerchantProject'", TextView.class);
    tvMerchantProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMerchantProject = Utils.findRequiredViewAsType(source, R.id.iv_merchant_project, "field 'ivMerchantProject'", ImageView.class);
    target.llMerchantProject = Utils.findRequiredViewAsType(source, R.id.ll_merchant_project, "field 'llMerchantProject'", LinearLayout.class);
    // The four merchant image views each forward clicks to onViewClicked, while their rows
    // llMerchant1 to llMerchant4 are bound without listeners.
    view = Utils.findRequiredView(source, R.id.iv_merchant_1, "field 'ivMerchant1' and method 'onViewClicked'");
    target.ivMerchant1 = Utils.castView(view, R.id.iv_merchant_1, "field 'ivMerchant1'", ImageView.class);
    ivMerchant1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMerchant1 = Utils.findRequiredViewAsType(source, R.id.ll_merchant_1, "field 'llMerchant1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_merchant_2, "field 'ivMerchant2' and method 'onViewClicked'");
    target.ivMerchant2 = Utils.castView(view, R.id.iv_merchant_2, "field 'ivMerchant2'", ImageView.class);
    ivMerchant2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMerchant2 = Utils.findRequiredViewAsType(source, R.id.ll_merchant_2, "field 'llMerchant2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_merchant_3, "field 'ivMerchant3' and method 'onViewClicked'");
    target.ivMerchant3 = Utils.castView(view, R.id.iv_merchant_3, "field 'ivMerchant3'", ImageView.class);
    ivMerchant3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMerchant3 = Utils.findRequiredViewAsType(source, R.id.ll_merchant_3, "field 'llMerchant3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_merchant_4, "field 'ivMerchant4' and method 'onViewClicked'");
    target.ivMerchant4 = Utils.castView(view, R.id.iv_merchant_4, "field 'ivMerchant4'", ImageView.class);
    ivMerchant4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMerchant4 = Utils.findRequiredViewAsType(source, R.id.ll_merchant_4, "field 'llMerchant4'", LinearLayout.class);
    // The submit button is the last clickable view. All seven listeners call the same method, so
    // adding a clickable view means adding a case there as well as a lookup here.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTopBack = null;
    target.tvTopLeft = null;
    target.btnTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.btnTopRight = null;
    target.etMerchantName = null;
    target.etMerchantAbbr = null;
    target.etMerchantAddr = null;
    target.etMerchantLaw = null;
    target.etBusinessLicence = null;
    target.tvMerchantProject = null;
    target.ivMerchantProject = null;
    target.llMerchantProject = null;
    target.ivMerchant1 = null;
    target.llMerchant1 = null;
    target.ivMerchant2 = null;
    target.llMerchant2 = null;
    target.ivMerchant3 = null;
    target.llMerchant3 = null;
    target.ivMerchant4 = null;
    target.llMerchant4 = null;
    target.btnSubmit = null;

    // Listeners are detached explicitly because each one holds target; leaving them set would keep
    // the screen reachable from its views after unbind.
    btnTopBackView.setOnClickListener(null);
    btnTopBackView = null;
    tvMerchantProjectView.setOnClickListener(null);
    tvMerchantProjectView = null;
    ivMerchant1View.setOnClickListener(null);
    ivMerchant1View = null;
    ivMerchant2View.setOnClickListener(null);
    ivMerchant2View = null;
    ivMerchant3View.setOnClickListener(null);
    ivMerchant3View = null;
    ivMerchant4View.setOnClickListener(null);
    ivMerchant4View = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    // Clearing target last is what the guard at the top of unbind checks on a repeat call.
    this.target = null;
  }
}
