/*
 * Shows a confirm dialog through one lazily created shared instance. The one-listener overload
 * forwards to the full overload with a null "no" listener, so a single builder path makes every
 * dialog. The "确定" button is always present, and the "取消" button is added only when a "no"
 * listener exists. Each button closes the dialog before it calls its listener.
 */
package com.zalsalix.ljh.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * 提示对话框：只有“确定”，或“确定”“取消”两个按钮。
 */
public class AlertDialogUtil {

    private static AlertDialogUtil instance;

    private AlertDialogUtil() {
    }

    public static AlertDialogUtil getInstance() {
        // The second null check inside the lock keeps two threads that both passed the first check
        // from each creating an instance.
        if (instance == null) {
            synchronized (AlertDialogUtil.class) {
                if (instance == null) {
                    instance = new AlertDialogUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 只有“确定”按钮
     *
     * @param cancelable false时返回键和点外面都不能关闭
     */
    public void showDialog(Context context, String title, String message,
                                  OnClickYesListener yesListener, boolean cancelable) {
        // Passing null here leaves the full overload with only the positive button.
        showDialog(context, title, message, yesListener, null, cancelable);
    }

    /**
     * noListener不为null时多一个“取消”按钮
     */
    public void showDialog(Context context, String title, String message,
                                  final OnClickYesListener yesListener,
                                  final OnClickNoListener noListener, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the callback runs, so a listener that
                        // opens another dialog does not stack it on top of this one.
                        dialog.dismiss();
                        if (yesListener != null) {
                            yesListener.onClickYes();
                        }
                    }
                });
        // The negative button is added only when a listener exists, so callers control the button
        // count with this single argument.
        if (noListener != null) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    noListener.onClickNo();
                }
            });
        }
        // show() both creates and displays the dialog, so the builder needs no separate create()
        // call.
        builder.show();
    }

    public interface OnClickYesListener {
        void onClickYes();
    }

    public interface OnClickNoListener {
        void onClickNo();
    }
}
