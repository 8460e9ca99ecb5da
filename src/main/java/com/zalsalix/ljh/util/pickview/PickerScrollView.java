/*
 * A View that draws up to seven rows of Pickers text around a centre row, measured for five, and
 * scrolls them by a pixel offset, mMoveLen, which normalizeMove keeps within half a row by
 * shifting mCurrentSelected. Touch events move the offset; on release or cancel the current item
 * goes to the listener and settle animates the offset back to zero. onDraw reads only these two
 * fields, so each change to them is followed by invalidate.
 */
package com.zalsalix.ljh.util.pickview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下拖动或点上下行切换，中间一行为选中项，松手后回调onSelect。
 * setData后默认选中中间一项（size / 2）。
 */
public class PickerScrollView extends View {

    /** 中间行上下各显示的行数 */
    private static final int HALF_ROWS = 2;

    private final List<Pickers> mDataList = new ArrayList<>();
    private int mCurrentSelected;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mItemHeight;
    private final float mMaxTextSize;
    private final float mMinTextSize;
    private final int mTouchSlop;
    /** 选中行偏离中心的距离，向下为正 */
    private float mMoveLen;
    /**
     * mDownY is the gesture start, used to tell a tap from a drag; mLastDownY is the previous
     * event's y, used for per-move deltas.
     */
    private float mLastDownY;
    private float mDownY;
    private ValueAnimator mAnimator;
    private onSelectListener mSelectListener;

    public PickerScrollView(Context context) {
        this(context, null);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        float scaled = getResources().getDisplayMetrics().scaledDensity;
        mItemHeight = 40 * density;
        mMaxTextSize = 18 * scaled;
        mMinTextSize = 14 * scaled;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    public void setData(List<? extends Pickers> datas) {
        mDataList.clear();
        if (datas != null) {
            mDataList.addAll(datas);
        }
        // e.g. 5 items select index 2; an empty list gives 0, which onDraw and onTouchEvent never
        // use because they return early. The listener is not called here.
        mCurrentSelected = mDataList.size() / 2;
        mMoveLen = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows: the centre plus HALF_ROWS above and below.
        int wanted = (int) (mItemHeight * (HALF_ROWS * 2 + 1));
        int height = resolveSize(wanted, heightMeasureSpec);
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDataList.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // One extra row on each side so rows sliding in during a drag are drawn before they fully
        // enter.
        for (int i = -HALF_ROWS - 1; i <= HALF_ROWS + 1; i++) {
            int index = mCurrentSelected + i;
            if (index < 0 || index >= mDataList.size()) {
                continue;
            }
            float y = centerY + i * mItemHeight + mMoveLen;
            // 离中心越远字越小越淡
            float scale = Math.max(0f, 1f - Math.abs(y - centerY) / (mItemHeight * (HALF_ROWS + 1)));
            mPaint.setTextSize(mMinTextSize + (mMaxTextSize - mMinTextSize) * scale);
            // This colour has alpha 0, so setAlpha must come after it or the text would be
            // invisible.
            mPaint.setColor(0x333333);
            mPaint.setAlpha((int) (80 + 175 * scale));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Ascent is negative, so this moves the baseline down to centre the glyphs vertically
            // on y.
            float baseline = y - (fm.ascent + fm.descent) / 2;
            String text = mDataList.get(index).getShowConetnt();
            canvas.drawText(text == null ? "" : text, centerX, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                mDownY = event.getY();
                mLastDownY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                normalizeMove();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getY() - mDownY) < mTouchSlop) {
                    // 点击：点中的行滚到中间
                    int rows = Math.round((event.getY() - getHeight() / 2f - mMoveLen) / mItemHeight);
                    int target = Math.max(0, Math.min(mDataList.size() - 1, mCurrentSelected + rows));
                    // 被点的行从原来的位置滑到中间
                    mMoveLen += (target - mCurrentSelected) * mItemHeight;
                    // In that example the tapped row stays drawn at centre+80 after the switch,
                    // and settle then carries it to the centre.
                    mCurrentSelected = target;
                } else {
                    // Adds the last stretch of the drag that ACTION_MOVE has not yet applied.
                    mMoveLen += event.getY() - mLastDownY;
                    normalizeMove();
                }
                performSelect();
                settle();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture still reports and snaps to the row nearest the centre.
                performSelect();
                settle();
                break;
        }
        // Consumes every event of the gesture once the list has items.
        return true;
    }

    /**
     * 偏移超过半行时换选中项；到两端不再越过半行
     */
    private void normalizeMove() {
        // A positive offset means rows moved down, revealing earlier items; e.g. half 40 and
        // offset 130 at index 5 becomes 50 at index 4, then -30 at index 3.
        float half = mItemHeight / 2;
        while (mMoveLen > half && mCurrentSelected > 0) {
            mCurrentSelected--;
            mMoveLen -= mItemHeight;
        }
        while (mMoveLen < -half && mCurrentSelected < mDataList.size() - 1) {
            mCurrentSelected++;
            mMoveLen += mItemHeight;
        }
        // At index 0 or the last index the loops stop, and this clamp keeps the list from being
        // dragged more than half a row past its end.
        mMoveLen = Math.max(-half, Math.min(half, mMoveLen));
    }

    /**
     * 回到中心位置的动画
     */
    private void settle() {
        // No animation needed; the redraw still shows a selection change from a tap on the centre
        // row.
        if (mMoveLen == 0) {
            invalidate();
            return;
        }
        // Stored so that the next ACTION_DOWN can cancel this animation and drag from the current
        // offset.
        mAnimator = ValueAnimator.ofFloat(mMoveLen, 0f);
        mAnimator.setDuration(150);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mMoveLen = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    /**
     * Only reached with a non-empty list, since onTouchEvent returns early otherwise.
     */
    private void performSelect() {
        if (mSelectListener != null) {
            mSelectListener.onSelect(mDataList.get(mCurrentSelected));
        }
    }

    public interface onSelectListener {
        void onSelect(Pickers pickers);
    }
}
