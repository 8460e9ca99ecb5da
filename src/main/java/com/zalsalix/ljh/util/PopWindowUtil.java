/*
 * Keeps one PopupWindow in a process-wide singleton. makePopupWindow builds it around a content
 * view and has to run before showLocation or showAsDropDown; both shows go through prepare, which
 * sets the animation, dims the host Activity's window to 0.7 alpha and registers a dismiss
 * listener restoring full alpha. Each makePopupWindow call replaces the stored window, so a show
 * displays the one built last.
 */
package com.zalsalix.ljh.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 弹窗工具：makePopupWindow建好窗口，showLocation / showAsDropDown显示并返回它。
 * 显示期间界面变暗，关闭后恢复。
 */
public class PopWindowUtil {

    private static PopWindowUtil instance;
    private PopupWindow mPopupWindow;

    private PopWindowUtil() {
    }

    public static PopWindowUtil getInstance() {
        if (instance == null) {
            synchronized (PopWindowUtil.class) {
                if (instance == null) {
                    instance = new PopWindowUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 宽度铺满，高度随内容
     */
    public PopWindowUtil makePopupWindow(Context context, View view) {
        return makePopupWindow(context, view, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * @param width 窗口宽度（像素或LayoutParams常量），高度随内容
     */
    public PopWindowUtil makePopupWindow(Context context, View view, int width) {
        mPopupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 有背景才能点外面关闭
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Focusable so the popup receives key events, which lets back close it.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        return this;
    }

    /**
     * @param parent    用来取窗口的任一控件
     * @param gravity   Gravity常量
     * @param animStyle 动画样式，0为默认
     */
    public PopupWindow showLocation(Context context, View parent, int gravity, int x, int y, int animStyle) {
        PopupWindow popupWindow = prepare(context, animStyle);
        popupWindow.showAtLocation(parent, gravity, x, y);
        return popupWindow;
    }

    /**
     * 显示在anchor下方
     */
    public PopupWindow showAsDropDown(Context context, View anchor, int animStyle) {
        PopupWindow popupWindow = prepare(context, animStyle);
        popupWindow.showAsDropDown(anchor);
        return popupWindow;
    }

    private PopupWindow prepare(final Context context, int animStyle) {
        PopupWindow popupWindow = mPopupWindow;
        // 0 keeps whatever animation style the window already has.
        if (animStyle != 0) {
            popupWindow.setAnimationStyle(animStyle);
        }
        setBackgroundAlpha(context, 0.7f);
        // Set on every show, replacing the previous listener, so full alpha returns however the
        // popup is dismissed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(context, 1f);
            }
        });
        return popupWindow;
    }

    private void setBackgroundAlpha(Context context, float alpha) {
        // Other contexts show the popup without any dimming.
        if (context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }
}
