/*
 * Shows a paged list of account records (recharges, withdrawals or general orders), picked by the
 * "orderType" intent extra, and opens a detail screen when an item is tapped. init creates the
 * presenter and starts the requests. getOrders and getOrderType build signed parameter maps and
 * pass them to the presenter, which reports back through setOrdersCallBack and
 * setOrdersTypeCallBack. The page, mType and flag fields carry paging and filter state between
 * requests; flag decides whether the next response rebuilds the adapter or appends to it. On the
 * "orders" screen a popup of order types filters the list; popupWindow must build it before
 * showPopurWindow shows it.
 */
package com.zalsalix.ljh.activity.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.zalsalix.ljh.adapter.BaseRecyclerAdapter;
import com.zalsalix.ljh.adapter.RecyclerViewHolder;
import com.zalsalix.ljh.model.bean.OrdersTypeBean;
import com.zalsalix.ljh.model.bean.RechargesBean;
import com.zalsalix.ljh.presenter.OrderPresenter;
import com.zalsalix.ljh.presenter.impl.OrderPresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.DateUtils;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.personal.OrdersView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OrdersView so the presenter can drive the loading dialog, the error toast and the two
 * response callbacks below.
 */
public class OrdersActivity extends BaseActivity implements OrdersView {
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.btn_top_back)
    LinearLayout btnTopBack;
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.btn_top_right)
    LinearLayout btnTopRight;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private OrderPresenter presenter;
    private CustomProgressDialog loadingDialog;
    private Message msg;
    /**
     * orders holds only the most recent page parsed from a response, while allList is the running
     * list that item clicks index into; on a first page allList is set to the same list object as
     * orders.
     */
    private List orders;
    private List allList;
    private OrderAdapter adapter;
    private String orderType;
    private Context mContext;

    /**
     * Page size and 1-based page number are sent as "pagesize" and "p"; page is advanced by
     * load-more and reset to 1 when a filter is chosen.
     */
    private int pagesize = 10;
    private int page = 1;
    /**
     * Type value sent for the "orders" screen; stays "" until a filter item is picked in the
     * popup.
     */
    private String mType = "";
    /**
     * True means the next list response rebuilds the adapter (first page or new filter); false
     * means it is appended as a further page.
     */
    private boolean flag = true;
    /**
     * total and count come from each list response: total > 0 shows the list instead of the empty
     * view, and count > 0 on a load-more response means rows were returned to append.
     */
    private int total = 0;
    private int count = 0;
    private PopupWindow mPopupWindow;
    private View popupView;
    private OrderTypeAdapter orderTypeAdapter;
    private RecyclerView rvOrdersType;
    private LinearLayout tvAll;
    /**
     * Filled by setOrdersTypeCallBack; it stays null until that response arrives, and popupWindow
     * hands whatever it holds to the type adapter.
     */
    private List<OrdersTypeBean.Data> orderTypes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        mContext = OrdersActivity.this;
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void init() {
        // The presenter must exist before getOrderType and getOrders run, since both send their
        // requests through it.
        presenter = new OrderPresenterImpl(this);
        loadingDialog = new CustomProgressDialog(this, R.style.loading_dialog);
        orderType = getIntent().getStringExtra("orderType");
        recycleview.setLayoutManager(new LinearLayoutManager(mContext));
        tvTopTitle.setText(getIntent().getStringExtra("title"));

        // Only the "orders" screen shows the filter label and fetches the type list; the other
        // screens load their list directly.
        if ("orders".equals(orderType)) {
            tvTopRight.setText("筛选");
            getOrderType();
        }
        getOrders(orderType);

    }

    private void getOrders(String type) {
        Map map = new HashMap();
        String method = "";
        // Recharges reuse the order-list method with a fixed "credit_charge" type, withdrawals use
        // their own method and send no type, and "orders" sends the chosen mType; any other type
        // leaves method empty.
        if ("recharges".equals(type)) {
            method = BaseUrlUtil.order_orderList;
            map.put("type", "credit_charge");
        } else if ("withdraws".equals(type)) {
            method = BaseUrlUtil.Withdraw_withdrawList;
        } else if ("orders".equals(type)) {
            method = BaseUrlUtil.order_orderList;
            map.put("type", mType);
        }

        map.put("no", BaseUrlUtil.NO);
        map.put("random", StringUtil.random());
        map.put("token", MainActivity.token);
        map.put("method", method);
        map.put("p", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        // The signature is computed over the map as it stands here, so it must stay the last entry
        // added; a parameter put after this line would not be covered by the sign.
        map.put("sign", StringUtil.Md5Str(map, BaseUrlUtil.KEY));
        presenter.getOrders(BaseUrlUtil.URL, map);

    }

    private void getOrderType() {
        // Unlike getOrders, this request carries no token or paging fields, only the number,
        // random value and method, signed the same way.
        Map<String, String> map = new HashMap<>();
        map.put("no", BaseUrlUtil.NO);
        map.put("random", StringUtil.random());
        map.put("method", BaseUrlUtil.Order_getType);
        map.put("sign", StringUtil.Md5Str(map, BaseUrlUtil.KEY));
        presenter.getOrdersType(BaseUrlUtil.URL, map);
    }

    @OnClick({R.id.btn_top_back, R.id.btn_top_right})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_top_back:
                finish();
                break;
            case R.id.btn_top_right:
                // A new popup, adapter and window are built on every tap, so the type list shown
                // is whatever orderTypes holds at that moment.
                popupWindow();
                showPopurWindow();
                break;
        }
    }

    @OnClick(R.id.btn_top_back)
    public void onViewClicked() {
    }

    public void popupWindow() {
        popupView = View.inflate(mContext, R.layout.popup_orders_layout, null);
        rvOrdersType = (RecyclerView) popupView.findViewById(R.id.rv_orders_type);
        rvOrdersType.setLayoutManager(new LinearLayoutManager(mContext));
        orderTypeAdapter = new OrderTypeAdapter(mContext, orderTypes);
        rvOrdersType.setAdapter(orderTypeAdapter);
        // The window wraps its content; being focusable and touchable outside lets a tap elsewhere
        // dismiss it.
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置允许在外点击消失
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // This transparent ColorDrawable replaces the BitmapDrawable set just above, so it is the
        // background in effect.
        mPopupWindow.setBackgroundDrawable(dw);
        // The activity is dimmed to 0.8 while the popup is open, and the dismiss listener below
        // restores full opacity, so both dismissal by item click and by outside tap undim the
        // screen.
        backgroundAlpha((Activity) mContext, 0.8f);

        // popWindow消失监听方法
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha((Activity) mContext, 1f);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(Activity mContext, float bgAlpha) {
        // Changes the alpha of the whole activity window, not just a view; the new attributes only
        // take effect once written back with setAttributes.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);
    }

    private void showPopurWindow() {
        // 设置PopupWindow显示的位置，参一：在哪个控件上显示，参二三：x,y的偏移
        mPopupWindow.showAsDropDown(btnTopRight, 0, 0);
        //处理popWindow 显示内容
        orderTypeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                // Resetting page and flag makes the filtered response replace the list instead of
                // appending; for example after loading pages 1 to 3, picking a type requests p=1
                // and builds a new adapter.
                page = 1;
                flag = true;
                mType = orderTypes.get(pos).getType();
                // The screen title is replaced with the chosen type's name.
                tvTopTitle.setText(orderTypes.get(pos).getName());
                getOrders(orderType);
                mPopupWindow.dismiss();
            }
        });

    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // The dialog is only hidden here; it is dismissed for good in onDestroy.
        loadingDialog.hide();
    }

    @Override
    public void showError() {
        toastNotifyShort("请求失败。");
    }

    @Override
    public void setOrdersCallBack(String response) {
        // Response handling: STATUS parses the page, UN_TOKEN broadcasts SERVICE_ACTION, any other
        // status shows the server message; a malformed response is only printed.
        Log.e("cwj", " 获取账单明细回调:" + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                RechargesBean bean = JsonUtil.parseJsonWithGson(response, RechargesBean.class);
                orders = bean.getData().getOrder_data();
                total = bean.getData().getTotal();
                count = bean.getData().getCount();
                // This check runs for load-more responses too, so a later page reporting total 0
                // switches the screen to the empty view.
                if (total > 0) {
                    llNoData.setVisibility(View.GONE);
                    recycleview.setVisibility(View.VISIBLE);
                    // A new adapter is created for a first page, so listener must be attached
                    // again each time; the previous adapter's listeners are dropped along with it.
                    if (flag) {
                        allList = orders;
                        adapter = new OrderAdapter(mContext, recycleview, orders, R.layout.list_item_order);
                        adapter.notifyDataSetChanged();
                        recycleview.setAdapter(adapter);
                        listener();
                    } else {
                        // With rows, they are appended to both allList and the adapter and the
                        // loading state is cleared; an empty page instead shows the all-loaded
                        // text in the footer.
                        if (count > 0) {
                            allList.addAll(orders);
                            adapter.addAll(orders);
                            adapter.setLoading(false);
                        } else {
                            adapter.setProgressViewText("已加载全部数据");
                        }

                    }
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                    recycleview.setVisibility(View.GONE);
                }

            } else if (status == BaseUrlUtil.UN_TOKEN) {
                Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setOrdersTypeCallBack(String response) {
        Log.e("cwj", " 获取账单类型" + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                OrdersTypeBean bean = JsonUtil.parseJsonWithGson(response, OrdersTypeBean.class);
                // Stored for later; the popup reads it when the filter button is next tapped.
                orderTypes = bean.getData();

            } else if (status == BaseUrlUtil.UN_TOKEN) {
                Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void listener() {
        adapter.setOnLoadMoreListener(new BaseLoadMoreHeaderAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                flag = false;
                page++;
                getOrders(orderType);
            }
        });
        adapter.setOnItemClickListener(new BaseLoadMoreHeaderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //点击事件
                String order_id = "";
                String title = "";
                // The three cases read the order id the same way and differ only in the detail
                // title; a type matching none leaves order_id and title empty.
                switch (orderType) {
                    case "recharges":
                        order_id = ((RechargesBean.DataBean.OrderDataBean) allList.get((position + 1))).getOrder_id();
                        title = "充值详情";
                        break;
                    case "withdraws":
                        order_id = ((RechargesBean.DataBean.OrderDataBean) allList.get((position + 1))).getOrder_id();
                        title = "提现详情";
                        break;
                    case "orders":
                        order_id = ((RechargesBean.DataBean.OrderDataBean) allList.get((position + 1))).getOrder_id();
                        title = "账单详情";
                        break;
                }
                // The detail screen receives the order id, the list type and the title chosen
                // above.
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("order_id", order_id);
                intent.putExtra("orderType", orderType);
                intent.putExtra("title", title);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
        adapter.setonLongItemClickListener(new BaseLoadMoreHeaderAdapter.onLongItemClickListener() {
            @Override
            public void onLongItemClick(View view, int postion) {

            }
        });
    }

    /**
     * List adapter for record rows; load-more footer handling comes from
     * BaseLoadMoreHeaderAdapter.
     */
    public class OrderAdapter extends BaseLoadMoreHeaderAdapter<RechargesBean.DataBean.OrderDataBean> {

        public OrderAdapter(Context mContext, RecyclerView recyclerView, List<RechargesBean.DataBean.OrderDataBean> mDatas, int mLayoutId) {
            super(mContext, recyclerView, mDatas, mLayoutId);
        }

        @Override
        public void convert(Context mContext, RecyclerView.ViewHolder holder, int position, List<RechargesBean.DataBean.OrderDataBean> item) {

            ((RecyclerViewHolder) holder).setText(R.id.tv_item_orders_type, item.get(position).getType_name() + "");
            ((RecyclerViewHolder) holder).setText(R.id.tv_item_orders_money, "￥" + item.get(position).getAmount());
            ((RecyclerViewHolder) holder).setText(R.id.tv_item_orders_time, DateUtils.time(item.get(position).getAdd_time()));
            ((RecyclerViewHolder) holder).setText(R.id.tv_item_orders_no, "尾号（" + item.get(position).getBank_no() + "）");
            ((RecyclerViewHolder) holder).setText(R.id.tv_item_orders_status, item.get(position).getStatus_name() + "");
        }
    }

    /**
     * Adapter for the filter popup; it shows each type's name, and its item clicks are handled in
     * showPopurWindow.
     */
    public class OrderTypeAdapter extends BaseRecyclerAdapter<OrdersTypeBean.Data> {

        public OrderTypeAdapter(Context context, List<OrdersTypeBean.Data> datas) {
            super(context, datas);
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_orders_type;
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, OrdersTypeBean.Data item) {
            holder.setText(R.id.tv_item_orders_type_value, item.getName());

        }
    }
}
