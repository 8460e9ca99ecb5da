/*
 * Adapts the parent's listener so callers receive this package's Pickers. Each call wraps the
 * given listener in a new parent-type listener and registers it with the parent view.
 */
package com.zalsalix.ljh.ui.pickview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 用ui.pickview.Pickers做数据的滚轮选择器，滚动和绘制同util.pickview.PickerScrollView。
 */
public class PickerScrollView extends com.zalsalix.ljh.util.pickview.PickerScrollView {

    public PickerScrollView(Context context) {
        super(context);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(final onSelectListener listener) {
        if (listener == null) {
            // Passing null through makes the parent drop any listener wrapped earlier.
            super.setOnSelectListener((com.zalsalix.ljh.util.pickview.PickerScrollView.onSelectListener) null);
            return;
        }
        super.setOnSelectListener(new com.zalsalix.ljh.util.pickview.PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(com.zalsalix.ljh.util.pickview.Pickers pickers) {
                // 数据都由setData(List<Pickers>)放入，是本包的Pickers
                listener.onSelect((Pickers) pickers);
            }
        });
    }

    public interface onSelectListener {
        void onSelect(Pickers pickers);
    }
}
