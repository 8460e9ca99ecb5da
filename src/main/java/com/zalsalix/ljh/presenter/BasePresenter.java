package com.zalsalix.ljh.presenter;

import java.lang.ref.WeakReference;

/**
 * Holds the view weakly between attachView and detachView, so a reply that arrives after the
 * screen is gone can be dropped with isViewAttached().
 */
public class BasePresenter<V> {

    private WeakReference<V> mViewRef;

    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }
}
