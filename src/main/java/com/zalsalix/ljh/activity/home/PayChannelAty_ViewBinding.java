/*
 * Binds the views of the PayChannelAty layout to the activity's fields and routes clicks on the
 * back button to the activity's no-argument onViewClicked; unbind undoes both. The constructor
 * looks each view up in source by id, and Butter Knife throws if a required view is missing or has
 * the wrong type. The back-button view is also kept in a private field so that unbind can detach
 * its listener. unbind works once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.zalsalix.ljh.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.ljh.R;

public class PayChannelAty_ViewBinding<T extends PayChannelAty> implements Unbinder {
	protected T target;

	/**
	 * Holds the back-button view so unbind can remove its click listener after btnTopBack on
	 * target has been cleared.
	 */
	private View view2131493570;

	@UiThread
	public PayChannelAty_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
		target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
		// The view is fetched once and then cast, so the same instance fills btnTopBack and
		// receives the listener; the message names both the field and the method in case the id is
		// missing.
		view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
		target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
		view2131493570 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// Calls onViewClicked with no arguments, so PayChannelAty must declare that exact
				// signature for this binding to compile.
				target.onViewClicked();
			}
		});
		target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
		target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
		target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
		target.btnTopRight = Utils.findRequiredViewAsType(source, R.id.btn_top_right, "field 'btnTopRight'", LinearLayout.class);
		target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
		target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
		target.rvChannel = Utils.findRequiredViewAsType(source, R.id.rv_channel, "field 'rvChannel'", RecyclerView.class);
	}

	@CallSuper @Override public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.ivTopBack = null;
		target.tvTopLeft = null;
		target.btnTopBack = null;
		target.tvTopTitle = null;
		target.tvTopRight = null;
		target.ivTopRight = null;
		target.btnTopRight = null;
		target.tvPayMoney = null;
		target.tvPayType = null;
		target.rvChannel = null;

		// The anonymous listener captures target, so clearing it stops the view from keeping the
		// activity reachable after unbind.
		view2131493570.setOnClickListener(null);
		view2131493570 = null;

		this.target = null;
	}
}
