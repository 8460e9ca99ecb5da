/*
 * Shows the user's loan progress records as a list that loads more pages as the user scrolls.
 * onCreate binds the views, creates the presenter and loading dialog, and requests page 1 with a
 * signed parameter map. The presenter returns the raw JSON to onLoanProgressCallBack. There, flag
 * decides whether to build the adapter for a first load or to append a later page. The load-more
 * listener sets flag to false and advances page before each request, and onError steps page back
 * after a failed load-more.
 */
package com.zalsalix.ljh.activity.home;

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
import com.zalsalix.ljh.adapter.LoanProgressAdp;
import com.zalsalix.ljh.model.bean.LoanProgressBean;
import com.zalsalix.ljh.presenter.LoanProgressPresenter;
import com.zalsalix.ljh.presenter.impl.LoanProgressPresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.home.LoanProgressView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoanProgressAty extends BaseActivity implements LoanProgressView {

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
    @BindView(R.id.rv_loan_progress)
    RecyclerView rvLoanProgress;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private Context mContext;
    private LoanProgressPresenter presenter;
    private CustomProgressDialog progressDialog;
    /**
     * loanLlist holds only the most recently received page. allLoanLlist is set to the same
     * reference, not to a running total.
     */
    private List<LoanProgressBean.DataBean.UserDataBean> loanLlist, allLoanLlist;
    private LoanProgressAdp loanProgressAdp;

    /**
     * page is sent as "p" and starts at 1. Every request asks for 20 rows.
     */
    private int page = 1,pagesize = 20;
    /**
     * Stays true until the first load-more fires. After that, every response, including a repeat
     * after an error, is treated as a page to append.
     */
    private boolean flag = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_progress);
        // Must run before initView, which writes to tvTopTitle and rvLoanProgress.
        ButterKnife.bind(this);
        mContext = this;
        initView();
        initData();
    }

    private void initView() {
        presenter = new LoanProgressPresenterImpl(this);
        progressDialog = new CustomProgressDialog(this,R.style.loading_dialog);
        tvTopTitle.setText("借款进度");
        rvLoanProgress.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initData() {
        Map<String,String> map = new HashMap<>();
        map.put("no", BaseUrlUtil.NO);
        map.put("random",StringUtil.random());
        map.put("token",MainActivity.token);
        map.put("method",BaseUrlUtil.integralList);
        map.put("p", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        // The signature covers every parameter put so far. Any new parameter must be added before
        // this call, and sign itself is left out of its own input.
        String sign = StringUtil.Md5Str(map,BaseUrlUtil.KEY);
        map.put("sign",sign);
        presenter.getLoanProgress(BaseUrlUtil.URL,map);
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // Null-checked because onDestroy sets the dialog to null and a late callback may still
        // arrive.
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    @Override
    public void onError() {
        toastNotifyShort("网络开小差啦，请重试！");
        // Only a failed load-more is rolled back; a failed first load leaves page at 1. For
        // example, if page 2 fails, page returns to 1, and the next scroll raises it to 2 again.
        // setLoading(false) lets the adapter fire load-more again.
        if (!flag) {
            // the failed page is asked for again on the next scroll
            page--;
            loanProgressAdp.setLoading(false);
        }
    }

    @Override
    public void onLoanProgressCallBack(String response) {
        Log.e("cwj","借款进度回调: " + response);
        try {
            // status is read from a plain JSONObject before the Gson parse, so non-success
            // responses never go through the bean mapping.
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            if (status == BaseUrlUtil.STATUS) {
                LoanProgressBean bean = JsonUtil.parseJsonWithGson(response, LoanProgressBean.class);
                loanLlist = bean.getData().getUser_data();
                allLoanLlist=loanLlist;
                if (!flag) {
                    // On an appended page, an empty result ends paging. Only the footer text
                    // changes, and the adapter's loading state is left as it was.
                    if (loanLlist.size() > 0) {
                        loanProgressAdp.addAll(loanLlist);
                        loanProgressAdp.setLoading(false);
                    } else {
                        loanProgressAdp.setProgressViewText("已加载全部数据");
                    }
                } else {
                    // On the first load, the server's count decides the view. A positive count
                    // builds the adapter and its listeners; zero shows llNoData and hides the
                    // list.
                    if (bean.getData().getCount()>0){
                        loanProgressAdp = new LoanProgressAdp(mContext, rvLoanProgress, loanLlist, R.layout.list_item_loan_progress);
                        rvLoanProgress.setAdapter(loanProgressAdp);
                        loanProgressAdp.notifyDataSetChanged();
                        // Listeners attach only here, so load-more cannot start unless the first
                        // load returned data.
                        addListener();
                    }else {
                        llNoData.setVisibility(View.VISIBLE);
                        rvLoanProgress.setVisibility(View.GONE);
                    }

                }
            }else if (status == BaseUrlUtil.UN_TOKEN){
                // An expired-token status sends a broadcast with BaseUrlUtil.SERVICE_ACTION
                // instead of showing the server message.
                Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {
                toastNotifyShort(temp.getString("message"));
            }
        } catch (JSONException e) {
            // A malformed response is only printed. The list and the page counter stay unchanged.
            e.printStackTrace();
        }
    }

    private void addListener() {
        loanProgressAdp.setOnLoadMoreListener(new BaseLoadMoreHeaderAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // flag is set before initData so that the callback appends the result rather than
                // replacing the adapter.
                flag = false;
                page += 1;
                initData();
            }
        });
        // The item click and long-click listeners are set with empty bodies.
        loanProgressAdp.setOnItemClickListener(new BaseLoadMoreHeaderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        loanProgressAdp.setonLongItemClickListener(new BaseLoadMoreHeaderAdapter.onLongItemClickListener() {
            @Override
            public void onLongItemClick(View view, int postion) {

            }
        });
    }

    @OnClick(R.id.btn_top_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null){
            // The dialog is cancelled and then set to null, which is what hideLoading's null check
            // relies on.
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
