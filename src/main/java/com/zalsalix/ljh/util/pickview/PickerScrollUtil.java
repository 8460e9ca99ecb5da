/*
 * Shows a popup at the bottom of the screen with a PickerScrollView wheel, keeps track of the
 * current Pickers entry, and then either passes that entry to a confirm callback or reports a
 * cancel. showPicker inflates the layout, fills the wheel, builds the window through
 * makePopupWindow, and then displays it through showBottomWithAnimation, which needs that window
 * to exist already. The current choice is kept in the static pickers field. It starts at the
 * middle entry, and the wheel's select listener overwrites it. While the popup is open the host
 * Activity window is dimmed, and dismissing the popup restores it.
 */
package com.zalsalix.ljh.util.pickview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalsalix.ljh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的滚动选择器
 */
public class PickerScrollUtil {

    /**
     * Created lazily by getInstance, so every caller shares this one object and its single
     * mPopupWindow field.
     */
    private static PickerScrollUtil _instance = null;

    /**
     * Selection shared by all showPicker calls; the confirm button reads it at click time, so it
     * holds whatever value was assigned last.
     */
    private static Pickers pickers;

    /**
     * Replaced on every showPicker call; the button handlers dismiss whichever window this field
     * holds at the moment they are clicked.
     */
    private PopupWindow mPopupWindow;

    private PickerScrollUtil() {
    }

    public static PickerScrollUtil getInstance() {
        // The outer test skips locking once the instance exists; the inner test stops two threads
        // that both saw null from each creating an instance.
        if (null == _instance) {
            synchronized (PickerScrollUtil.class) {
                if (null == _instance) {
                    _instance = new PickerScrollUtil();
                }
            }
        }
        return _instance;
    }

    /**
     * @param view         popupwindow anchor view
     * @param pickersList  数据
     * @param yesListener  确认回调
     * @param noListener   取消回调
     */
    public void showPicker(final Context mContext,
                           View view,
                           List<Pickers> pickersList,
                           OnClickYesListener yesListener,
                           OnClickNoListener noListener) {
        //如果没有数据，增加一个空的
        if (pickersList == null || pickersList.size() == 0) {
            // A blank entry keeps get(middle) below in range and gives the wheel one row; an empty list
            // passed in is left untouched.
            pickersList = new ArrayList<>();
            pickersList.add(new Pickers("", "", ""));
        }
        // The pop_picker layout must supply the three ids looked up below; a missing id comes back
        // null and fails only when that view is used.
        View popupView = View.inflate(mContext, R.layout.pop_picker, null);
        TextView btnPickerConfirm = (TextView) popupView.findViewById(R.id.btnPickerConfirm);
        TextView btnPickCancel = (TextView) popupView.findViewById(R.id.btnPickerCancel);
        PickerScrollView picker = (PickerScrollView) popupView.findViewById(R.id.picker);
        picker.setData(pickersList);
        //默认选中中间一项
        int middle = pickersList.size() / 2;
        // Default selection before any scrolling is index size / 2, so 5 entries give index 2 (the
        // third), 4 entries also give index 2, and the one-entry blank list gives index 0;
        // confirming without scrolling reports this entry.
        pickers = pickersList.get(middle);
        picker.setOnSelectListener(new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                // Assigns the static field rather than the parameter, so the confirm handler sees
                // the latest wheel choice.
                PickerScrollUtil.pickers = pickers;
            }
        });
        // Must run before showBottomWithAnimation, which sets the animation on mPopupWindow and
        // shows it.
        makePopupWindow(mContext, popupView);
        showBottomWithAnimation(mContext, view, 0, 0, R.style.popAnimStyle);
        //click yes
        btnPickerConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the selection current at click time, then closes the popup; dismissing
                // fires the listener that undoes the dimming.
                yesListener.onClickYes(pickers);
                mPopupWindow.dismiss();
            }
        });
        //click cancel
        btnPickCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel reports no entry, and the stored pickers value is left as it was.
                noListener.onClickNo();
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Builds a new full-width window sized to its content around popupView and stores it in
     * mPopupWindow, replacing any earlier one.
     */
    private void makePopupWindow(final Context mContext, View popupView) {
        //获取屏幕尺寸
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wmManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        wmManager.getDefaultDisplay().getMetrics(dm);
        //设置popupWindow的宽高
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置背景颜色
        ColorDrawable dw = new ColorDrawable(mContext.getResources().getColor(android.R.color.transparent));
        mPopupWindow.setBackgroundDrawable(dw);

        //设置popupWindow的焦点
        mPopupWindow.setFocusable(true);
        //设置popupWindow的触摸属性
        mPopupWindow.setTouchable(true);
        //设置popupWindow是否可以被点击外部取消
        mPopupWindow.setOutsideTouchable(true);
    }

    /**
     * 以动画的形式从底部显示popupWindow
     *
     * @param anchor 相对控件
     * @param xOff 相对后退偏移
     * @param yOff 相对上升偏移
     * @param anim 动画样式
     *
     * @return 显示的popupWindow
     */
    private PopupWindow showBottomWithAnimation(final Context mContext, View anchor, int xOff, int yOff, int anim) {
        // mContext must be an Activity, because it is cast to one below to reach the window being
        // dimmed; a different Context type throws ClassCastException. The animation style is set
        // before showAtLocation so that it applies to this showing.
        mPopupWindow.setAnimationStyle(anim);
        //设置背景半透明
        WindowManager.LayoutParams parms = ((Activity) mContext).getWindow().getAttributes();
        // An alpha of 0.5 dims the whole host window behind the popup until the dismiss listener
        // sets it back.
        parms.alpha = 0.5f;
        ((Activity) mContext).getWindow().setAttributes(parms);
        int[] positon = new int[2];
        anchor.getLocationOnScreen(positon);
        //在窗口底部显示popupWindow
        mPopupWindow.showAtLocation(anchor, Gravity.BOTTOM, xOff, yOff - mPopupWindow.getHeight());
        //当pop消失时恢复背景色
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //恢复背景色透明度
                WindowManager.LayoutParams parms = ((Activity) mContext).getWindow().getAttributes();
                // Runs after confirm, cancel or an outside touch closes the popup, returning the
                // host window to full opacity.
                parms.alpha = 1.0f;
                ((Activity) mContext).getWindow().setAttributes(parms);
            }
        });
        return mPopupWindow;
    }
    /**
     * 弹出框 确认按钮
     */
    public interface OnClickYesListener {
        /**
         * Receives the entry held in the static pickers field when confirm is pressed; when no
         * data was supplied, this is the blank entry.
         */
        void onClickYes(Pickers pickers);
    }

    /**
     * 弹出框 取消按钮
     */
    public interface OnClickNoListener {
        /**
         * Called on cancel, just before the popup is dismissed.
         */
        void onClickNo();
    }

}
