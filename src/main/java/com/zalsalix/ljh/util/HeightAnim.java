/*
 * Animates a view's layout height between two pixel values. It does this by rewriting the layout
 * params on each frame, which makes the parent lay the view out again.
 */
package com.zalsalix.ljh.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 把控件高度从from渐变到to（像素）的动画，用于展开/收起。
 */
public class HeightAnim extends Animation {

    private final View mView;
    private final int mFrom;
    private final int mTo;

    public HeightAnim(View view, int from, int to) {
        this.mView = view;
        this.mFrom = from;
        this.mTo = to;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams lp = mView.getLayoutParams();
        // Linear in interpolatedTime: from 0 to 200 at 0.5 gives 100. The cast truncates, so 0.333
        // gives 66.
        lp.height = (int) (mFrom + (mTo - mFrom) * interpolatedTime);
        mView.setLayoutParams(lp);
    }

    /**
     * Returning true tells the framework the view's bounds change during the animation.
     */
    @Override
    public boolean willChangeBounds() {
        return true;
    }

    /**
     * @param duration 时长，毫秒
     */
    public void start(long duration) {
        setDuration(duration);
        // startAnimation replaces any animation already running on the view.
        mView.startAnimation(this);
    }
}
