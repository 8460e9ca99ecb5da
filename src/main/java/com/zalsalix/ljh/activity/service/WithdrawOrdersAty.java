/*
 * Shows one paged list of account records, either withdrawal records or collection records
 * depending on the "type" intent extra, titled from the "title" extra. onCreate binds the views,
 * builds the presenter and requests page 1. The presenter answers through the OrdersView methods.
 * A good response is parsed into the bean for the current type and either creates the list adapter
 * on the first load or appends to it on later pages. The flag and page fields are shared by the
 * load-more listener, the response callback and the error handler, and tell them whether a request
 * is the first page or a follow-up.
 */
package com.zalsalix.ljh.activity.service;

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
import com.zalsalix.ljh.adapter.OrdersAdp;
import com.zalsalix.ljh.adapter.WithdrawOrderAdp;
import com.zalsalix.ljh.model.bean.OrdersBean;
import com.zalsalix.ljh.model.bean.WithdrawOrderBean;
import com.zalsalix.ljh.presenter.OrdersPresenter;
import com.zalsalix.ljh.presenter.impl.OrdersPresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.home.OrdersView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OrdersView so the presenter can push the loading state and raw JSON responses back to
 * this screen.
 */
public class WithdrawOrdersAty extends BaseActivity implements OrdersView {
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
    @BindView(R.id.rv_orders)
    RecyclerView rvOrders;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Set to this activity in onCreate and used for the dialog, layout manager and adapters.
     */
    private Context mContext;

    /**
     * At most the adapter matching type is ever created, and only after the first successful
     * non-empty response. Until then it is null, which is why onError and the callback check
     * before using it.
     */
    private WithdrawOrderAdp withdrawOrderAdp;
    private OrdersAdp ordersAdp;

