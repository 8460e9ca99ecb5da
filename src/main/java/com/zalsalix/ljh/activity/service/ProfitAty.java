/*
 * Lists the user's profit records in a paged list with a load-more footer, plus three totals.
 * onCreate creates the presenter and the list, then initData sends a signed request for the
 * current page. The presenter reports back through showLoading, hideLoading, onError and
 * onProfitCallBack. The fields page and flag carry state between these steps: with flag true the
 * next response replaces the list with a new adapter, and with flag false it is appended as a
 * further page. Returning with RESULT_OK from the withdraw or withdraw-orders screen resets both
 * fields and reloads from page 1.
 */
package com.zalsalix.ljh.activity.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.MainActivity;
import com.zalsalix.ljh.activity.common.BaseActivity;
import com.zalsalix.ljh.adapter.BaseLoadMoreHeaderAdapter;
import com.zalsalix.ljh.adapter.ProfitAdp;
import com.zalsalix.ljh.model.bean.ProfitBean;
import com.zalsalix.ljh.presenter.ProfitPresenter;
import com.zalsalix.ljh.presenter.impl.ProfitPresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.ui.CustomRecycleView;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.PopWindowUtil;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.service.ProfitView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfitAty extends BaseActivity implements ProfitView {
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
    @BindView(R.id.tv_new_profit)
    TextView tvNewProfit;
    @BindView(R.id.tv_withraw_money)
    TextView tvWithdrawMoney;
    @BindView(R.id.tv_total_profit)
    TextView tvTotalProfit;
    @BindView(R.id.btn_withdraw)
    LinearLayout btnWithdraw;
    @BindView(R.id.rv_profit)
    CustomRecycleView rvProfit;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private Intent intent;
    private Context mContext;
    private ProfitPresenter presenter;
    private CustomProgressDialog progressDialog;
    /**
     * This is the page number sent as p. It starts at 1, goes up on each load-more, and onError
     * steps it back when a load-more page fails.
     */
    private int page = 1;
    private int pagesize = 20;
    private ProfitAdp profitAdp;
    /**
     * The rows are kept alongside the adapter so item clicks can look up an order id, and they are
     * appended to at the same time as the adapter.
     */
    private List<ProfitBean.DataBean.ResBean> profits;
    /**
     * True while the next response is a first-page load that builds a new adapter; false while it
     * is a load-more page to append.
     */
    private boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit);
        ButterKnife.bind(this);
        mContext = this;
        initView();
        initData();
    }

    private void initView() {
        presenter = new ProfitPresenterImpl(this);
        progressDialog = new CustomProgressDialog(mContext, R.style.loading_dialog);
        tvTopTitle.setText("我的利润");
        tvTopRight.setText("提现明细");
        tvTopRight.setVisibility(View.VISIBLE);
        rvProfit.setLayoutManager(new LinearLayoutManager(mContext));
        // The list height is the window height minus a fixed 240, so a window height of 1920 gives
        // 1680.
        rvProfit.setHeight(StringUtil.getWindowHeight(mContext) - 240);
    }

    /**
     * Builds the request from page, pagesize and the token, with type fixed at 2 and a fresh
     * random value on each call.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("no", BaseUrlUtil.NO);
        map.put("p", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        map.put("random", StringUtil.random());
        map.put("type", "2");
        map.put("method", BaseUrlUtil.getAllincome);
        map.put("token", MainActivity.token);
        // The sign is computed before it is put into the map, so it covers every other parameter;
        // any entry added after this point would fall outside it.
        String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
        map.put("sign", sign);
        presenter.getProfit(BaseUrlUtil.URL, map);

    }

    @OnClick({R.id.btn_withdraw, R.id.btn_top_back,
            R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_withdraw:
                intent = new Intent(mContext, WithdrawAty.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Both screens use request code 111, and onActivityResult does not check the code,
                // so RESULT_OK from either one triggers a reload.
                startActivityForResult(intent, 111);
                break;
            case R.id.btn_top_back:
                finish();
                break;
            case R.id.btn_top_right:
                intent = new Intent(mContext, WithdrawOrdersAty.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("title", "提现明细");
                intent.putExtra("type", "withdraw_orders");
                startActivityForResult(intent, 111);
                break;

        }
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
        // Only a failed load-more is rolled back, for example page 2 goes back to 1 and the next
        // scroll raises it to 2 again. The flag check also guarantees profitAdp exists, because
        // flag only turns false inside the adapter's load-more listener.
        if (!flag) {
            // the failed page is asked for again on the next scroll
            page--;
            profitAdp.setLoading(false);
        }
    }

    @Override
    public void onProfitCallBack(String response) {
        Log.e("cwj", "利润明细回调: " + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                ProfitBean bean = JsonUtil.parseJsonWithGson(response, ProfitBean.class);
                setData(bean);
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

    /**
     * The three totals are written on every response. Then count and flag choose the list path:
     * count above 0 with flag true builds a fresh adapter and its listeners. With flag false, a
     * non-empty page is appended and loading is cleared, while an empty page switches the footer
     * to the all-loaded text. A count of 0 or less hides the list and shows the empty view.
     */
    private void setData(ProfitBean bean) {
        tvNewProfit.setText(bean.getData().getTodaymoney());
        tvWithdrawMoney.setText(bean.getData().getCash());
        tvTotalProfit.setText(bean.getData().getTotal());
        if (bean.getData().getCount() > 0) {
            if (flag) {
                profits = bean.getData().getRes();
                profitAdp = new ProfitAdp(mContext, rvProfit, bean
                        .getData().getRes(), R.layout.list_item_profit);
                rvProfit.setAdapter(profitAdp);
                // Listeners are attached to each new adapter, because a reload from page 1
                // replaces the previous adapter.
                addListener();
            } else {
                if (bean.getData().getRes().size() > 0) {
                    profits.addAll(bean.getData().getRes());
                    profitAdp.addAll(bean.getData().getRes());
                    profitAdp.setLoading(false);
                } else {
                    profitAdp.setProgressViewText("已加载全部数据");
                }
            }
        } else {
            rvProfit.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    private void addListener() {
        profitAdp.setOnLoadMoreListener(new BaseLoadMoreHeaderAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the next response as a page to append before requesting it, so page 1
                // becomes 2.
                flag = false;
                page++;
                initData();
            }
        });
        profitAdp.setOnItemClickListener(new BaseLoadMoreHeaderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent(mContext, ProfitDetailAty.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("order_id", profits.get(postion + 1).getOrder_id());
                startActivity(intent);
            }
        });
        profitAdp.setonLongItemClickListener(new BaseLoadMoreHeaderAdapter.onLongItemClickListener() {
            @Override
            public void onLongItemClick(View view, int postion) {

            }
        });

    }

    private void showpromptPopWindow(View view, String title, String message) {
        View popView = View.inflate(mContext, R.layout.pop_prompt, null);
        TextView tvTitle = (TextView) popView.findViewById(R.id.tv_pop_prompt_title);
        TextView tvContent = (TextView) popView.findViewById(R.id.tv_pop_prompt_content);
        Button sure = (Button) popView.findViewById(R.id.btn_sure);
        Button cancel = (Button) popView.findViewById(R.id.btn_cancel);
        tvTitle.setText(title);
        tvContent.setText(message);
        final PopupWindow pop = PopWindowUtil.getInstance().makePopupWindow(mContext, popView)
                .showLocation(mContext, view, Gravity.CENTER, 0,
                        0, 0);

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                flag = true;
                page = 1;
                initData();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                flag = true;
                page = 1;
                initData();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Resets to page 1 with flag true, so setData builds a fresh adapter from the updated
            // records instead of appending them to the old ones.
            flag = true;
            page = 1;
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is cancelled and the reference dropped; hideLoading checks for null, so a
        // callback arriving after this leaves the dialog alone.
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

}
