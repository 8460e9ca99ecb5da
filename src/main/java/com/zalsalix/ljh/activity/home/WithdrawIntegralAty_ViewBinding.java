/*
 * Binds the 22 views of the withdraw layout to WithdrawIntegralAty's fields, and routes clicks on
 * the back, get-code and confirm buttons to onViewClicked(View). It passes the clicked view so the
 * activity can switch on its id. Every lookup is a required one, so a missing id or a view of the
 * wrong type makes the constructor throw. The three clickable views are also kept in private
 * fields so that unbind can detach their listeners. unbind then nulls every bound field and then
 * target, and a second call throws IllegalStateException.
 */
package com.zalsalix.ljh.activity.home;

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

public class WithdrawIntegralAty_ViewBinding<T extends WithdrawIntegralAty> implements Unbinder {
	protected T target;

	/**
	 * The back-button view, kept so unbind can clear its listener after btnTopBack on target is
	 * set to null.
	 */
	private View view2131493570;

	/**
	 * The get-code view, kept for the same reason, since unbind nulls btnGetCode before it removes
	 * the listeners.
	 */
	private View view2131493010;

	/**
	 * The confirm-button view, kept so its listener can also be removed in unbind.
	 */
	private View view2131493198;

	@UiThread
	public WithdrawIntegralAty_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
		target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
		// The view is fetched once and then cast, so the field and the listener share one
		// instance; the message names both the field and the method if the id is missing.
		view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
		target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
		view2131493570 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// Passes the clicked view p0 through, which is what lets one onViewClicked tell
				// the three buttons apart by id.
				target.onViewClicked(p0);
			}
		});
		target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
		target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
		target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
		target.btnTopRight = Utils.findRequiredViewAsType(source, R.id.btn_top_right, "field 'btnTopRight'", LinearLayout.class);
		target.tvWithdrawName = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_name, "field 'tvWithdrawName'", TextView.class);
		target.tvWithdrawLevel = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_level, "field 'tvWithdrawLevel'", TextView.class);
		target.tvWithdrawIdCard = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_id_card, "field 'tvWithdrawIdCard'", TextView.class);
		target.tvWithdrawMoneyNote = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money_note, "field 'tvWithdrawMoneyNote'", TextView.class);
		target.etWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.et_withdraw_money, "field 'etWithdrawMoney'", TextView.class);
		target.etWithdrawIntegral = Utils.findRequiredViewAsType(source, R.id.et_withdraw_integral, "field 'etWithdrawIntegral'", EditText.class);
		target.tvWithdrawAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_all_money, "field 'tvWithdrawAllMoney'", TextView.class);
		target.tvWithdrawBankNo = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_bank_no, "field 'tvWithdrawBankNo'", TextView.class);
		target.tvWithdrawBankName = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_bank_name, "field 'tvWithdrawBankName'", TextView.class);
		target.etWithdrawCode = Utils.findRequiredViewAsType(source, R.id.et_withdraw_code, "field 'etWithdrawCode'", EditText.class);
		view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
		// Cast to TextView to match the activity's btnGetCode field, on which handler calls
		// setText and setEnabled during the countdown.
		target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
		view2131493010 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
		target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", LinearLayout.class);
		view2131493198 = view;
		// Like the other two listeners, this one captures target, so the view keeps the activity
		// reachable until unbind clears it.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvWithdrawIntegralNote = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_integral_note, "field 'tvWithdrawIntegralNote'", TextView.class);
		target.llWithdrawIntegralNote = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_integral_note, "field 'llWithdrawIntegralNote'", LinearLayout.class);
		target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
	}

	@CallSuper @Override public void unbind() {
		T target = this.target;
		// target is set to null at the end of unbind, so this check turns a repeated call into an
		// exception rather than a null dereference below.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.ivTopBack = null;
		target.tvTopLeft = null;
		target.btnTopBack = null;
		target.tvTopTitle = null;
		target.tvTopRight = null;
		target.ivTopRight = null;
		target.btnTopRight = null;
		target.tvWithdrawName = null;
		target.tvWithdrawLevel = null;
		target.tvWithdrawIdCard = null;
		target.tvWithdrawMoneyNote = null;
		target.etWithdrawMoney = null;
		target.etWithdrawIntegral = null;
		target.tvWithdrawAllMoney = null;
		target.tvWithdrawBankNo = null;
		target.tvWithdrawBankName = null;
		target.etWithdrawCode = null;
		target.btnGetCode = null;
		target.btnSure = null;
		target.tvWithdrawIntegralNote = null;
		target.llWithdrawIntegralNote = null;
		target.main = null;

		// Listeners are removed only after all fields are nulled; the kept view references make
		// this possible, and dropping the listeners releases their hold on target.
		view2131493570.setOnClickListener(null);
		view2131493570 = null;
		view2131493010.setOnClickListener(null);
		view2131493010 = null;
		view2131493198.setOnClickListener(null);
		view2131493198 = null;

		// Clearing target last marks the binding as used up for the check at the top of unbind.
		this.target = null;
	}
}
