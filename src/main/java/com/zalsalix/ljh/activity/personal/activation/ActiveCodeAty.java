/*
 * Shows the activation-code home screen of the personal center and sends each tap on to the next
 * screen. onCreate binds the layout's views through ButterKnife and sets the title. onViewClicked
 * then either opens MyActivationCodeAty, or opens CreateAndTranferAty with a "title" extra that
 * picks which of that screen's two modes it runs.
 */
package com.zalsalix.ljh.activity.personal.activation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.common.BaseActivity;

/**
 * @describe :个人中心-》激活码首页
 */

public class ActiveCodeAty extends BaseActivity {

    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.btn_top_back)
    LinearLayout btnTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.btn_top_right)
    LinearLayout btnTopRight;
    @BindView(R.id.btn_my_activation_code)
    LinearLayout btnMyActivationCode;
    @BindView(R.id.btn_gene_activation_code)
    LinearLayout btnGeneActivationCode;
    @BindView(R.id.btn_assignment)
    LinearLayout btnAssignment;
    /**
     * Rebuilt for each navigation and only used until startActivity is called.
     */
    private Intent intent;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_code);
        // The bind must come after setContentView, because it looks up views in the layout that
        // call just set. initView writes to tvTopTitle, so it must come after the bind.
        ButterKnife.bind(this);
        mContext = this;
        initView();
    }

    private void initView() {
        tvTopTitle.setText("激活码");
    }

    @OnClick({R.id.btn_top_back, R.id.btn_top_right, R.id.btn_my_activation_code, R.id.btn_gene_activation_code, R.id.btn_assignment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_back:
                finish();
                break;
            case R.id.btn_my_activation_code://我的激活码
                intent = new Intent(mContext, MyActivationCodeAty.class);
                // If the target screen is already on top of the task, it is reused rather than
                // stacked again.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            case R.id.btn_gene_activation_code://生成激活码
                intent = new Intent(mContext, CreateAndTranferAty.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // This text must match exactly the literal that CreateAndTranferAty.initView
                // compares against, or that screen sets up neither mode.
                intent.putExtra("title", "生成激活码");
                startActivity(intent);
                break;
            case R.id.btn_assignment://激活码库存
                intent = new Intent(mContext, CreateAndTranferAty.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // The same screen is opened here, and this second literal is what puts it in
                // transfer mode.
                intent.putExtra("title", "激活码库存");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
