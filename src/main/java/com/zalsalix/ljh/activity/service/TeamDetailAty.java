/*
 * Shows one level of the user's team as a paged list fetched through TeamDetailPresenter, and lets
 * the user phone a member. onCreate builds the presenter and reads the "title" and "level" extras,
 * then initData sends a signed request; the presenter answers through showLoading, hideLoading,
 * onError and onTeamDetailCallBack. The first successful response creates the adapter and wires
 * its listeners, and each later load-more scroll raises page, clears flag and calls initData again
 * so that responses are appended. Tapping a row's call control stores that member's login name in
 * tel and goes through a permission check and a confirm dialog before dialing.
 */
package com.zalsalix.ljh.activity.service;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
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
import com.zalsalix.ljh.adapter.TeamDetailAdp;
import com.zalsalix.ljh.model.bean.TeamDetailBean;
import com.zalsalix.ljh.presenter.TeamDetailPresenter;
import com.zalsalix.ljh.presenter.impl.TeamDetailPresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.CallUtil;
import com.zalsalix.ljh.util.DialogUtil;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.service.TeamDetailView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 团队明细界面
 */

public class TeamDetailAty extends BaseActivity implements TeamDetailView {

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
    @BindView(R.id.rv_team_detail)
    RecyclerView rvTeamDetail;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private TeamDetailPresenter presenter;
    private CustomProgressDialog progressDialog;
    private Context mContext;
    private Intent intent;

