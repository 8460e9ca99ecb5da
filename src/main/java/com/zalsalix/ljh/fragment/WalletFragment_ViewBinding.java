/*
 * Binds the wallet fragment's one FrameLayout from its layout and releases it again. The
 * constructor fills target.flWallet, and unbind clears that field and the stored target. Calling
 * unbind a second time throws.
 */
package com.zalsalix.ljh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsalix.ljh.R;

public class WalletFragment_ViewBinding<T extends WalletFragment> implements Unbinder {
  /**
   * Null marks a cleared binding, which is why unbind checks it first.
   */
  protected T target;

  @UiThread
  public WalletFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not a
    // FrameLayout, so a mismatched layout fails here at bind time.
    target.flWallet = Utils.findRequiredViewAsType(source, R.id.fl_wallet, "field 'flWallet'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flWallet = null;

    this.target = null;
  }
}
