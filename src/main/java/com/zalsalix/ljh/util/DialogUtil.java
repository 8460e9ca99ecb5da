/*
 * Shows a two-button question dialog through a single static method. A missing message turns the
 * title into the message. Both buttons dismiss first and then call their listener if one was
 * given.
 */
package com.zalsalix.ljh.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * 确认对话框：“确定”回调OnClickYesListener，“取消”回调OnClickNoListener。
 */
public class DialogUtil {

    /**
     * @param title   标题；message为null时它就是提示内容，标题用“提示”
     * @param message 提示内容，可为null
     */
    public static void showQuestionDialog(Context context, int iconRes, String title, String message,
                                          final OnClickYesListener yesListener,
                                          final OnClickNoListener noListener) {
        // For example, title "确认退出？" with a null message becomes title "提示" and message "确认退出？".
        if (message == null) {
            message = title;
            title = "提示";
        }
        // Cancelable is left at AlertDialog's default of true, so the back key or a tap outside
        // closes the dialog without calling either listener.
        new AlertDialog.Builder(context)
                .setIcon(iconRes)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Both listeners are optional, so a null one just closes the dialog.
                        if (yesListener != null) {
                            yesListener.onClickYes();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (noListener != null) {
                            noListener.onClickNo();
                        }
                    }
                })
                .show();
    }

    public interface OnClickYesListener {
        void onClickYes();
    }

    public interface OnClickNoListener {
        void onClickNo();
    }
}
