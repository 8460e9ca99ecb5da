/*
 * Connects ImplementPayActivity's annotated fields to the views under a given root and wires two
 * click listeners to its onViewClicked. The constructor resolves each id, casts the view to the
 * field's type and assigns it on the target. unbind later nulls those fields and detaches the
 * listeners, after which the binding cannot be used again.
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

public class ImplementPayActivity_ViewBinding<T extends ImplementPayActivity> implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null to mark the binding as cleared.
     */
    protected T target;

    /**
     * The confirm button and back container are kept so unbind can remove the listeners set on
     * them.
     */
    private View view2131493083;
    private View view2131493570;

    /**
     * findRequiredViewAsType and findRequiredView throw when an id is absent from source or has
     * the wrong type, so the layout must contain every id bound here.
     */
    @UiThread
    public ImplementPayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
        target.tvPayRate = Utils.findRequiredViewAsType(source, R.id.tv_pay_rate, "field 'tvPayRate'", TextView.class);
        target.tvPayTotal = Utils.findRequiredViewAsType(source, R.id.tv_pay_total, "field 'tvPayTotal'", TextView.class);
        target.tvPayBlance = Utils.findRequiredViewAsType(source, R.id.tv_pay_blance, "field 'tvPayBlance'", TextView.class);
        target.etPayPwd = Utils.findRequiredViewAsType(source, R.id.et_pay_pwd, "field 'etPayPwd'", EditText.class);
        View view;
        // The view is looked up as a plain View first, so the same object can be cast into the
        // field and also kept for listener removal.
        view = Utils.findRequiredView(source, R.id.btn_pay_confirm, "field 'btnPayConfirm' and method 'onViewClicked'");
        target.btnPayConfirm = Utils.castView(view, R.id.btn_pay_confirm, "field 'btnPayConfirm'", TextView.class);
        view2131493083 = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap on confirm reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
        target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
        view2131493570 = view;
        // The back container uses the same listener shape, and both ids land in the single switch
        // in onViewClicked.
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
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvPayMoney = null;
        target.tvPayRate = null;
        target.tvPayTotal = null;
        target.tvPayBlance = null;
        target.etPayPwd = null;
        target.btnPayConfirm = null;
        target.ivTopBack = null;
        target.tvTopLeft = null;
        target.btnTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.ivTopRight = null;
        target.btnTopRight = null;

        // Listeners are cleared before the references are dropped, so the views stop calling into
        // the activity.
        view2131493083.setOnClickListener(null);
        view2131493083 = null;
        view2131493570.setOnClickListener(null);
        view2131493570 = null;

        // Clearing target last is what makes a later unbind call fail at the check above.
        this.target = null;
    }
}
