/*
 * Shows the user's team summary: four counts and a list of groups, loaded once in onCreate through
 * TeamsPresenter with a signed request. The presenter answers through showLoading, hideLoading,
 * onError and onTeamsCallBack. A successful response fills the counters and builds a new TeamsAdp.
 * Tapping a row opens TeamDetailAty and passes that row's name as "title" and its level as
 * "level", which the detail screen uses for its header and to request that level's members.
 */
package com.zalsalix.ljh.activity.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.MainActivity;
import com.zalsalix.ljh.activity.common.BaseActivity;
import com.zalsalix.ljh.adapter.BaseRecyclerAdapter;
import com.zalsalix.ljh.adapter.TeamsAdp;
import com.zalsalix.ljh.model.bean.TeamsBean;
import com.zalsalix.ljh.presenter.TeamsPresenter;
import com.zalsalix.ljh.presenter.impl.TeamsPresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.ui.CustomRecycleView;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.service.TeamsView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的团队页面
 */
public class TeamsAty extends BaseActivity implements TeamsView {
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
    @BindView(R.id.tv_total_customer)
    TextView tvTotalCustomer;
    @BindView(R.id.tv_new_custom)
    TextView tvNewCustom;
    @BindView(R.id.rv_customer)
    CustomRecycleView rvCustomer;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.tv_direct_customer)
    TextView tvDirectCustomer;
    @BindView(R.id.tv_intermadate_customer)
    TextView tvIntermadateCustomer;

    private Context mContext;
    private TeamsPresenter presenter;
    private CustomProgressDialog progressDialog;
    private TeamsAdp adapter;
    /**
     * Reused both for launching the detail screen and for the token broadcast.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teams);
        ButterKnife.bind(this);
        mContext = this;

        initView();
        initData();
    }

    private void initView() {
        presenter = new TeamsPresenterImpl(this);
        progressDialog = new CustomProgressDialog(mContext, R.style.loading_dialog);
        tvTopTitle.setText("我的好友");
        rvCustomer.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * No paging entries are sent, so one request returns the whole summary. The sign is added last
     * because it is computed from the entries put before it.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("no", BaseUrlUtil.NO);
        map.put("token", MainActivity.token);
        map.put("random", StringUtil.random());
        map.put("method", BaseUrlUtil.getDownAll);
        String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
        map.put("sign", sign);
        presenter.getTeams(BaseUrlUtil.URL, map);
    }

    @OnClick(R.id.btn_top_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    @Override
    public void onError() {
        toastNotifyShort("网络开小差啦，请重试！");
    }


    @Override
    public void onTeamsCallBack(String response) {
        Log.e("cwj", "获取我的团队回调: " + response);

        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");

            if (status == BaseUrlUtil.STATUS) {
                // Declared final so the click listener below can read the list after this method
                // has returned.
                final TeamsBean bean = JsonUtil.parseJsonWithGson(response, TeamsBean.class);
                // Appending "" turns the value into a String, so setText uses its text overload
                // whatever numeric type the getter returns.
                tvTotalCustomer.setText(bean.getData().getAll_num() + "");
                tvNewCustom.setText(bean.getData().getToday_all() + "");
                tvDirectCustomer.setText(bean.getData().getDir_num() + "");
                tvIntermadateCustomer.setText(bean.getData().getIndir_num() + "");

                // Each successful response replaces any earlier adapter with a new one.
                adapter = new TeamsAdp(mContext, bean.getData().getData());
                rvCustomer.setAdapter(adapter);

                adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int pos) {
                        intent = new Intent(mContext, TeamDetailAty.class);
                        // pos indexes the same list that was handed to the adapter, so the extras
                        // match the row that was tapped.
                        intent.putExtra("title", bean.getData().getData().get(pos).getName());
                        intent.putExtra("level", bean.getData().getData().get(pos).getLevel());
                        startActivity(intent);
                    }
                });
            } else if (status == BaseUrlUtil.UN_TOKEN) {
                intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Setting the dialog to null lets hideLoading skip a callback that arrives after destroy.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