    /**
     * Rows asked for per request, sent as "pagesize".
     */
    private int pagesize = 10;
    /**
     * 1-based page number sent as "p"; raised before each load-more request and lowered in onError
     * when that request fails.
     */
    private int page = 1;
    private String level;
    /**
     * Rows of the most recent response only; replaced on every successful callback.
     */
    private List<TeamDetailBean.DataBean.ResBean> teamList;
    private TeamDetailAdp teamDetailAdp;
    /**
     * True until the first load-more; tells onTeamDetailCallBack whether to build a new adapter or
     * append, and tells onError whether to roll page back.
     */
    private boolean flag = true;
    /**
     * All rows loaded so far, in display order; the call listener indexes it by adapter position
     * to find the number to dial.
     */
    private List<TeamDetailBean.DataBean.ResBean> allTeamList;
    /**
     * Number picked for calling, kept in a field because the permission result arrives later in a
     * separate callback.
     */
    private String tel;
    /**
     * Checked in doNext so that only this activity's own call-permission request opens the dial
     * prompt.
     */
    private static final int CALL_PHONE_REQUEST_CODE = 0x111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_detail);
        // Binding has to happen before initView, which uses tvTopTitle and rvTeamDetail.
        ButterKnife.bind(this);
        mContext = this;

        // initView must run first because initData calls the presenter it creates.
        initView();
        initData();
    }

    private void initView() {
        presenter = new TeamDetailPresenterImpl(this);
        progressDialog = new CustomProgressDialog(mContext, R.style.loading_dialog);
        rvTeamDetail.setLayoutManager(new LinearLayoutManager(mContext));

        String title = getIntent().getStringExtra("title");
        tvTopTitle.setText(title);
        level = getIntent().getStringExtra("level");
    }

    private void initData() {
        // "sign" is computed from every other entry plus BaseUrlUtil.KEY, so it is added last and
        // any entry put after it would not be covered. Example: the first call sends p=1 and
        // pagesize=10, and after two load-more scrolls it sends p=3.
        Map<String, String> map = new HashMap<>();
        map.put("no", BaseUrlUtil.NO);
        map.put("token", MainActivity.token);
        map.put("random", StringUtil.random());
        map.put("method", BaseUrlUtil.getLevelmember);
        map.put("level", getIntent().getStringExtra("level"));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("p", String.valueOf(page));
        String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
        map.put("sign", sign);
        presenter.getTeamDetail(BaseUrlUtil.URL, map);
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
        // flag is false only for load-more requests, so a failure on the first request leaves page
        // at 1.
        if (!flag) {
            // the failed page is asked for again on the next scroll
            page--;
            teamDetailAdp.setLoading(false);
        }
    }


    @Override
    public void onTeamDetailCallBack(String response) {
        Log.e("cwj", "团队明细回调: " + response);

        try {
            JSONObject temp = new JSONObject(response);
            // getInt and getString throw JSONException when a key is missing; the catch then
            // leaves the screen as it was.
            int status = temp.getInt("status");
            String message = temp.getString("message");

            if (status == BaseUrlUtil.STATUS) {
                // The response is parsed into the bean only after the status check passes.
                TeamDetailBean bean = JsonUtil.parseJsonWithGson(response, TeamDetailBean.class);
                teamList = bean.getData().getRes();
                // The server's count field, not the size of this page, decides between the list
                // and the empty placeholder.
                if (bean.getData().getCount() <= 0) {
                    rvTeamDetail.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    rvTeamDetail.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                    // On the first page the adapter is built on this page's list, and allTeamList
                    // refers to that same list object.
                    if (flag) {
                        allTeamList = teamList;
                        teamDetailAdp = new TeamDetailAdp(mContext, rvTeamDetail, teamList, R.layout.list_item_team_detail);
                        rvTeamDetail.setAdapter(teamDetailAdp);

                        // Listeners are attached once, right after the adapter they belong to is
                        // created.
                        addListener();
                    } else {
                        // An empty later page means nothing more to load: the footer text changes
                        // and setLoading(false) is not called.
                        if (teamList.size() > 0) {
                            allTeamList.addAll(teamList);
                            teamDetailAdp.addAll(teamList);
                            teamDetailAdp.setLoading(false);
                        } else {
                            teamDetailAdp.setProgressViewText("已加载全部数据");
                        }
                    }
                }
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

    public void addListener() {
        teamDetailAdp.setOnLoadMoreListener(new BaseLoadMoreHeaderAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Clearing flag before initData makes the coming response append instead of
                // replacing the list. Example: starting from page 1, the first scroll requests
                // p=2.
                flag = false;
                page++;
                initData();
            }
        });
        teamDetailAdp.setOnClickListener(new TeamDetailAdp.OnClickListener() {
            @Override
            public void onClickListener(View view, int pos) {
                // pos indexes allTeamList, so that list has to stay in step with the rows the
                // adapter shows; trim strips surrounding spaces before dialing.
                tel = allTeamList.get(pos).getLogin_name().trim();
                requestPermission();
            }
        });
        teamDetailAdp.setOnItemClickListener(new BaseLoadMoreHeaderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        teamDetailAdp.setonLongItemClickListener(new BaseLoadMoreHeaderAdapter.onLongItemClickListener() {
            @Override
            public void onLongItemClick(View view, int postion) {

            }
        });
    }

    @OnClick(R.id.btn_top_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 以下是拨打电话
     */
    public void requestPermission() {
        // Without CALL_PHONE this only asks the system, and the confirm dialog comes from doNext
        // once the result arrives; with it, the dialog opens at once and dials tel on yes.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_REQUEST_CODE);
        } else {
            DialogUtil.showQuestionDialog(mContext, R.mipmap.logo, "温馨提示", "前往拨打电话？", new DialogUtil.OnClickYesListener() {
                @Override
                public void onClickYes() {
                    new CallUtil(mContext).diallPhone(tel);
                }
            }, new DialogUtil.OnClickNoListener() {
                @Override
                public void onClickNo() {

                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        // A denied or cancelled request (empty grantResults) or a different request code does
        // nothing, and the user must tap the call control again.
        if (requestCode == CALL_PHONE_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            DialogUtil.showQuestionDialog(mContext, R.mipmap.logo, "温馨提示", "前往拨打电话？", new DialogUtil.OnClickYesListener() {
                @Override
                public void onClickYes() {
                    new CallUtil(mContext).diallPhone(tel);
                }
            }, new DialogUtil.OnClickNoListener() {
                @Override
                public void onClickNo() {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Setting the dialog to null lets hideLoading's null check skip a late presenter callback
        // after destroy.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }


}
