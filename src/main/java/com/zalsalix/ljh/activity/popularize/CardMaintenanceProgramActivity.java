/*
 * Shows the signed-in user's credit cards as a paged list, and lets them add a card (only after
 * real-name verification) or open one card's details. initData builds a signed request for the
 * current page and hands it to the presenter. The presenter answers through the view callbacks,
 * with setCreditCard doing the list work. The shared fields page and firstLoad decide whether a
 * response builds a new adapter or is appended to the existing one. The load-more listener and
 * onActivityResult change those two fields before calling initData again.
 */
package com.zalsalix.ljh.activity.popularize;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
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
import com.zalsalix.ljh.activity.personal.RealNameAuthenticationAty;
import com.zalsalix.ljh.adapter.BaseLoadMoreHeaderAdapter;
import com.zalsalix.ljh.adapter.CreditAdapter;
import com.zalsalix.ljh.model.bean.CreditCardsBean;
import com.zalsalix.ljh.payment.view.activity.AddCreditCardActivity;
import com.zalsalix.ljh.payment.view.activity.CreditCardInfoActivity;
import com.zalsalix.ljh.presenter.CardMaintenanceProgramPresenter;
import com.zalsalix.ljh.presenter.impl.CardMaintenanceProgramPresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.DialogUtil;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.SPUtils;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.popularize.CardMaintenanceProgramView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the view interface so the presenter can drive the loading dialog, the error toast and
 * the list callbacks.
 */
public class CardMaintenanceProgramActivity extends BaseActivity implements CardMaintenanceProgramView {

