/*
 * Snaps a horizontally scrolling RecyclerView that uses a LinearLayoutManager so that a whole item
 * lines up once scrolling stops, and reports the outcome to an optional listener. When the scroll
 * state turns idle, it measures the first visible child's left offset. If that offset equals the
 * list's left padding or twice it, the item counts as aligned and its position goes to
 * onReboundFinish. If at least half the item's width has scrolled off, the list moves on to the
 * next item; otherwise it scrolls back to the first visible one. Dragging fires onRebounding, and
 * other layout managers are ignored.
 */
package com.zalsalix.ljh.payment.view.adapter.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

/**
 * @explain RecycleView实现滑动时Item自适应
 */

public class OnRecycleViewScrollListener extends RecyclerView.OnScrollListener {
    private static final String TAG = "RECYCLEVIEW";

    /**
     * May be null; every callback below checks it first.
     */
    private OnReboundListener onReboundListener;

    public OnRecycleViewScrollListener(OnReboundListener listener) {
        this.onReboundListener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        Log.e(TAG, "onScrolled: dx=" + dx + ",dy=" + dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        Log.e(TAG, "onScrollStateChanged: newState=" + newState);
        switch (newState) {
            // Snapping waits for a full stop, so a fling's settling phase runs undisturbed; the
            // snap scroll started here ends in another idle state that runs this check again.
            case RecyclerView.SCROLL_STATE_IDLE: //回弹
                //获取layoutmanager对象
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {//判断是否是LinearLayoutManager
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    //获取item总个数
                    int itemCount = layoutManager.getItemCount();
                    //获取第一个可见view下标
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    //获取最后一个可见view的下标
                    int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    //获取第一个可见view
                    View view = linearLayoutManager.findViewByPosition(firstVisibleItemPosition);
                    // an empty list has no visible item to snap
                    if (view == null) {
                        break;
                    }
                    //获取view宽度
                    int width = view.getWidth();
                    //获取view左边距屏幕左边的长度
                    int left = view.getLeft();
                    // Example: with 20 px left padding, a left of -20 or -40 counts as aligned;
                    // Math.abs makes the sign of the offset irrelevant.
                    if (Math.abs(left) == recyclerView.getPaddingLeft() || Math.abs(left) == recyclerView.getPaddingLeft() * 2) {//如果左边查等于左边内边距，则不需要移动
                        if (onReboundListener != null) {
                            onReboundListener.onReboundFinish(firstVisibleItemPosition);
                        }
                        // Only this aligned path reports onReboundFinish; the branches below start
                        // a scroll and leave the report to the next idle state.
                        return;
                    }
                    // Example: width 300 and left -150 give 150 >= 150.0, so the list moves on; a
                    // left of -149 scrolls back. Float division keeps odd widths exact (301 gives
                    // 150.5).
                    if (Math.abs(left) >= width / 2F) {//左边距大于等于1/2 移到下一个
                        //切换到下一个
                        int moveToPosition = firstVisibleItemPosition + 1;
                        smoothMoveToPosition(recyclerView, moveToPosition);
                    } else {
                        //滚动回原位
                        recyclerView.smoothScrollToPosition(firstVisibleItemPosition);
                    }
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING://拖拽
                // Tells the listener that the list is moving again and no snap has finished.
                if (onReboundListener != null) {
                    onReboundListener.onRebounding();
                }
                break;
            // Nothing happens during settling; the snap decision waits for SCROLL_STATE_IDLE.
            case RecyclerView.SCROLL_STATE_SETTLING://惯性滚动
                break;
            default:
                break;
        }

    }

    /**
     * 滚动到指定位置
     */
    private void smoothMoveToPosition(RecyclerView recyclerView, int n) {
        // Chooses a scroll method by where n lies in the visible range. If n is at or before the
        // first visible item, or past the last one, smoothScrollToPosition brings it into view. If
        // n is on screen, the list scrolls by that child's left edge, which brings the child to
        // the left edge.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            int firstItem = manager.findFirstVisibleItemPosition();
            int lastItem = manager.findLastVisibleItemPosition();
            if (n <= firstItem) {
                recyclerView.smoothScrollToPosition(n);
            } else if (n <= lastItem) {
                // Subtracting firstItem turns the adapter position into an index among the
                // laid-out children, which relies on child 0 being the first visible item.
                // Example: firstItem 4 and n 5 give child 1; a left of 280 scrolls 280 px.
                int left = recyclerView.getChildAt(n - firstItem).getLeft();
                recyclerView.smoothScrollBy(left, 0);
            } else {
                recyclerView.smoothScrollToPosition(n);
            }
        }
    }

    /**
     * Callbacks for snap results: onReboundFinish gets the adapter position of the aligned item,
     * and onRebounding fires when a drag begins.
     */
    public interface OnReboundListener {
        void onReboundFinish(int pos);


        void onRebounding();
    }

}
