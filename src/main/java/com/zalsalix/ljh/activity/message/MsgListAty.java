/*
 * Shows one category of messages as a paged list and lets the user mark the whole category read.
 * onCreate binds the views, builds the presenter and progress dialog, reads the title and category
 * id from the launching intent, and then requests page 1. The presenter reports back through
 * onMsgListCallBack, onSetReadCallBack and onError. The fields flag and page carry state between
 * these calls: when flag is true the next list response replaces the adapter, and when it is false
 * the response is appended after a load-more scroll. Tapping an item opens the detail screen for a
 * result, and a RESULT_OK back from it reloads from page 1.
 */
package com.zalsalix.ljh.activity.message;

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
import com.zalsalix.ljh.activity.MainActivity;
import com.zalsalix.ljh.activity.common.BaseActivity;
import com.zalsalix.ljh.adapter.BaseLoadMoreHeaderAdapter;
import com.zalsalix.ljh.adapter.MsgListAdp;
import com.zalsalix.ljh.model.bean.MsgListBean;
import com.zalsalix.ljh.presenter.MsgListPresenter;
import com.zalsalix.ljh.presenter.impl.MsgListPresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.DialogUtil;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.message.MsgListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgListAty extends BaseActivity implements MsgListView {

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

    @BindView(R.id.rv_msg_list)
    RecyclerView rvMsgList;
    @BindView(R.id.ll_msg_list_set_read)
    LinearLayout llMsgListSetRead;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Reused both for the outgoing detail intent and for the session-expired broadcast.
     */
    private Intent intent;

    private Context mContext;
    private MsgListPresenter presenter;
    private CustomProgressDialog progressDialog;
    private MsgListAdp msgListAdp;
    /**
     * Message category id from the launching intent, sent as the type parameter when listing and
     * when marking read.
     */
    private String mid;
    /**
     * page is 1-based and is sent as p; each request asks for 15 messages.
     */
    private int page = 1, pagesize = 15;
    private String title;
    /**
     * True when the next list response should rebuild the adapter from scratch (first load, after
     * mark-all-read, after returning from detail); false while load-more pages are being appended.
     */
    private boolean flag = true;
    /**
     * allMsgList accumulates the pages shown and is what item clicks look up; msgList holds only
     * the most recently received page.
     */
    private List<MsgListBean.DataBean.ListBean> allMsgList, msgList;
    private MsgListBean msgListBean;
    /**
     * Passed when opening the detail screen; onActivityResult does not compare it, so any
     * RESULT_OK result triggers a reload.
     */
    private static final int REQUEST_CODE = 33;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_list);
        ButterKnife.bind(this);

        mContext = this;

        // initView must run first, because it creates the presenter and reads mid, and initData
        // uses both.
        initView();
        initData();

    }

    private void initView() {
        progressDialog = new CustomProgressDialog(this, R.style.loading_dialog);
        presenter = new MsgListPresenterImpl(this);
        rvMsgList.setLayoutManager(new LinearLayoutManager(mContext));

        title = getIntent().getStringExtra("title");
        tvTopTitle.setText(title);
        mid = getIntent().getStringExtra("mid");

    }

    /**
     * Builds the signed request for the current page and category and hands it to the presenter;
     * the answer arrives later in onMsgListCallBack or onError. Callers set page and flag
     * beforehand, for example page 1 with flag true for a fresh load, or page 2 with flag false
     * after the first scroll to the end.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("no", BaseUrlUtil.NO);
        map.put("token", MainActivity.token);
        // A fresh random value for each request, included among the signed parameters.
        map.put("random", StringUtil.random());

        map.put("method", BaseUrlUtil.getMsgList);
        map.put("type", mid);
        map.put("p", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));

        // The signature is computed over every parameter added so far and only then stored, so the
        // sign entry is never part of what it signs.
        String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
        map.put("sign", sign);

        presenter.getMsgList(BaseUrlUtil.URL, map);
    }

    /**
     * Asks the server to mark every message of this category read, using the same signing steps as
     * initData but without paging parameters.
     */
    private void setRead() {
        Map<String, String> map = new HashMap<>();
        map.put("no", BaseUrlUtil.NO);
        map.put("token", MainActivity.token);
        map.put("random", StringUtil.random());

        map.put("type", mid);
        map.put("method", BaseUrlUtil.readTypemsg);

        String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
        map.put("sign", sign);

        presenter.getSetRead(BaseUrlUtil.URL, map);
    }

    @Override
    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            // hide keeps the dialog for reuse; it is only cancelled and dropped in onDestroy.
            progressDialog.hide();
        }
    }

    @Override
    public void onError() {
        toastNotifyShort("网络开小差啦，请重试！");
        // Only load-more failures (flag false) are rolled back; a failed fresh load leaves page at
        // 1.
        if (!flag) {
            // the failed page is asked for again on the next scroll
            page--;
            msgListAdp.setLoading(false);
        }
    }

    @Override
    public void onMsgListCallBack(String response) {
        Log.e("cwj", "消息列表回调: " + response);
        // A missing status or message key throws JSONException, which is only printed, so the
        // screen stays as it was.
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                msgListBean = JsonUtil.parseJsonWithGson(response, MsgListBean.class);
                // total counts the messages in the whole category; when it is 0, the empty-state
                // view is shown in place of the list.
                if (msgListBean.getData().getTotal() > 0) {
                    msgList = msgListBean.getData().getList();
                    // Fresh load: a new adapter and new listeners are installed, replacing
                    // whatever pages were shown before.
                    if (flag) {
                        allMsgList = msgList;
                        msgListAdp = new MsgListAdp(mContext, rvMsgList, msgList, R.layout.list_item_msg_list);
                        rvMsgList.setAdapter(msgListAdp);
                        addListener();
                    } else {
                        // An empty load-more page means nothing lies beyond the previous page, so
                        // instead of appending, the footer text is changed to say everything is
                        // loaded.
                        if (msgList.size() > 0) {
                            allMsgList.addAll(msgList);
                            msgListAdp.addAll(msgList);
                            msgListAdp.setLoading(false);
                        } else {
                            msgListAdp.setProgressViewText("已加载全部数据");
                        }
                    }
                } else {
                    rvMsgList.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }

            } else if (status == BaseUrlUtil.UN_TOKEN) {
                intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Called after each fresh adapter is built, since every new MsgListAdp starts without these
     * listeners.
     */
    private void addListener() {
        msgListAdp.setOnLoadMoreListener(new BaseLoadMoreHeaderAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the next response as an appended page; for example, after page 1 the
                // scroll requests page 2.
                flag = false;
                page++;

                initData();
            }
        });
        msgListAdp.setOnItemClickListener(new BaseLoadMoreHeaderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                intent = new Intent(mContext, MsgDetailAty.class);
                // SINGLE_TOP reuses an existing detail screen if one is already at the top of the
                // stack, instead of creating another.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("msg_id", allMsgList.get(position + 1).getMsg_id());
                intent.putExtra("title", title);
                // Started for a result so that returning with RESULT_OK reloads the list from page
                // 1 (see onActivityResult).
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
        msgListAdp.setonLongItemClickListener(new BaseLoadMoreHeaderAdapter.onLongItemClickListener() {
            @Override
            public void onLongItemClick(View view, int postion) {

            }
        });

    }

    @Override
    public void onSetReadCallBack(String response) {
        Log.e("cwj", "全部设为已读: " + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                // After marking read, the list is reloaded from page 1 with a new adapter, so read
                // states come fresh from the server.
                flag = true;
                page = 1;
                initData();

            } else if (status == BaseUrlUtil.UN_TOKEN) {
                intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    @OnClick({R.id.ll_msg_list_set_read, R.id.btn_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_msg_list_set_read:
                // The request is sent only after the user confirms; choosing no does nothing.
                DialogUtil.showQuestionDialog(mContext, R.mipmap.logo, "温馨提示", "是否全部设为已读？", new DialogUtil.OnClickYesListener() {
                    @Override
                    public void onClickYes() {
                        setRead();
                    }
                }, new DialogUtil.OnClickNoListener() {
                    @Override
                    public void onClickNo() {

                    }
                });
                break;
            case R.id.btn_top_back:
                // Both exits, this button and the system back key, report RESULT_OK to the screen
                // that started this one.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Resetting page and flag makes the reload rebuild the adapter rather than append to it.
        if (resultCode == RESULT_OK) {
            flag = true;
            page = 1;
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling releases the dialog window, and setting it to null turns any later
        // showLoading or hideLoading call into a no-op.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
