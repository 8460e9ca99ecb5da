/*
 * Shows the activation codes for MainActivity.token as a paged list, fetching pagesize rows at a
 * time through MyActivationCodePresenter. initData builds a signed request for the current page
 * and passes it to the presenter. The JSON given to onMyActivationCodesCallBack does one of two
 * things. On the first load it creates the adapter or shows the empty view. On later loads it
 * appends rows. The adapter's load-more listener clears flag, raises page and calls initData
 * again. onError or a failed status undoes that raise. page and flag together tell each response
 * whether it is the first page or a further one.
 */
package com.zalsalix.ljh.activity.personal.activation;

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
import com.zalsalix.ljh.adapter.MyActivationCodeAdp;
import com.zalsalix.ljh.model.bean.ActivationCodeBean;
import com.zalsalix.ljh.presenter.MyActivationCodePresenter;
import com.zalsalix.ljh.presenter.impl.MyActivationCodePresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.personal.MyActicationCodeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyActivationCodeAty extends BaseActivity implements MyActicationCodeView {

    @BindView(R.id.iv_top_back)
    ImageView ivTopBack; //本界面头部左按钮图标
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft; //本界面头部左按钮文字
    @BindView(R.id.btn_top_back)
    LinearLayout btnTopBack; //本界面头部左按钮
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle; //本界面头部标题
    @BindView(R.id.tv_top_right)
    TextView tvTopRight; //本界面头部右按钮文字
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight; //本界面头部右按钮图标
    @BindView(R.id.btn_top_right)
    LinearLayout btnTopRight; //本界面头部右按钮
    @BindView(R.id.rv_my_activation_code)
    RecyclerView rvMyActivationCode; //我的激活码列表
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData; //无数据界面

    /**
     * Same object as this, kept so the adapter constructor and the anonymous listeners can receive
     * the activity as a Context.
     */
    private Context mContext;
    /**
     * Built once in initView and reused for every request: hideLoading only hides it, and only
     * onDestroy cancels it.
     */
    private CustomProgressDialog progressDialog;
    private MyActivationCodePresenter mPresenter; //业务逻辑接口
    /**
     * Replaced by each successful response; on the first load this same list object is also stored
     * in allActivationCodes and handed to the adapter.
     */
    private List<ActivationCodeBean.DataBean.ChildData> activationCodes;//本次返回的数据
    private List<ActivationCodeBean.DataBean.ChildData> allActivationCodes; //所有的数据
    /**
     * Stays null until a first page with a total above 0 arrives; onError and the failure branch
     * use it only when flag is false, and flag becomes false only inside a listener set on this
     * adapter.
     */
    private MyActivationCodeAdp activationCodeAdp; //我的激活码适配器
    /**
     * Sent as "p". It starts at 1 and goes up by one for each load-more request, back down when
     * one fails.
     */
    private int page = 1; //当前页码
    private int pagesize = 20; //每页条数
    /**
     * Starts true and is set false only by the load-more listener; nothing sets it back, so every
     * response after the first load-more is handled as a further page.
     */
    private boolean flag = true; //判断是否是首次加载

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_activation_code);
        // Binding must come before initView, which writes to tvTopTitle and rvMyActivationCode,
        // and initView must come before initData, which needs mPresenter.
        ButterKnife.bind(this);
        mContext = this;
        initView();
        initData();
    }

    /**
     * 初始化本界面相关控件
     *
     */
    private void initView() {
        progressDialog = new CustomProgressDialog(this, R.style.loading_dialog);
        // The presenter is given this activity, which implements the view methods below.
        mPresenter = new MyActivationCodePresenterImpl(this);
        tvTopTitle.setText("我的激活码");
        rvMyActivationCode.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * 初始化数据
     *
     */
    private void initData() {
        // A new map is built for every request, so random is fresh each time and p carries the
        // page as it stands now.
        Map<String, String> map = new HashMap<>();
        map.put("no", BaseUrlUtil.NO);
        map.put("random", StringUtil.random());
        map.put("token", MainActivity.token);
        map.put("method", BaseUrlUtil.InvitationCode_codeList);
        map.put("p", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        // The signature covers every entry put so far, combined with BaseUrlUtil.KEY, and is then
        // added as sign; any parameter put after this line would be sent without being covered.
        String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
        map.put("sign", sign);
        mPresenter.getMyActivationCodes(BaseUrlUtil.URL, map);
    }

    /**
     * 返回按钮
     *
     */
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
        progressDialog.hide();
    }

    @Override
    public void onError() {
        toastNotifyShort("网络开小差啦，请重试！");
        // Only a load-more failure is rolled back. For example, a failed request for p=3 sets page
        // back to 2, so the next load-more asks for 3 again, and the adapter is told loading has
        // stopped. On a first-load failure flag is still true and no adapter exists, so only the
        // toast shows.
        if (!flag) { //加载更多失败
            page -= 1;
            activationCodeAdp.setLoading(false);
        }
    }

    @Override
    public void onMyActivationCodesCallBack(String response) {
        Log.e("dev", "我的激活码: " + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            // getString throws if "message" is absent, even when the status is a success. In that
            // case the catch branch runs and shows the error as onError does.
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                // The full bean is parsed only for a success status; other statuses use just
                // status and message read from the raw JSON.
                ActivationCodeBean bean = JsonUtil.parseJsonWithGson(response, ActivationCodeBean.class);
                activationCodes = bean.getData().getData();
                if (flag) { //首次加载
                    // The first page is judged by getTotal. With a total of 0 no adapter is made
                    // and addListener never runs, so no load-more can start on this screen.
                    if (bean.getData().getTotal() > 0) { //判断数据是否为空
                        llNoData.setVisibility(View.GONE);
                        rvMyActivationCode.setVisibility(View.VISIBLE);
                        allActivationCodes = activationCodes;
                        activationCodeAdp = new MyActivationCodeAdp(mContext, rvMyActivationCode, activationCodes, R.layout.list_item_activation_code);
                        rvMyActivationCode.setAdapter(activationCodeAdp);
                        // Listeners are attached only after the adapter exists, because
                        // addListener dereferences activationCodeAdp.
                        addListener();
                    } else {
                        llNoData.setVisibility(View.VISIBLE);
                        rvMyActivationCode.setVisibility(View.GONE);
                    }
                } else {
                    // Later pages are judged by getCount, not getTotal; rows go into both
                    // allActivationCodes and the adapter, then the adapter's loading state is
                    // cleared.
                    if (bean.getData().getCount() > 0) {
                        allActivationCodes.addAll(activationCodes);
                        activationCodeAdp.addAll(activationCodes);
                        activationCodeAdp.setLoading(false);
                    } else {
                        // With a count of 0 only the footer text changes; page keeps the number
                        // just requested and setLoading is not called.
                        activationCodeAdp.setProgressViewText("已加载全部数据");
                    }
                }
            } else if (status == BaseUrlUtil.UN_TOKEN) {
                // A token status sends a broadcast with BaseUrlUtil.SERVICE_ACTION and leaves
                // page, flag and the list as they are.
                Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {
                // Any other status shows the server's message and undoes a load-more the same way
                // onError does.
                toastNotifyShort(message);
                if (!flag) { //加载更多失败
                    page -= 1;
                    activationCodeAdp.setLoading(false);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onError();
        }
    }

    private void addListener() {
        activationCodeAdp.setOnLoadMoreListener(new BaseLoadMoreHeaderAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each load-more marks later responses as further pages, raises page by one and
                // sends a new signed request; with page at 1 the request carries p=2.
                flag = false;
                page += 1;
                initData();
            }
        });

        activationCodeAdp.setOnItemClickListener(new BaseLoadMoreHeaderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });

        activationCodeAdp.setonLongItemClickListener(new BaseLoadMoreHeaderAdapter.onLongItemClickListener() {
            @Override
            public void onLongItemClick(View view, int postion) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is set to null after cancel, and the check skips cancel when it is already
        // null.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
