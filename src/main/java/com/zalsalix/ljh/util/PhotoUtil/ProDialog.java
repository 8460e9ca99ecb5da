/*
 * Extends CustomProgressDialog with a spinner toggle that returns the dialog, so calls chain like
 * setProgressBar(false).showProDialog().
 */
package com.zalsalix.ljh.util.PhotoUtil;

import android.app.Activity;
import android.view.View;

import com.zalsalix.ljh.ui.CustomProgressDialog;

/**
 * 处理图片时的进度框，可显示/隐藏转圈，文字用setMessage设置。
 */
public class ProDialog extends CustomProgressDialog {

    public ProDialog(Activity activity) {
        super(activity);
    }

    public ProDialog setProgressBar(boolean show) {
        // GONE, not INVISIBLE, so a hidden spinner takes no space.
        getProgressBar().setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public void showProDialog() {
        show();
    }

    public void closeProDialog() {
        dismiss();
    }
}