    private OrdersPresenter presenter;
    /**
     * Sent as "p" in each request. It starts at 1 and goes up by one for each load-more.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * True while the first page is being requested. The first load-more sets it to false and it is
     * never set back, so it tells the callbacks whether to build the adapter or no-data view, or
     * to work on the existing list.
     */
    private boolean flag = true;
    /**
     * Read once in initView. It chooses the request method, the bean class and the adapter for the
     * whole life of the screen.
     */
    private String type;
    private CustomProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
        // Must run before initView, which uses tvTopTitle and rvOrders.
        ButterKnife.bind(this);
        mContext = this;
        // initView must come first because initData needs presenter and type.
        initView();
        initData();
    }

    private void initView() {
        progressDialog = new CustomProgressDialog(mContext, R.style.loading_dialog);
        presenter = new OrdersPresenterImpl(this);
        rvOrders.setLayoutManager(new LinearLayoutManager(mContext));
        tvTopTitle.setText(getIntent().getStringExtra("title"));
        type = getIntent().getStringExtra("type");
    }

    /**
     * Builds a signed request for the current page. It runs once from onCreate and again for each
     * load-more, so it always reads the latest page value.
     */
    private void initData() {
        String method = null;
        // Any other type, including a missing extra (null), falls through to the gathering method.
        if ("withdraw_orders".equals(type)) {
            method = BaseUrlUtil.present_record;
        } else {
            method = BaseUrlUtil.gathering;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("no", BaseUrlUtil.NO);
        map.put("random", StringUtil.random());
        map.put("method", method);
        map.put("token", MainActivity.token);
        map.put("p", String.valueOf(page));
        map.put("pagesize", String.valueOf(pageSize));
        // The sign is computed over the six entries before "sign" itself is added, so the
        // signature does not cover itself. Any new parameter must be put in the map before this
        // line.
        String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
        map.put("sign", sign);
        presenter.getOrders(BaseUrlUtil.URL, map);
    }

    @OnClick(R.id.btn_top_back)
    public void onViewClicked() {
        // Both the top back button and the system back key return RESULT_OK to the caller.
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
        // Checked because onDestroy sets progressDialog to null.
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    @Override
    public void onError() {
        toastNotifyShort("网络开小差啦，请重试！");
        // Only a failed load-more rolls page back and clears the adapter's loading state so a
        // later scroll can trigger again. A failed first load leaves page at 1 and shows only the
        // toast.
        if (!flag) {
            // the failed page is asked for again on the next scroll
            page--;
            if (withdrawOrderAdp != null) {
                withdrawOrderAdp.setLoading(false);
            }
            if (ordersAdp != null) {
                ordersAdp.setLoading(false);
            }
        }
    }

    @Override
    public void onOrdersCallBack(String response) {
        Log.e("cwj", "onOrdersCallBack: 账单：" + response);
        JSONObject temp;
        try {
            temp = new JSONObject(response);
            int status = temp.getInt("status");
            temp.getString("message");
            // A status equal to STATUS binds the data, UN_TOKEN broadcasts SERVICE_ACTION, and any
            // other status ends the list.
            if (status == BaseUrlUtil.STATUS) {
                if ("withdraw_orders".equals(type)) {
                    bindWithdrawOrdersData(response);
                } else {
                    bindOrdersData(response);
                }
            } else if (status == BaseUrlUtil.UN_TOKEN) {
                Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {
                // On the first page any other status shows the no-data view. On later pages it
                // shows end-of-data text in the existing adapter instead.
                if (flag) {
                    rvOrders.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    if (withdrawOrderAdp != null) {
                        withdrawOrderAdp.setProgressViewText("已加载全部数据");
                    }
                    if (ordersAdp != null) {
                        ordersAdp.setProgressViewText("已加载全部数据");
                    }

                }
            }
        } catch (JSONException e) {
            // A malformed response is only printed, and the screen is left as it was.
            e.printStackTrace();
        }
    }

    /**
     * Parses the response with Gson into OrdersBean and uses its count to decide between showing
     * rows and the no-data view.
     */
    private void bindOrdersData(String response) {
        OrdersBean bean = JsonUtil.parseJsonWithGson(response, OrdersBean.class);
        // When count is zero the list is hidden and the no-data view is shown, whether or not this
        // is the first page.
        if (bean.getData().getCount() > 0) {
            rvOrders.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            if (flag) {
                // The first load builds the adapter from this page's rows and attaches the
                // listeners once.
                ordersAdp = new OrdersAdp(mContext, rvOrders, bean.getData().getData(), R.layout.list_item_orders);
                rvOrders.setAdapter(ordersAdp);
                addListener();
            } else {
                // On a later page, an empty row list is shown as the end of data rather than
                // appended.
                if (bean.getData().getData().size() > 0) {
                    ordersAdp.addAll(bean.getData().getData());
                    ordersAdp.setLoading(false);
                } else {
                    ordersAdp.setProgressViewText("已加载全部数据");
                }
            }
        } else {
            rvOrders.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does the same as bindOrdersData but parses WithdrawOrderBean and uses its total field
     * instead of count.
     */
    private void bindWithdrawOrdersData(String response) {
        WithdrawOrderBean bean = JsonUtil.parseJsonWithGson(response, WithdrawOrderBean.class);
        if (bean.getData().getTotal() > 0) {
            rvOrders.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            if (flag) {
                withdrawOrderAdp = new WithdrawOrderAdp(mContext, rvOrders, bean.getData().getData(), R.layout.list_item_withdraw_orders);
                rvOrders.setAdapter(withdrawOrderAdp);
                addListener();
            } else {
                if (bean.getData().getData().size() > 0) {
                    withdrawOrderAdp.addAll(bean.getData().getData());
                    withdrawOrderAdp.setLoading(false);
                } else {
                    withdrawOrderAdp.setProgressViewText("已加载全部数据");
                }
            }
        } else {
            rvOrders.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called once, right after the adapter is created, and uses type to pick which adapter gets
     * the listeners.
     */
    private void addListener() {
        if ("withdraw_orders".equals(type)) {
            withdrawOrderAdp.setOnLoadMoreListener(new BaseLoadMoreHeaderAdapter.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // flag is cleared and page raised before initData builds the request. For
                    // example, after page 1 the request carries p=2, and the response is appended
                    // rather than replacing the list.
                    flag = false;
                    page++;
                    initData();
                }
            });
            withdrawOrderAdp.setOnItemClickListener(new BaseLoadMoreHeaderAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // An item click only logs its position, and a long click does nothing.
                    Log.e("cwj", "onItemClick: " + position);
                }
            });
            withdrawOrderAdp.setonLongItemClickListener(new BaseLoadMoreHeaderAdapter.onLongItemClickListener() {
                @Override
                public void onLongItemClick(View view, int postion) {
                }
            });
        } else {
            ordersAdp.setOnLoadMoreListener(new BaseLoadMoreHeaderAdapter.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    flag = false;
                    page++;
                    initData();
                }
            });
            ordersAdp.setOnItemClickListener(new BaseLoadMoreHeaderAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Log.e("cwj", "onItemClick: " + position);
                }
            });
            ordersAdp.setonLongItemClickListener(new BaseLoadMoreHeaderAdapter.onLongItemClickListener() {
                @Override
                public void onLongItemClick(View view, int postion) {
                }
            });
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is cancelled and nulled so that a later hideLoading call skips it.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