    @BindView(R.id.btn_top_back)
    LinearLayout btnTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.btn_top_right)
    LinearLayout btnTopRight;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    /**
     * Set to this activity in onCreate; used for preferences, dialogs, intents and the layout
     * manager.
     */
    private Context mContext;

    /**
     * Created in initView, which must run before initData or the request would have no presenter
     * to go through.
     */
    private CardMaintenanceProgramPresenter presenter;

    /**
     * Read once in initView, with "" as the default for a missing key; sent with every list
     * request.
     */
    private String token;
    /**
     * The 1-based page number sent as "p". The load-more listener increments it; a reload after
     * an add or edit sets it back to 1.
     */
    private int page = 1;
    /**
     * Items asked for per page; it never changes, so only page moves between requests.
     */
    private int pagesize = 10;
    /**
     * Created in initView, shown and hidden through the view callbacks, and cancelled in onDestroy
     * so it does not outlive the activity.
     */
    private CustomProgressDialog loadingDialog;
    /**
     * Holds only the items of the most recent successful response.
     */
    private List<CreditCardsBean.Data.Credit> creditList;
    /**
     * Starts as the first page's list object and has later pages appended to it; the item click
     * handler reads card ids from it.
     */
    private List<CreditCardsBean.Data.Credit> allList;
    private CreditAdapter creditAdapter;
    /**
     * True means the next successful response replaces the adapter; false means it is appended to
     * the current one.
     */
    private boolean firstLoad = true;
    private Message msg;
    private Intent intent;

    /**
     * Shared by the add-card screen and the card-detail screen, so an OK result from either one
     * triggers the reload in onActivityResult.
     */
    private static final int REQUEST_CODE = 0x102;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_maintenance_program);
        ButterKnife.bind(this);
        mContext = this;
        // initView must come first: it creates the presenter and reads the token that initData
        // puts into the request.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    private void initView() {
        presenter = new CardMaintenanceProgramPresenterImpl(this);
        loadingDialog = new CustomProgressDialog(this, R.style.loading_dialog);
        tvTopTitle.setText("选择银行卡");
        ivTopRight.setImageResource(R.mipmap.add);
        ivTopRight.setVisibility(View.VISIBLE);
        recycleview.setLayoutManager(new LinearLayoutManager(mContext));
        // If no token has been stored, the request carries an empty string.
        token = SPUtils.get(mContext, "token", "");
    }

    /**
     * Builds and sends the signed list request for the current page.
     */
    public void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("no", BaseUrlUtil.NO);
        map.put("random", StringUtil.random());
        map.put("token", token);
        map.put("method", BaseUrlUtil.Bankcredit_getList);
        map.put("p", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        // The signature is computed over the map as it stands at this point, so any field put in
        // after this line would not be covered by it.
        map.put("sign", StringUtil.Md5Str(map, BaseUrlUtil.KEY));
        // The answer comes back asynchronously through showLoading, hideLoading, showError and
        // setCreditCard.
        presenter.getCreditCard(BaseUrlUtil.URL, map);
    }


    @OnClick({R.id.btn_top_back, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_back:
                finish();
                break;

            case R.id.btn_top_right:
                // A missing key falls back to "0" and counts as not verified.
                if (!"1".equals(SPUtils.get(mContext, "realname_confirm", "0"))) {
                    //未实名认证
                    DialogUtil.showQuestionDialog(mContext, R.mipmap.logo, "提示", "未实名，是否前往认证？", new DialogUtil.OnClickYesListener() {
                        @Override
                        public void onClickYes() {
                            intent = new Intent(mContext, RealNameAuthenticationAty.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        }
                    }, new DialogUtil.OnClickNoListener() {
                        @Override
                        public void onClickNo() {

                        }
                    });
                } else {
                    intent = new Intent(mContext, AddCreditCardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("title", "添加信用卡");
                    // Started for a result so that an OK result from the add screen reloads the
                    // list from page 1.
                    startActivityForResult(intent, REQUEST_CODE);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, such as the user backing out, leaves the list as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    // Reloads from the first page into a new adapter.
                    page = 1;
                    firstLoad = true;
                    initData();
                    break;
            }
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.hide();
    }

    @Override
    public void showError() {
        toastNotifyShort("网络开小差啦，请重试！。");
    }

    @Override
    public void setCreditCard(String response) {
        Log.e("cwj", " 获取信用卡回调：" + response);
        try {
            JSONObject temp = new JSONObject(response);
            // A missing status or message field throws JSONException. The exception is only
            // printed, so the list and paging fields are left unchanged.
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                CreditCardsBean bean = JsonUtil.parseJsonWithGson(response, CreditCardsBean.class);
                creditList = bean.getData().getCredit();
                // Total only decides between the list and the empty view. On later pages, count
                // decides whether new rows are appended or the end text is shown. A later page
                // with count 0 keeps its incremented page number.
                if (bean.getData().getTotal() > 0) {
                    llNoData.setVisibility(View.GONE);
                    recycleview.setVisibility(View.VISIBLE);
                    // This is the first page, or any response while firstLoad is still true. The
                    // adapter and its listeners are created here.
                    if (firstLoad) {
                        allList = creditList;
                        // The adapter is built over the same list object that allList now refers
                        // to.
                        creditAdapter = new CreditAdapter(mContext, recycleview, creditList, R.layout.list_item_select_bank_card);
                        creditAdapter.notifyDataSetChanged();
                        recycleview.setAdapter(creditAdapter);
                        // Listeners are attached each time a new adapter is made, because they
                        // belong to the adapter instance.
                        addListener();
                    } else {
                        if (bean.getData().getCount() > 0) {
                            allList.addAll(creditList);
                            creditAdapter.addAll(creditList);
                            // Clearing the loading flag lets the adapter fire onLoadMore again
                            // when the user scrolls to the end.
                            creditAdapter.setLoading(false);
                        } else {
                            creditAdapter.setProgressViewText("已经加载全部数据");
                        }
                    }

                } else {
                    // An empty result hides the list and shows the no-data view, on the first load
                    // and on a reload.
                    llNoData.setVisibility(View.VISIBLE);
                    recycleview.setVisibility(View.GONE);
                }
            } else if (status == BaseUrlUtil.UN_TOKEN) {
                // A rejected token sends the SERVICE_ACTION broadcast and leaves the list
                // untouched.
                Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {
                toastNotifyShort(message);
                // a failed later page is taken back so load-more can ask for it again
                if (!firstLoad) {
                    page--;
                    creditAdapter.setLoading(false);
                }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void setDelCreditCard(String response) {

    }


    /**
     * Registers the load-more and click handlers on the adapter just created.
     */
    private void addListener() {
        creditAdapter.setOnLoadMoreListener(new BaseLoadMoreHeaderAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // firstLoad must be cleared before the request so the response is appended rather
                // than replacing the adapter.
                firstLoad = false;
                page += 1;
                initData();
            }
        });
        creditAdapter.setOnItemClickListener(new BaseLoadMoreHeaderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the card id to the detail screen under "credit_id"; REQUEST_CODE makes an
                // OK result from that screen reload the list.
                bundle.putString("credit_id", allList.get(position + 1).getBank_credit_id());
                startActivityForResult(CreditCardInfoActivity.class, bundle, REQUEST_CODE);
            }
        });
        creditAdapter.setonLongItemClickListener(new BaseLoadMoreHeaderAdapter.onLongItemClickListener() {
            @Override
            public void onLongItemClick(View view, int postion) {
            }
        });
    }
}
