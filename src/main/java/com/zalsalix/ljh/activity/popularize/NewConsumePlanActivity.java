/*
 * Sets up the screen for a new consumption plan. On creation it inflates the layout, binds the
 * views, creates the presenter and loading dialog, and sets the title and the right-hand button
 * text. The presenter reports back through the NewConsumePlanView methods, which show or hide the
 * dialog, toast a request failure, or log the reply text. Clicks on the back and right buttons,
 * the four option rows and the preview button all go to one handler that switches on the view id.
 */
package com.zalsalix.ljh.activity.popularize;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.common.BaseActivity;
import com.zalsalix.ljh.presenter.NewConsumePlanPresenter;
import com.zalsalix.ljh.presenter.impl.NewConsumePlanPresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.view.popularize.NewConsumePlanView;

/**
 * Implements NewConsumePlanView so the presenter built in init can report loading state and
 * replies to this screen.
 */
public class NewConsumePlanActivity extends BaseActivity implements NewConsumePlanView {


    @BindView(R.id.btn_top_back)
    LinearLayout btnTopBack;
    @BindView(R.id.btn_top_right)
    LinearLayout btnTopRight;
    @BindView(R.id.tv_new_plan_num)
    TextView tvNewPlanNum;
    @BindView(R.id.ll_new_plan_num)
    LinearLayout llNewPlanNum;
    @BindView(R.id.et_new_plan_money)
    EditText etNewPlanMoney;
    @BindView(R.id.tv_new_plan_start_date)
    TextView tvNewPlanStartDate;
    @BindView(R.id.ll_new_plan_start_date)
    LinearLayout llNewPlanStartDate;
    @BindView(R.id.tv_new_plan_end_date)
    TextView tvNewPlanEndDate;
    @BindView(R.id.ll_new_plan_end_date)
    LinearLayout llNewPlanEndDate;
    @BindView(R.id.tv_new_plan_interval)
    TextView tvNewPlanInterval;
    @BindView(R.id.ll_new_plan_interval)
    LinearLayout llNewPlanInterval;
    @BindView(R.id.et_new_plan_pwd)
    EditText etNewPlanPwd;
    @BindView(R.id.btn_new_plan_preview)
    TextView btnNewPlanPreview;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;

    private Context mContext;
    /**
     * Created in init and dismissed in onDestroy; hideLoading only hides it between requests.
     */
    private CustomProgressDialog loadingDialog;
    private NewConsumePlanPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_consume_plan);
        // bind must run before init, which writes to tvTopRight and tvTopTitle.
        ButterKnife.bind(this);
        mContext = this;
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(loadingDialog != null)
        {
            loadingDialog.dismiss();
        }
    }

    private void init() {
        // Passes this screen as the view, so presenter callbacks arrive in the methods below.
        presenter = new NewConsumePlanPresenterImpl(this);
        loadingDialog = new CustomProgressDialog(this,R.style.loading_dialog);
        tvTopRight.setText("\u63d0\u4ea4");
        tvTopTitle.setText("\u65b0\u589e\u6d88\u8d39\u8ba1\u5212");
    }

    @OnClick({R.id.btn_top_back, R.id.btn_top_right, R.id.ll_new_plan_num, R.id.ll_new_plan_start_date, R.id.ll_new_plan_end_date, R.id.ll_new_plan_interval, R.id.btn_new_plan_preview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_back:
                break;
            case R.id.btn_top_right:
                break;
            case R.id.ll_new_plan_num:
                break;
            case R.id.ll_new_plan_start_date:
                break;
            case R.id.ll_new_plan_end_date:
                break;
            case R.id.ll_new_plan_interval:
                break;
            case R.id.btn_new_plan_preview:
                break;
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // hide rather than dismiss, so the same dialog instance can be shown again for the next
        // request.
        loadingDialog.hide();
    }

    @Override
    public void showError() {
        // Shows a fixed failure text for any request error, with no detail taken from the reply.
        toastNotifyShort("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01");
    }

    @Override
    public void setDate(String info) {
        Log.d("cwj", "setDate: ");
    }

    @Override
    public void setAddPlan(String info) {
        Log.d("cwj", "setAddPlan: \u65b0\u589e\u6d88\u8d39\u8ba1\u5212\uff1a" + info);

    }
}
