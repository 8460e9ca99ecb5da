/*
 * onDraw rebuilds one filled path on every frame from the view size and mOffset. The animator only
 * updates mOffset and invalidates. Stopping or detaching cancels the animator and drops it, and a
 * later startAnimation builds a new one.
 */
package com.zalsalix.ljh.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 用二阶贝塞尔曲线画的水波，startAnimation后一直向右平移。
 */
public class WaveViewByBezier extends View {

    private static final long DURATION = 2000;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private ValueAnimator mAnimator;
    /** 当前平移量，0到一个波长 */
    private float mOffset;

    public WaveViewByBezier(Context context) {
        this(context, null);
    }

    public WaveViewByBezier(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.FILL);
        // The color is ARGB with alpha 0x66, so the white fill is translucent.
        mPaint.setColor(0x66FFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        // One wavelength equals the view width, so one full crest-and-trough cycle spans the view.
        float waveLength = width;
        // For example, a height of 40px gives 10px, and a height of 200px at density 2 gives
        // min(50, 30) = 30px.
        float amplitude = Math.min(height / 4f, 15 * getResources().getDisplayMetrics().density);
        float baseLine = height / 2f;

        mPath.reset();
        // 从左边多一个波长处开始，平移后仍铺满宽度
        float startX = -waveLength + mOffset;
        mPath.moveTo(startX, baseLine);
        // startX lies between -width and 0, so this runs at most twice, adding a crest and a
        // trough each time, and the path always ends at or past width.
        for (float x = startX; x < width; x += waveLength) {
            mPath.quadTo(x + waveLength / 4, baseLine - amplitude, x + waveLength / 2, baseLine);
            mPath.quadTo(x + waveLength * 3 / 4, baseLine + amplitude, x + waveLength, baseLine);
        }
        // Dropping to the bottom edge on both sides and closing the path fills the area under the
        // curve.
        mPath.lineTo(width, height);
        mPath.lineTo(startX, height);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }

    public void startAnimation() {
        // Calls made while the wave is running are ignored, so no second animator is created.
        if (mAnimator != null && mAnimator.isStarted()) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(DURATION);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The offset sweeps from 0 to width, one wavelength, every DURATION ms, so the
                // wrap back to 0 redraws the same shape.
                mOffset = (float) animation.getAnimatedValue() * getWidth();
                invalidate();
            }
        });
        mAnimator.start();
    }

    public void pauseAnimation() {
        // Animator pause and resume exist only from KITKAT on, so on older versions these calls do
        // nothing and the wave keeps moving.
        if (mAnimator != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mAnimator.pause();
        }
    }

    public void resumeAnimation() {
        if (mAnimator != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mAnimator.resume();
        }
    }

    public void stopAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }
}
