/*
 * Connects MyActivationCodeAty's bound fields and its back-button click to the views of its
 * layout, and undoes that link on unbind. ButterKnife.bind(this) in the activity's onCreate
 * creates it, with the activity's window view as source. The constructor looks up each id, checks
 * its type and stores the view in the target's fields; unbind clears those same fields and the
 * click listener.
 */
package com.zalsalix.ljh.activity.personal.activation;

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

public class MyActivationCodeAty_ViewBinding<T extends MyActivationCodeAty> implements Unbinder {
    protected T target;

    /**
     * Held separately from target.btnTopBack so unbind can still remove the click listener after
     * the target field is cleared.
     */
    private View view2131493570;

    @UiThread
    public MyActivationCodeAty_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not in the layout or the view is not of the
        // given class; the quoted text names the field in that error.
        target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
        view2131493570 = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
        target.btnTopBack = Utils.castView(view2131493570, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
        // The debouncing listener ignores a click that follows the previous one before the main
        // thread next runs its queue, so a quick double tap calls onViewClicked once.
        view2131493570.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
        target.btnTopRight = Utils.findRequiredViewAsType(source, R.id.btn_top_right, "field 'btnTopRight'", LinearLayout.class);
        target.rvMyActivationCode = Utils.findRequiredViewAsType(source, R.id.rv_my_activation_code, "field 'rvMyActivationCode'", RecyclerView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.ivTopBack = null;
        target.tvTopLeft = null;
        target.btnTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.ivTopRight = null;
        target.btnTopRight = null;
        target.rvMyActivationCode = null;
        target.llNoData = null;

        // Removing the listener drops the view's reference to the target, which the anonymous
        // listener held.
        view2131493570.setOnClickListener(null);
        view2131493570 = null;

        this.target = null;
    }
}
