/*
 * Caps the measured height by rewriting the height spec before RecyclerView measures. With
 * maxHeight at its default of 0 there is no cap.
 */
package com.zalsalix.ljh.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 可限制最大高度（像素）的RecyclerView，内容少时按内容高度。
 */
public class CustomRecycleView extends RecyclerView {

    private int maxHeight;

    public CustomRecycleView(Context context) {
        super(context);
    }

    public CustomRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * @param height 最大高度，像素
     */
    public void setHeight(int height) {
        this.maxHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            int mode = MeasureSpec.getMode(heightSpec);
            int size = MeasureSpec.getSize(heightSpec);
            // Example with maxHeight 600: EXACTLY 800 becomes AT_MOST 600, while AT_MOST 400 and
            // EXACTLY 400 pass unchanged. UNSPECIFIED becomes AT_MOST 600, so the list cannot grow
            // without bound.
            if (mode == MeasureSpec.UNSPECIFIED || size > maxHeight) {
                heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
