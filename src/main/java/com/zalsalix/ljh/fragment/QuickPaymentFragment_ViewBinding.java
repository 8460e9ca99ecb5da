/*
 * Connects QuickPaymentFragment's fields to its layout. The layout has a top bar; the amount field
 * tvMoney; the containers and icons for btnAlipay, btnWechat and btnUnionpay; keys tv0 to tv9 and
 * tvSpot; and btnDel and btnSure. Eighteen of these views send clicks to the one onViewClicked
 * handler, so that handler must tell them apart by the view it gets. The constructor fails with an
 * IllegalStateException naming the field when an id is missing or has another type. unbind clears
 * all 27 fields and the 18 listeners, once only.
 */
package com.zalsalix.ljh.fragment;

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

public class QuickPaymentFragment_ViewBinding<T extends QuickPaymentFragment> implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind uses it to refuse a second call.
   */
  protected T target;

  /**
   * This field and the seventeen after it hold the eighteen clickable views so unbind can remove
   * their listeners. The other views are reached only through target.
   */
  private View view2131493967;

  private View view2131493574;

  private View view2131493787;

  private View view2131493789;

  private View view2131493785;

  private View view2131493791;

  private View view2131493792;

  private View view2131493793;

  private View view2131493794;

  private View view2131493795;

  private View view2131493796;

  private View view2131493797;

  private View view2131493798;

  private View view2131493799;

  private View view2131493801;

  private View view2131493800;

  private View view2131493802;

  private View view2131493803;

  /**
   * Must run on the UI thread after the layout is inflated into source. An exception part way
   * through leaves the earlier fields and listeners set.
   */
  @UiThread
  public QuickPaymentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // btnTopBack is bound first and takes clicks, so the back action goes through onViewClicked
    // like every other button.
    view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
    target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
    view2131493967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The top bar's icons and labels are found and cast in one call and get no listener. Only
    // btnTopBack and btnTopRight take clicks.
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    // btnTopRight is the clickable container. ivTopRight and tvTopRight above it are only looked
    // up, and the handler receives the container.
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", LinearLayout.class);
    view2131493574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // tvMoney must be an EditText in the layout despite its tv prefix, or the cast check throws.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", EditText.class);
    // Each payment option is a clickable container with a separate icon found after it. The
    // handler receives the container, and the icon has no listener of its own.
    view = Utils.findRequiredView(source, R.id.btn_alipay, "field 'btnAlipay' and method 'onViewClicked'");
    target.btnAlipay = Utils.castView(view, R.id.btn_alipay, "field 'btnAlipay'", LinearLayout.class);
    view2131493787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    // btnWechat follows the same container-then-icon pattern.
    view = Utils.findRequiredView(source, R.id.btn_wechat, "field 'btnWechat' and method 'onViewClicked'");
    target.btnWechat = Utils.castView(view, R.id.btn_wechat, "field 'btnWechat'", LinearLayout.class);
    view2131493789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    // btnUnionpay is the third container. Its icon, ivUnionpay, is bound right after it, without a
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_unionpay, "field 'btnUnionpay' and method 'onViewClicked'");
    target.btnUnionpay = Utils.castView(view, R.id.btn_unionpay, "field 'btnUnionpay'", LinearLayout.class);
    view2131493785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivUnionpay = Utils.findRequiredViewAsType(source, R.id.iv_unionpay, "field 'ivUnionpay'", ImageView.class);
    // tv1 to tv9 are TextViews wired the same way. None of them edits tvMoney here; each only
    // forwards the tapped view to the handler.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    view2131493791 = view;
    // DebouncingOnClickListener instances share one enabled flag. A click clears the flag and a
    // task posted to the main thread sets it again, so a second click before that task runs is
    // dropped, on any button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
    view2131493792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = Utils.castView(view, R.id.tv_3, "field 'tv3'", TextView.class);
    view2131493793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_4, "field 'tv4' and method 'onViewClicked'");
    target.tv4 = Utils.castView(view, R.id.tv_4, "field 'tv4'", TextView.class);
    view2131493794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_5, "field 'tv5' and method 'onViewClicked'");
    target.tv5 = Utils.castView(view, R.id.tv_5, "field 'tv5'", TextView.class);
    view2131493795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_6, "field 'tv6' and method 'onViewClicked'");
    target.tv6 = Utils.castView(view, R.id.tv_6, "field 'tv6'", TextView.class);
    view2131493796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_7, "field 'tv7' and method 'onViewClicked'");
    target.tv7 = Utils.castView(view, R.id.tv_7, "field 'tv7'", TextView.class);
    view2131493797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_8, "field 'tv8' and method 'onViewClicked'");
    target.tv8 = Utils.castView(view, R.id.tv_8, "field 'tv8'", TextView.class);
    view2131493798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_9, "field 'tv9' and method 'onViewClicked'");
    target.tv9 = Utils.castView(view, R.id.tv_9, "field 'tv9'", TextView.class);
    view2131493799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv0 and tvSpot are wired like the other keys, and the handler gets the TextView that was
    // tapped.
    view = Utils.findRequiredView(source, R.id.tv_0, "field 'tv0' and method 'onViewClicked'");
    target.tv0 = Utils.castView(view, R.id.tv_0, "field 'tv0'", TextView.class);
    view2131493801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_spot, "field 'tvSpot' and method 'onViewClicked'");
    target.tvSpot = Utils.castView(view, R.id.tv_spot, "field 'tvSpot'", TextView.class);
    view2131493800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnDel is checked as a LinearLayout, not a TextView like the keys, so the layout must use a
    // LinearLayout or a subclass there.
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onViewClicked'");
    target.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", LinearLayout.class);
    view2131493802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnSure is the only view checked as a Button.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    view2131493803 = view;
    // Like the others, this listener only forwards the click and does no check of tvMoney itself.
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
    // Fails before changing anything if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 27 fields are nulled, including the icons and labels that had no listener, so the
    // fragment holds no views afterwards.
    target.btnTopBack = null;
    target.ivTopBack = null;
    target.tvTopLeft = null;
    target.ivTopRight = null;
    target.tvTopRight = null;
    target.btnTopRight = null;
    target.tvTopTitle = null;
    target.tvMoney = null;
    target.btnAlipay = null;
    target.ivAlipay = null;
    target.btnWechat = null;
    target.ivWechat = null;
    target.btnUnionpay = null;
    target.ivUnionpay = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.tv9 = null;
    target.tv0 = null;
    target.tvSpot = null;
    target.btnDel = null;
    target.btnSure = null;

    // Each clickable view loses its listener, which captured the fragment, and then loses the
    // reference kept for it here.
    view2131493967.setOnClickListener(null);
    view2131493967 = null;
    view2131493574.setOnClickListener(null);
    view2131493574 = null;
    view2131493787.setOnClickListener(null);
    view2131493787 = null;
    view2131493789.setOnClickListener(null);
    view2131493789 = null;
    view2131493785.setOnClickListener(null);
    view2131493785 = null;
    view2131493791.setOnClickListener(null);
    view2131493791 = null;
    view2131493792.setOnClickListener(null);
    view2131493792 = null;
    view2131493793.setOnClickListener(null);
    view2131493793 = null;
    view2131493794.setOnClickListener(null);
    view2131493794 = null;
    view2131493795.setOnClickListener(null);
    view2131493795 = null;
    view2131493796.setOnClickListener(null);
    view2131493796 = null;
    view2131493797.setOnClickListener(null);
    view2131493797 = null;
    view2131493798.setOnClickListener(null);
    view2131493798 = null;
    view2131493799.setOnClickListener(null);
    view2131493799 = null;
    view2131493801.setOnClickListener(null);
    view2131493801 = null;
    view2131493800.setOnClickListener(null);
    view2131493800 = null;
    view2131493802.setOnClickListener(null);
    view2131493802 = null;
    view2131493803.setOnClickListener(null);
    view2131493803 = null;

    // Nulling target last is what makes the guard above throw on a later call.
    this.target = null;
  }
}
