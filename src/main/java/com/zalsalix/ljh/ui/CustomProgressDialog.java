/*
 * The layout is set and its views found in the constructor, so setMessage works before show(). The
 * one-argument constructor applies the loading_dialog style.
 */
package com.zalsalix.ljh.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalsalix.ljh.R;

/**
 * 加载中对话框：转圈加一行文字，点外面不消失。
 */
public class CustomProgressDialog extends Dialog {

    private TextView tvMsg;
    private ProgressBar progressBar;

    public CustomProgressDialog(Context context) {
        this(context, R.style.loading_dialog);
    }

    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_loading_progress);
        tvMsg = (TextView) findViewById(R.id.tv_loading_msg);
        progressBar = (ProgressBar) findViewById(R.id.pb_loading);
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(String message) {
        tvMsg.setText(message);
    }

    /**
     * Only subclasses can reach the bar; outside callers get setMessage alone.
     */
    protected ProgressBar getProgressBar() {
        return progressBar;
    }
}
