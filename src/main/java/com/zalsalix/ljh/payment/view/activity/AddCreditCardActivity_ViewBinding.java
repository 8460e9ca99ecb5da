/*
 * Binds AddCreditCardActivity's annotated view fields to views found under a source view and sends
 * clicks on six of them to the activity's onViewClicked. The constructor finds each required view
 * by id, casts it to its declared type, and stores it on the target. It also keeps its own
 * reference to each clickable view so unbind can detach the listeners. unbind clears every target
 * field and listener, then drops the target, so a second call throws IllegalStateException.
 */
package com.zalsalix.ljh.payment.view.activity;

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

/**
 * T is the activity type being bound.
 */
public class AddCreditCardActivity_ViewBinding<T extends AddCreditCardActivity> implements Unbinder {
    /**
     * The instance whose fields are filled; unbind sets it to null, and that null marks the
     * bindings as cleared.
     */
    protected T target;

    /**
     * These six fields keep the clickable views so unbind can still reach them after the target's
     * own fields are nulled.
     */
    private View view2131493570;

    private View view2131492975;

    private View view2131492976;

    private View view2131492977;

    private View view2131492980;

    private View view2131492981;

    @UiThread
    public AddCreditCardActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Finds the view by id and casts it to the given class; the description string names the
        // field in the error reported when lookup or cast fails.
        target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        View view;
        // For clickable views the lookup and the cast are split, so one View can be stored both on
        // the target and in a retained field here.
        view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
        target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
        view2131493570 = view;
        // DebouncingOnClickListener suppresses a rapid repeat click, so a double tap does not call
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view forwards to the same onViewClicked, which switches on the
                // view's id.
                target.onViewClicked(p0);
            }
        });
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        // tvAddCreditCardName and tvAddCreditCardID are bound but get no click listener.
        target.tvAddCreditCardName = Utils.findRequiredViewAsType(source, R.id.tvAddCreditCardName, "field 'tvAddCreditCardName'", TextView.class);
        target.tvAddCreditCardID = Utils.findRequiredViewAsType(source, R.id.tvAddCreditCardID, "field 'tvAddCreditCardID'", TextView.class);
        target.etAddCreditCardNo = Utils.findRequiredViewAsType(source, R.id.etAddCreditCardNo, "field 'etAddCreditCardNo'", EditText.class);
        target.etAddCreditCardCVN2 = Utils.findRequiredViewAsType(source, R.id.etAddCreditCardCVN2, "field 'etAddCreditCardCVN2'", EditText.class);
        target.etAddCreditCardValidity = Utils.findRequiredViewAsType(source, R.id.etAddCreditCardValidity, "field 'etAddCreditCardValidity'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvAddCreditCardBank, "field 'tvAddCreditCardBank' and method 'onViewClicked'");
        target.tvAddCreditCardBank = Utils.castView(view, R.id.tvAddCreditCardBank, "field 'tvAddCreditCardBank'", TextView.class);
        view2131492975 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAddCreditCardStatementDate, "field 'tvAddCreditCardStatementDate' and method 'onViewClicked'");
        target.tvAddCreditCardStatementDate = Utils.castView(view, R.id.tvAddCreditCardStatementDate, "field 'tvAddCreditCardStatementDate'", TextView.class);
        view2131492976 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAddCreditCardRepaymentDate, "field 'tvAddCreditCardRepaymentDate' and method 'onViewClicked'");
        target.tvAddCreditCardRepaymentDate = Utils.castView(view, R.id.tvAddCreditCardRepaymentDate, "field 'tvAddCreditCardRepaymentDate'", TextView.class);
        view2131492977 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The phone and code fields are bound without listeners; the activity only reads their
        // text.
        target.etAddCreditCardPhone = Utils.findRequiredViewAsType(source, R.id.etAddCreditCardPhone, "field 'etAddCreditCardPhone'", EditText.class);
        target.etAddCreditCardCode = Utils.findRequiredViewAsType(source, R.id.etAddCreditCardCode, "field 'etAddCreditCardCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnAddCreditGetCode, "field 'btnAddCreditGetCode' and method 'onViewClicked'");
        target.btnAddCreditGetCode = Utils.castView(view, R.id.btnAddCreditGetCode, "field 'btnAddCreditGetCode'", TextView.class);
        view2131492980 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAddCreditCard, "field 'btnAddCreditCard' and method 'onViewClicked'");
        target.btnAddCreditCard = Utils.castView(view, R.id.btnAddCreditCard, "field 'btnAddCreditCard'", TextView.class);
        view2131492981 = view;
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
        // target is null only after an earlier unbind, so this check catches a repeated call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivTopBack = null;
        target.btnTopBack = null;
        target.tvTopTitle = null;
        target.tvAddCreditCardName = null;
        target.tvAddCreditCardID = null;
        target.etAddCreditCardNo = null;
        target.etAddCreditCardCVN2 = null;
        target.etAddCreditCardValidity = null;
        target.tvAddCreditCardBank = null;
        target.tvAddCreditCardStatementDate = null;
        target.tvAddCreditCardRepaymentDate = null;
        target.etAddCreditCardPhone = null;
        target.etAddCreditCardCode = null;
        target.btnAddCreditGetCode = null;
        target.btnAddCreditCard = null;

        // Listeners are removed through the retained views because the matching target fields were
        // already set to null above.
        view2131493570.setOnClickListener(null);
        view2131493570 = null;
        view2131492975.setOnClickListener(null);
        view2131492975 = null;
        view2131492976.setOnClickListener(null);
        view2131492976 = null;
        view2131492977.setOnClickListener(null);
        view2131492977 = null;
        view2131492980.setOnClickListener(null);
        view2131492980 = null;
        view2131492981.setOnClickListener(null);
        view2131492981 = null;

        // Clearing target last is what makes a second unbind fail the check at the top.
        this.target = null;
    }
}
