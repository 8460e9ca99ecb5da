/*
 * Shows the signed-in user's credit-score history as a paged list. onCreate binds the views and
 * builds the presenter and loading dialog, and initData posts a signed request for page 1. The
 * presenter answers through showLoading, hideLoading, onError and onCreditIntegralsCallBack. The
 * flag field separates the first load, which creates the adapter or shows the empty view, from
 * load-more requests, which the adapter's listener starts by clearing flag and raising page. Once
 * a load-more has run, flag stays false for as long as the screen lives.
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
import com.zalsalix.ljh.adapter.CreditIntegralsAdp;
import com.zalsalix.ljh.model.bean.CreditIntegralsBean;
import com.zalsalix.ljh.presenter.CreditIntegralDetailPresenter;
import com.zalsalix.ljh.presenter.impl.CreditIntegralDetailPresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.home.CreditIntegralDetailView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditIntegralDetailAty extends BaseActivity implements CreditIntegralDetailView {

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
    @BindView(R.id.rv_credit_integral)
    RecyclerView rvCreditIntegral;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private Context mContext;
    private CreditIntegralDetailPresenter presenter;
    private CustomProgressDialog progressDialog;
    private CreditIntegralsAdp adp;
    private List<CreditIntegralsBean.DataBean.UserDataBean> list;
    /**
     * 1-based page number, sent as p.
     */
    private int page = 1;
    /**
     * Page size, sent as pagesize with every request.
     */
    private int pagesize = 20;
    /**
     * Stays true until the first load-more. It decides between creating the adapter and adding to
     * it.
     */
    private boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_integral_detail);
        ButterKnife.bind(this);
        mContext = this;
        initView();
        initData();
    }

    private void initView() {
        presenter = new CreditIntegralDetailPresenterImpl(this);
        progressDialog = new CustomProgressDialog(this, R.style.loading_dialog);
        tvTopTitle.setText("信用分明细");
        rvCreditIntegral.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("no", BaseUrlUtil.NO);
        map.put("random", StringUtil.random());
        map.put("token", MainActivity.token);
        map.put("method", BaseUrlUtil.xyIntegral);
        // The page counter goes up with each load-more and back down when one fails. After two
        // load-mores this sends p=3.
        map.put("p", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        // Md5Str is given the map as it is filled so far, so a parameter put after this line is
        // not part of what the sign is built from.
        map.put("sign", StringUtil.Md5Str(map, BaseUrlUtil.KEY));
        presenter.getCreditIntegrals(BaseUrlUtil.URL, map);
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
        // On a first-load failure flag is still true and adp may still be null, so the adapter is
        // only touched when a load-more fails.
        if (!flag) {
            // the failed page is asked for again on the next scroll
            page--;
            adp.setLoading(false);
        }
    }

    @Override
    public void onCreditIntegralsCallBack(String response) {
        Log.e(TAG, "信用分明细回调: " + response);
        JSONObject temp = null;
        try {
            temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message =  temp.getString("message");
            // status must parse as an int. UN_TOKEN sends SERVICE_ACTION, which BaseActivity's
            // receiver turns into the forced-logout dialog while a screen is resumed. Any other
            // non-success status toasts message.
            if (status == BaseUrlUtil.STATUS) {
                CreditIntegralsBean bean = JsonUtil.parseJsonWithGson(response, CreditIntegralsBean.class);
                list = bean.getData().getUser_data();
                if (flag) {
                    // count, not the list size, decides what is shown. With a count of 0 the
                    // RecyclerView is hidden, ll_no_data is shown, and no adapter or load-more
                    // listener is set up.
                    if (bean.getData().getCount() > 0) {
                        adp = new CreditIntegralsAdp(mContext, rvCreditIntegral, list, R.layout.list_item_profit);
                        rvCreditIntegral.setAdapter(adp);
                        adp.notifyDataSetChanged();
                        addListener();
                    } else {
                        rvCreditIntegral.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                    }

                } else {
                    // An empty later page marks the end of the data, and the footer text changes
                    // to say everything is loaded.
                    if (list.size() > 0 ) {
                        adp.addAll(list);
                        adp.setLoading(false);
                    } else {
                        adp.setProgressViewText("已加载全部数据");
                    }
                }
            } else if (status == BaseUrlUtil.UN_TOKEN) {
                Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e1) {
            // Malformed JSON or a missing key is printed and then handled as a failed request.
            e1.printStackTrace();
            onError();
        }
    }

    /**
     * Registered once, after the first page that has entries. Each load-more clears flag, raises
     * page and reuses initData, which builds a fresh random value and sign. The item click and
     * long-click handlers are empty.
     */
    private void addListener() {
        adp.setOnLoadMoreListener(new BaseLoadMoreHeaderAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                flag = false;
                page++;
                initData();
            }
        });
        adp.setOnItemClickListener(new BaseLoadMoreHeaderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

        });
        adp.setonLongItemClickListener(new BaseLoadMoreHeaderAdapter.onLongItemClickListener() {
            @Override
            public void onLongItemClick(View view, int postion) {
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After cancel the field is set to null, so the null check in hideLoading skips any later
        // callback.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null ;
        }
    }

    /**
     * Connected to btn_top_back by the generated binding, through a debounced listener.
     */
    @OnClick(R.id.btn_top_back)
    public void onViewClicked() {
        finish();
    }
}
