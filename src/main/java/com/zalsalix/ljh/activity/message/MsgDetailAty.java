/*
 * Shows one message's title, time and content, fetched from the server by msg_id. onCreate binds
 * the views, initView creates the presenter and reads the "title" and "msg_id" extras, and
 * initData then sends a signed request. The presenter answers through onMsgDetailCallBack, which
 * fills the three text views, broadcasts SERVICE_ACTION when the token has expired, or shows the
 * server's message. Both ways back set RESULT_OK before finishing.
 */
package com.zalsalix.ljh.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.MainActivity;
import com.zalsalix.ljh.activity.common.BaseActivity;
import com.zalsalix.ljh.presenter.MsgDetailPresenter;
import com.zalsalix.ljh.presenter.impl.MsgDetailPresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.DateUtils;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.message.MsgDetailView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息详情：标题、时间和内容。读取后服务端将其标为已读，所以返回时给列表 RESULT_OK 刷新。
 */
public class MsgDetailAty extends BaseActivity implements MsgDetailView {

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
    @BindView(R.id.tv_msg_detail_title)
    TextView tvMsgDetailTitle;
    @BindView(R.id.tv_msg_detail_time)
    TextView tvMsgDetailTime;
    @BindView(R.id.tv_msg_detail_content)
    TextView tvMsgDetailContent;

    private Context mContext;
    private MsgDetailPresenter presenter;
    private CustomProgressDialog progressDialog;
    private Intent intent;
    private String msgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_detail);
        ButterKnife.bind(this);
        mContext = this;

        // initView must run first, because initData reads msgId and calls the presenter, and both
        // are assigned there.
        initView();
        initData();
    }

    private void initView() {
        presenter = new MsgDetailPresenterImpl(this);
        progressDialog = new CustomProgressDialog(mContext, R.style.loading_dialog);
        tvTopTitle.setText(getIntent().getStringExtra("title"));
        msgId = getIntent().getStringExtra("msg_id");
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("no", BaseUrlUtil.NO);
        map.put("token", MainActivity.token);
        map.put("random", StringUtil.random());
        map.put("method", BaseUrlUtil.getMsgDetail);
        map.put("msg_id", msgId);
        // The signature is built from every entry put so far plus BaseUrlUtil.KEY, and only then
        // added under "sign", so "sign" is not part of its own input. Any parameter added after
        // this line would not be covered by it.
        String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
        map.put("sign", sign);
        presenter.getMsgDetail(BaseUrlUtil.URL, map);
    }

    @OnClick(R.id.btn_top_back)
    public void onViewClicked() {
        // RESULT_OK is set on every exit, whether or not the detail loaded, so the caller's
        // refresh does not depend on the outcome of the request.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // onDestroy sets the dialog to null, so a hide that comes after destruction is skipped
        // rather than throwing.
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    @Override
    public void onError() {
        toastNotifyShort("网络开小差啦，请重试！");
    }

    @Override
    public void onMsgDetailCallBack(String response) {
        Log.e("cwj", "消息详情回调: " + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            // The status picks one of three outcomes. STATUS fills the views from "data". UN_TOKEN
            // sends the SERVICE_ACTION broadcast and shows no toast. Any other value shows the
            // server's "message". A body that is not JSON, or lacks one of the keys, lands in the
            // catch and leaves the views unchanged.
            if (status == BaseUrlUtil.STATUS) {
                JSONObject data = temp.getJSONObject("data");
                tvMsgDetailTitle.setText(data.getString("title"));
                // The raw "add_time" string is not shown; DateUtils.time formats it first.
                tvMsgDetailTime.setText(DateUtils.time(data.getString("add_time")));
                tvMsgDetailContent.setText(data.getString("content"));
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
        if (progressDialog != null) {
            // The dialog is cancelled and then dropped, so hideLoading treats it as gone from here
            // on.
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
