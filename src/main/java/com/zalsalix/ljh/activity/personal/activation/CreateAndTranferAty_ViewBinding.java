/*
 * Wires CreateAndTranferAty's eighteen @BindView fields and its onViewClicked handler to the
 * layout, as ButterKnife.bind builds it from the activity's root view. Plain fields are looked up
 * and cast in one step. The five clickable views are looked up, cast, kept in private fields and
 * given a debouncing listener that forwards to onViewClicked. unbind nulls all eighteen fields,
 * removes the five listeners and clears target, after which another unbind throws.
 */
package com.zalsalix.ljh.activity.personal.activation;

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

public class CreateAndTranferAty_ViewBinding<T extends CreateAndTranferAty> implements Unbinder {
  /**
   * Holds the activity until unbind, and null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Keeps the back button so unbind can remove its listener.
   */
  private View view2131493570;

  /**
   * Keeps the top-right button, which opens the stock record list, for the same reason.
   */
  private View view2131493574;

  /**
   * Keeps the minus button for unbind.
   */
  private View view2131493050;

  /**
   * Keeps the plus button for unbind.
   */
  private View view2131493052;

  /**
   * Keeps the commit button for unbind.
   */
  private View view2131493054;

  @UiThread
  public CreateAndTranferAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btnTopBack' and method 'onViewClicked'");
    target.btnTopBack = Utils.castView(view, R.id.btn_top_back, "field 'btnTopBack'", LinearLayout.class);
    view2131493570 = view;
    // Forwards the back tap. onViewClicked tells the five views apart only by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onViewClicked'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", LinearLayout.class);
    view2131493574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The stock count view is filled later by onActivationCodeNumCallBack, so binding only finds
    // it here.
    target.allNumberTv = Utils.findRequiredViewAsType(source, R.id.all_number_tv, "field 'allNumberTv'", TextView.class);
    target.textText = Utils.findRequiredViewAsType(source, R.id.text_text, "field 'textText'", TextView.class);
    // The layout must hold an EditText at this id. A view of another type fails binding with an
    // exception that names the field.
    target.receiveCodeEdit = Utils.findRequiredViewAsType(source, R.id.receive_code_edit, "field 'receiveCodeEdit'", EditText.class);
    // This row's visibility is what initView switches between the two modes.
    target.receiveCodeEditLl = Utils.findRequiredViewAsType(source, R.id.receive_code_edit_ll, "field 'receiveCodeEditLl'", LinearLayout.class);
    target.numberTextTv = Utils.findRequiredViewAsType(source, R.id.number_text_tv, "field 'numberTextTv'", TextView.class);
    // Bound as a TextView, while numberTv below is the EditText that commit reads.
    target.numberEdit = Utils.findRequiredViewAsType(source, R.id.number_edit, "field 'numberEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.number_reduce_tv, "field 'numberReduceTv' and method 'onViewClicked'");
    target.numberReduceTv = Utils.castView(view, R.id.number_reduce_tv, "field 'numberReduceTv'", TextView.class);
    view2131493050 = view;
    // A click is dropped while an earlier click's re-enable task is still queued, so a fast repeat
    // may not change the count.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Edits to this box reach no listener here. commit reads its text directly when it runs.
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.number_add_tv, "field 'numberAddTv' and method 'onViewClicked'");
    target.numberAddTv = Utils.castView(view, R.id.number_add_tv, "field 'numberAddTv'", TextView.class);
    view2131493052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.explainTv = Utils.findRequiredViewAsType(source, R.id.explain_tv, "field 'explainTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    view2131493054 = view;
    // This listener is the only route to the create and transfer requests.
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
    // Fails fast on a second unbind, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all eighteen bound fields so the activity holds no views from the old layout.
    target.ivTopBack = null;
    target.tvTopLeft = null;
    target.btnTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.btnTopRight = null;
    target.allNumberTv = null;
    target.textText = null;
    target.receiveCodeEdit = null;
    target.receiveCodeEditLl = null;
    target.numberTextTv = null;
    target.numberEdit = null;
    target.numberReduceTv = null;
    target.numberTv = null;
    target.numberAddTv = null;
    target.explainTv = null;
    target.commitTv = null;

    // The anonymous listeners capture target, so removing them releases the activity from the
    // views.
    view2131493570.setOnClickListener(null);
    view2131493570 = null;
    view2131493574.setOnClickListener(null);
    view2131493574 = null;
    view2131493050.setOnClickListener(null);
    view2131493050 = null;
    view2131493052.setOnClickListener(null);
    view2131493052 = null;
    view2131493054.setOnClickListener(null);
    view2131493054 = null;

    // Clearing target last is what the guard at the top of unbind tests.
    this.target = null;
  }
}
