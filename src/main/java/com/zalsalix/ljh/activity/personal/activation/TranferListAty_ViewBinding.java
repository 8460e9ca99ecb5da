/*
 * Connects TranferListAty's bound fields and its back-button click to the views of its layout, and
 * undoes that link on unbind. ButterKnife.bind(this) in the activity's onCreate creates it, with
 * the activity's window view as source. The constructor finds each id, checks its type and assigns
 * the target's fields; unbind nulls them and removes the click listener.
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

public class TranferListAty_ViewBinding<T extends TranferListAty> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.btnTopBack so unbind can remove the listener after the target field
     * is cleared.
     */
    private View view2131493570;

    @UiThread
    public TranferListAty_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another class; the quoted text names the field in the error.
        target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
        view2131493570 = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
        target.btnTopBack = Utils.castView(view2131493570, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
        // Clicks that come before the main thread next runs its queue are ignored, so a fast
        // double tap finishes the activity once.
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
        target.rvTranferList = Utils.findRequiredViewAsType(source, R.id.rv_tranfer_list, "field 'rvTranferList'", RecyclerView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, since the first call ends by setting target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.ivTopBack = null;
        target.tvTopLeft = null;
        target.btnTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.ivTopRight = null;
        target.btnTopRight = null;
        target.rvTranferList = null;
        target.llNoData = null;

        // Clearing the listener removes the view's reference to the target held by the anonymous
        // listener.
        view2131493570.setOnClickListener(null);
        view2131493570 = null;

        this.target = null;
    }
}
