/*
 * The top back button and the done button share one click handler, and onBackPressed is overridden
 * the same way, so a caller that used startActivityForResult gets RESULT_OK whichever way the user
 * leaves.
 */
package com.zalsalix.ljh.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.common.BaseActivity;

/**
 * 提交成功页：显示传入的提示文字；完成或返回都以 RESULT_OK 结束，调用方据此刷新。
 */
public class SupportSuccessActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvTopTitle;
    private TextView tvSupportSuccessContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_success);

        initView();
    }

    private void initView() {
        tvTopTitle = findView(R.id.tv_top_title);
        tvSupportSuccessContent = findView(R.id.tv_support_success_content);
        tvTopTitle.setText("提交成功");
        tvSupportSuccessContent.setText(getIntent().getStringExtra("content"));
        findView(R.id.btn_top_back).setOnClickListener(this);
        findView(R.id.btn_support_success_done).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // setResult must come before finish for the caller to receive the result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this setResult and finish replace the default back handling.
        setResult(RESULT_OK);
        finish();
    }
}
