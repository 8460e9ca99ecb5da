/*
 * Connects the message list screen's views to its fields. The constructor looks up each required
 * view by id in the supplied root, casts it to the declared type and assigns it to the target. Two
 * views, the top back button and the mark-all-read row, also get debounced click handlers. Both
 * handlers pass the clicked view to the target's onViewClicked(View), which tells them apart by
 * id. unbind clears the fields and both handlers, and it can run only once.
 */
package com.zalsalix.ljh.activity.message;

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

public class MsgListAty_ViewBinding<T extends MsgListAty> implements Unbinder {
  /**
   * Set to null by unbind; the guard at the start of unbind depends on this.
   */
  protected T target;

  /**
   * Both click views are kept here because unbind sets the target's fields to null before it
   * detaches the listeners through these references.
   */
  private View viewLlMsgListSetRead;

  private View viewBtnTopBack;

  @UiThread
  public MsgListAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    // Fetched as a plain View so the same reference can be cast into the field and also receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
    target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
    viewBtnTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so the single shared handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.btnTopRight = Utils.findRequiredViewAsType(source, R.id.btn_top_right, "field 'btnTopRight'", LinearLayout.class);
    target.rvMsgList = Utils.findRequiredViewAsType(source, R.id.rv_msg_list, "field 'rvMsgList'", RecyclerView.class);
    // The mark-all-read row is bound the same way as the back button and shares the same handler
    // method.
    view = Utils.findRequiredView(source, R.id.ll_msg_list_set_read, "field 'llMsgListSetRead' and method 'onViewClicked'");
    target.llMsgListSetRead = Utils.castView(view, R.id.ll_msg_list_set_read, "field 'llMsgListSetRead'", LinearLayout.class);
    viewLlMsgListSetRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The empty-state layout is only bound here; the activity toggles its visibility when a
    // category has no messages.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here, because the first call already released the target and the
    // stored click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopLeft = null;
    target.btnTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.btnTopRight = null;
    target.rvMsgList = null;
    target.llMsgListSetRead = null;
    target.llNoData = null;

    // Listeners are removed through the saved views, since the matching target fields were set to
    // null just above.
    viewLlMsgListSetRead.setOnClickListener(null);
    viewLlMsgListSetRead = null;
    viewBtnTopBack.setOnClickListener(null);
    viewBtnTopBack = null;
  }
}
