/*
 * Shows the records returned by the InvitationCode_tranferList method as a paged list titled 库存记录.
 * initData signs a request for the current page and passes it to TranferListPresenter. The JSON
 * given to onTranferListCallBack either builds the adapter on the first load or appends rows on
 * later ones. The adapter's load-more listener clears flag, raises page and requests again;
 * onError or a failed status lowers page back. page and flag are the shared state that tells each
 * response which case it is.
 */
package com.zalsalix.ljh.activity.personal.activation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.zalsalix.ljh.adapter.TranferListAdp;
import com.zalsalix.ljh.model.bean.TranferListBean;
import com.zalsalix.ljh.presenter.TranferListPresenter;
import com.zalsalix.ljh.presenter.impl.TranferListPresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.personal.TranferListView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TranferListAty extends BaseActivity implements TranferListView {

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
    @BindView(R.id.rv_tranfer_list)
    RecyclerView rvTranferList; //转让记录列表
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData; //无数据界面

    private Context mContext;
    private CustomProgressDialog progressDialog;
    private TranferListPresenter mPresenter; //业务逻辑接口
    /**
     * Sent as p; raised by one per load-more and lowered by one when that request fails, so the
     * next load-more asks for the same page again.
     */
    private int page = 1; //当前页码
    /**
     * Sent as pagesize, unchanged, with every request.
     */
    private int pagesiae = 20; //每页条数
    /**
     * Set false only by the load-more listener and never set back, so every later response counts
     * as a further page.
     */
    private boolean flag = true; //判断是否是首次加载
    /**
     * Stays null until a first page with code_num above 0 arrives; it is used in onError and the
     * failure branch only when flag is false, which happens only through a listener set on it.
     */
    private TranferListAdp tranferListAdp; //转让记录适配器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tranfer_list);
        // Binding must come before initView, which uses the bound views, and initView before
        // initData, which needs mPresenter.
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
        mPresenter = new TranferListPresenterImpl(this);
        tvTopTitle.setText("库存记录");
        rvTranferList.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * 初始化数据
     *
     */
    private void initData() {
        // A new map per request gives a fresh random value and the current page each time.
        Map<String, String> map = new HashMap<>();
        map.put("no", BaseUrlUtil.NO);
        map.put("random", StringUtil.random());
        map.put("method", BaseUrlUtil.InvitationCode_tranferList);
        map.put("token", MainActivity.token);
        // user_type is fixed at 0 and type is sent empty on every request, and both are covered by
        // the signature.
        map.put("user_type", "0");
        map.put("type", "");
        map.put("p", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesiae));
        // The signature is computed over every entry put so far, combined with BaseUrlUtil.KEY,
        // and added last; anything put after it would go unsigned.
        String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
        map.put("sign", sign);
        mPresenter.getTranferList(BaseUrlUtil.URL, map);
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
        // For example, a failed request for p=2 puts page back to 1, so the next load-more asks
        // for 2 again; a first-load failure only shows the toast.
        if (!flag) { //加载更多失败
            page -= 1;
            tranferListAdp.setLoading(false);
        }
    }

    @Override
    public void onTranferListCallBack(String response) {
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            // If "message" is missing, even a success goes to the catch branch, which shows the
            // error as onError does.
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                // The bean is parsed only for a success status; the other branches rely only on
                // status and message.
                TranferListBean bean = JsonUtil.parseJsonWithGson(response, TranferListBean.class);
                if (flag) { //首次加载
                    // The first page is judged by getCode_num, not by the list size; at 0 the
                    // empty view shows, no adapter is made and no load-more listener is ever set.
                    if (bean.getData().getCode_num() > 0) { //判断数据是否为空
                        llNoData.setVisibility(View.GONE);
                        rvTranferList.setVisibility(View.VISIBLE);
                        tranferListAdp = new TranferListAdp(mContext, rvTranferList, bean.getData().getList(), R.layout.list_item_tranfer_list);
                        rvTranferList.setAdapter(tranferListAdp);
                        addListener();
                    } else {
                        llNoData.setVisibility(View.VISIBLE);
                        rvTranferList.setVisibility(View.GONE);
                    }
                } else {
                    // Later pages are judged by the size of the returned list. An empty one only
                    // changes the footer text, and page keeps the number just requested.
                    if (bean.getData().getList().size() > 0) {
                        tranferListAdp.addAll(bean.getData().getList());
                        tranferListAdp.setLoading(false);
                    } else {
                        tranferListAdp.setProgressViewText("已加载全部数据");
                    }
                }
            } else if (status == BaseUrlUtil.UN_TOKEN) {
                // A token status sends a broadcast with BaseUrlUtil.SERVICE_ACTION and leaves page
                // and the list untouched.
                Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {
                // Any other status shows the server's message and rolls back a load-more just as
                // onError does.
                toastNotifyShort(message);
                if (!flag) { //加载更多失败
                    page -= 1;
                    tranferListAdp.setLoading(false);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onError();
        }
    }

    private void addListener() {
        tranferListAdp.setOnLoadMoreListener(new BaseLoadMoreHeaderAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks later responses as further pages and asks for the next one; with page at 1
                // the new request carries p=2.
                flag = false;
                page += 1;
                initData();
            }
        });
        tranferListAdp.setOnItemClickListener(new BaseLoadMoreHeaderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        tranferListAdp.setonLongItemClickListener(new BaseLoadMoreHeaderAdapter.onLongItemClickListener() {
            @Override
            public void onLongItemClick(View view, int postion) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel releases the dialog that hideLoading only hid; the null check skips it once the
        // field has been cleared.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
