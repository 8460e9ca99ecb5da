/*
 * Connects UpdateCreditCardInfoActivity to its layout for ButterKnife. The constructor looks up
 * each view by id in source and stores it in the activity's package-visible fields, and unbind
 * reverses this. Four views, the two date rows, the update button and the top back button, also
 * get click listeners that forward to onViewClicked. Those four views are kept in the
 * view2131493273-style fields so that unbind can detach their listeners, and unbind may run only
 * once.
 */
package com.zalsalix.ljh.activity.popularize;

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

public class UpdateCreditCardInfoActivity_ViewBinding<T extends UpdateCreditCardInfoActivity> implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the bindings as already released.
     */
    protected T target;

    private View view2131493273;
    private View view2131493275;
    private View view2131493279;
    private View view2131493570;

    /**
     * Each findRequired call fails with an error naming the field when the id is absent from
     * source, so a layout missing any bound view stops construction.
     */
    @UiThread
    public UpdateCreditCardInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvCreditCard = Utils.findRequiredViewAsType(source, R.id.tv_credit_card, "field 'tvCreditCard'", TextView.class);
        target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
        // The same View is found once and used both for the field, through castView, and for the
        // listener, so the field and the clicked view are one object.
        View view = Utils.findRequiredView(source, R.id.ll_order_date, "field 'llOrderDate' and method 'onViewClicked'");
        target.llOrderDate = Utils.castView(view, R.id.ll_order_date, "field 'llOrderDate'", LinearLayout.class);
        view2131493273 = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one was handled,
        // so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRepaymentDate = Utils.findRequiredViewAsType(source, R.id.tv_repayment_date, "field 'tvRepaymentDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_repayment_date, "field 'llRepaymentDate' and method 'onViewClicked'");
        target.llRepaymentDate = Utils.castView(view, R.id.ll_repayment_date, "field 'llRepaymentDate'", LinearLayout.class);
        view2131493275 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etEmailAccount = Utils.findRequiredViewAsType(source, R.id.et_email_account, "field 'etEmailAccount'", EditText.class);
        target.etEmailPwd = Utils.findRequiredViewAsType(source, R.id.et_email_pwd, "field 'etEmailPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_credit_card_info_update, "field 'btnCreditCardInfoUpdate' and method 'onViewClicked'");
        target.btnCreditCardInfoUpdate = Utils.castView(view, R.id.btn_credit_card_info_update, "field 'btnCreditCardInfoUpdate'", TextView.class);
        view2131493279 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
        target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
        view2131493570 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
        // The title and top-right views are bound as plain fields with no listener, matching the
        // ids absent from the activity's OnClick list.
        target.btnTopRight = Utils.findRequiredViewAsType(source, R.id.btn_top_right, "field 'btnTopRight'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, because the first call sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCreditCard = null;
        target.tvOrderDate = null;
        target.llOrderDate = null;
        target.tvRepaymentDate = null;
        target.llRepaymentDate = null;
        target.etEmailAccount = null;
        target.etEmailPwd = null;
        target.btnCreditCardInfoUpdate = null;
        target.ivTopBack = null;
        target.tvTopLeft = null;
        target.btnTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.ivTopRight = null;
        target.btnTopRight = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // anonymous listeners, which capture target.
        view2131493273.setOnClickListener(null);
        view2131493273 = null;
        view2131493275.setOnClickListener(null);
        view2131493275 = null;
        view2131493279.setOnClickListener(null);
        view2131493279 = null;
        view2131493570.setOnClickListener(null);
        view2131493570 = null;

        this.target = null;
    }
}
