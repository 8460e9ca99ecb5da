/*
 * Requests the message categories with a signed call that uses the token MainActivity holds, and
 * the MsgTypeView callback either fills the RecyclerView or shows the empty-state layout. Opening
 * a category goes through startActivityForResult, so its RESULT_OK can trigger the same request
 * again. An expired token is broadcast rather than handled here.
 */
package com.zalsalix.ljh.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.common.BaseActivity;
import com.zalsalix.ljh.activity.message.MsgListAty;
import com.zalsalix.ljh.adapter.BaseRecyclerAdapter;
import com.zalsalix.ljh.adapter.MsgAdp;
import com.zalsalix.ljh.model.bean.MsgBean;
import com.zalsalix.ljh.presenter.MsgTypePresenter;
import com.zalsalix.ljh.presenter.impl.MsgTypePresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.message.MsgTypeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息中心：各消息类型及未读数，点一行进入该类型的消息列表，返回时刷新未读数。
 */
public class MessageAty extends BaseActivity implements MsgTypeView {

    /**
     * Filled by ButterKnife.bind in onCreate, so these fields are null until setContentView and
     * bind have run.
     */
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
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private Context mContext;
    private MsgTypePresenter presenter;
    private CustomProgressDialog progressDialog;
    private MsgAdp adapter;
    /**
     * Shared by row clicks and the token broadcast; each use replaces it with a new Intent.
     */
    private Intent intent;
    /**
     * Passed to startActivityForResult for MsgListAty; onActivityResult here looks only at
     * resultCode.
     */
    private static final int REQUEST_CODE = 34;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // bind must follow setContentView so the @BindView ids can be found, and must come before
        // initView, which uses those fields.
        ButterKnife.bind(this);
        mContext = this;

        initView();
        initData();
    }

    private void initView() {
        presenter = new MsgTypePresenterImpl(this);
        progressDialog = new CustomProgressDialog(mContext, R.style.loading_dialog);
        tvTopTitle.setText("消息中心");
        rvMessage.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * 消息类型及未读数，sign 最后放入。
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("no", BaseUrlUtil.NO);
        // Read from MainActivity's static field, so it is whatever MainActivity last loaded, and
        // it is still null if no MainActivity has run in this process.
        map.put("token", MainActivity.token);
        map.put("random", StringUtil.random());
        map.put("method", BaseUrlUtil.getMsgType);
        String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
        map.put("sign", sign);
        presenter.getMsg(BaseUrlUtil.URL, map);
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
        // hide keeps the dialog for the next request; onDestroy cancels it.
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    @Override
    public void onError() {
        toastNotifyShort("网络开小差啦，请重试！");
    }

    @Override
    public void onMsgDataCallBack(String response) {
        Log.e("cwj", "消息类型回调: " + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                MsgBean bean = JsonUtil.parseJsonWithGson(response, MsgBean.class);
                final List<MsgBean.DataBean.ListBean> list = bean.getData().getList();
                // A null list and an empty list both hide the RecyclerView and show llNoData.
                if (list != null && list.size() > 0) {
                    rvMessage.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                    // Each successful reply builds a new adapter and listener, so a reload after
                    // MsgListAty replaces the old list rather than updating it.
                    adapter = new MsgAdp(mContext, list);
                    rvMessage.setAdapter(adapter);
                    adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View itemView, int pos) {
                            // MsgListAty 返回 RESULT_OK 时刷新未读数
                            intent = new Intent(mContext, MsgListAty.class);
                            // list is final so the handler can read the tapped row at pos; title
                            // takes that row's type name and mid takes its type.
                            intent.putExtra("title", list.get(pos).getType_name());
                            intent.putExtra("mid", list.get(pos).getType());
                            startActivityForResult(intent, REQUEST_CODE);
                        }
                    });
                } else {
                    rvMessage.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
            } else if (status == BaseUrlUtil.UN_TOKEN) {
                // Same expired-token handling as MainActivity: broadcast
                // BaseUrlUtil.SERVICE_ACTION and let its receiver act.
                intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e) {
            // Malformed replies are only logged, and the screen keeps whatever it showed before.
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK, whatever the request code, sends the category request again; any other
        // result leaves the list as it is.
        if (resultCode == RESULT_OK) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
