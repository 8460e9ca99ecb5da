/*
 * Shows the user's payment cards as a paged list and lets them add a card or delete one after
 * entering a payment password. Every list fetch goes through initData, which builds a signed
 * parameter map from the current page and pagesize and hands it to the presenter. Replies are
 * handled in the PaymentView callbacks onCreditCardsCallBack and onError. The shared fields flag
 * and page decide what a reply means: flag true with page 1 rebuilds the adapter, while flag false
 * appends to it. A broadcast, update(), a successful child screen and a successful delete all
 * reset both fields and fetch page 1 again.
 */
package com.zalsalix.ljh.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.MainActivity;
import com.zalsalix.ljh.activity.personal.RealNameAuthenticationAty;
import com.zalsalix.ljh.adapter.BaseLoadMoreHeaderAdapter;
import com.zalsalix.ljh.adapter.RecyclerViewHolder;
import com.zalsalix.ljh.model.bean.CreditCardsBean;
import com.zalsalix.ljh.payment.view.activity.AddCreditCardActivity;
import com.zalsalix.ljh.payment.view.activity.CreditCardInfoActivity;
import com.zalsalix.ljh.presenter.BasePresenter;
import com.zalsalix.ljh.presenter.PaymentPresenter;
import com.zalsalix.ljh.presenter.impl.PaymentPresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.DialogUtil;
import com.zalsalix.ljh.util.GlideUtil.GlideCircleTransform;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.MD5.Md5Encrypt;
import com.zalsalix.ljh.util.SPUtils;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;
import com.zalsalix.ljh.view.wallet.PaymentView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**支付主要方式-卡包主页面
 */

public class PaymentFragment extends BaseFragment implements PaymentView {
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

    @BindView(R.id.tv_bank_card_type)
    TextView tvBankCardType;

    @BindView(R.id.rv_bank_card)
    RecyclerView rvBankCard;

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Inflated only while null, so a recreated view hierarchy reuses it; views are still bound to
     * it again on every onCreateView.
     */
    private View mView;
    private Context mContext;
    Unbinder unbinder;
    private PaymentPresenter presenter;
    /**
     * Holds only the cards from the latest reply, whereas the adapter accumulates pages through
     * addAll.
     */
    private List<CreditCardsBean.Data.Credit> creditList;
    private RequestManager glideRequest;
    private CustomProgressDialog progressDialog;
    /**
     * One-based page number sent as "p"; onLoadMore raises it and a failed load-more lowers it
     * again.
     */
    private int page = 1;//页码
    private int pagesize = 40;//每页条数
    private CreditAdapter creditCardsAdp;
    private List<CreditCardsBean.Data.Credit> allList;
    /**
     * True means the next reply replaces the list; false means it is a load-more reply to append.
     * Only onLoadMore sets it false.
     */
    private boolean flag = true;
    private CreditCardsBean bean;
    private Intent intent;
    /**
     * Shared by the add-card and card-detail launches, so RESULT_OK from either screen refreshes
     * the list in onActivityResult.
     */
    private static final int REQUEST_CODE = 0X111;
    private AlertDialog alertDialog;
    private EditText etPayPwd;
    /**
     * payPwd is filled by the delete dialog and creditId by a row's delete icon; deleteCard reads
     * both.
     */
    private String payPwd,creditId;
    /**
     * A new receiver is created on each onResume and unregistered in onPause, so each visible
     * period has exactly one registration.
     */
    private ForceOffLineReceiver receive;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_payment, container, false);
        }
        // Rebinds the fields on every call; onDestroyView releases them through this unbinder.
        unbinder = ButterKnife.bind(this,mView);
        mContext = getActivity();
        // initView creates progressDialog and glideRequest, which the loading and row-binding
        // callbacks use later.
        initView();
        initData();
        return mView;
    }
    @Override
    public void onResume(){
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        // Any broadcast with this action reloads the list from page 1 while the fragment is
        // resumed.
        intentFilter.addAction("com.zalsalix.cby.UPDATE");
        receive = new ForceOffLineReceiver();
        mContext.registerReceiver(receive,intentFilter);


    }
    @Override
    public void onPause(){
        super.onPause();
        // Pairs with the registration in onResume; the receiver is not listening while paused.
        mContext.unregisterReceiver(receive);
    }
    class ForceOffLineReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context mContext, Intent intent) {
            // Same reset as update(): replace the list with a fresh first page.
            flag = true;
            page = 1;
            initData();
        }
    }
    @Override
    protected BasePresenter createPresenter() {
        // The presenter is kept as a field so initData can call getCreditCards on it.
        presenter = new PaymentPresenterImpl(this);
        return (PaymentPresenterImpl) presenter;
    }

    private void initView() {
        glideRequest = Glide.with(mContext);//glide图片加载
        progressDialog = new CustomProgressDialog(mContext, R.style.loading_dialog);
        tvTopTitle.setText("卡包");
        // The back arrow is hidden, and the right-hand text acts as the add-card button handled by
        // onViewClicked.
        ivTopBack.setVisibility(View.GONE);
        tvTopRight.setText("添加信用卡");
        rvBankCard.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 拉去数据
     */
    private void initData() {
        Map map = new HashMap();
        map.put("no", BaseUrlUtil.NO);
        map.put("random", StringUtil.random());
        map.put("token", MainActivity.token);
        map.put("method", BaseUrlUtil.Bankcredit_getList);
        map.put("p", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        // The sign is computed last over a map that already holds every other parameter, so
        // anything put after this line would not be covered by it. For page 3 the map carries p
        // "3" and pagesize "40".
        map.put("sign", StringUtil.Md5Str(map, BaseUrlUtil.KEY));
        Log.e("cwj", "initData: p=" + page + ", pagesize=" + pagesize);
        presenter.getCreditCards(BaseUrlUtil.URL, map);
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            // hide keeps the dialog for reuse; only onDestroyView cancels it and drops the
            // reference.
            progressDialog.hide();
        }
    }

    /**接口请求失败
     *
     */
    @Override
    public void onError() {
        toastNotifyShort("网络开小差啦，请重试！");
        // Only a load-more failure rolls page back; a failed first page leaves page at 1. A failed
        // request for page 3 sets page back to 2.
        if (!flag) {
            // the failed page is asked for again on the next scroll
            page--;
            creditCardsAdp.setLoading(false);
        }
    }
    /*
    *获取信用卡列表回调@param response
    */

    @Override
    public void onCreditCardsCallBack(String response) {
        Log.e("cwj","获取信用卡列表: "+response);

        try {
            JSONObject temp = new JSONObject(response);
            // getInt and getString throw JSONException when a key is missing; the catch below only
            // prints it, so the user sees nothing.
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS){
                bean = JsonUtil.parseJsonWithGson(response, CreditCardsBean.class);
                creditList = bean.getData().getCredit();
                // A total above zero shows the list; zero shows the empty placeholder instead,
                // whatever flag is.
                if (bean.getData().getTotal()>0){
                    //用户有支付卡列表
                    llNoData.setVisibility(View.GONE);
                    rvBankCard.setVisibility(View.VISIBLE);
                    // A refresh builds a new adapter, so addListener must run again because the
                    // listeners belong to the adapter instance.
                    if (flag){
                        allList = creditList;
                        creditCardsAdp = new CreditAdapter(mContext, rvBankCard, creditList,R.layout.list_item_credit_cards);
                        creditCardsAdp.notifyDataSetChanged();//通知数据改变
                        rvBankCard.setAdapter(creditCardsAdp);
                        addListener();
                    }else {//加载更多处理
                        // A positive count appends the page and re-enables loading. An empty page
                        // only changes the footer text, and page keeps the empty page's number.
                        if (bean.getData().getCount()>0){
                            creditCardsAdp.addAll(creditList);
                            creditCardsAdp.setLoading(false);
                        }else {
                            creditCardsAdp.setProgressViewText("已经加载全部数据");
                        }

                    }
                }else {
                    llNoData.setVisibility(View.VISIBLE);
                    rvBankCard.setVisibility(View.GONE);
                }


            }else if (status == BaseUrlUtil.UN_TOKEN){
                //token失效，发送广播
                Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                mContext.sendBroadcast(intent);
            }else {
                toastNotifyShort(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /*
    *卡包列表开启监听
    */

    private void addListener() {
        //上拉加载
        creditCardsAdp.setOnLoadMoreListener(new BaseLoadMoreHeaderAdapter.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {

                // Clearing flag before the request makes onCreditCardsCallBack append the reply.
                // After page 1 this asks for page 2.
                flag = false;
                page++;
                initData();

            }
        });
        //点击事件
        creditCardsAdp.setOnItemClickListener(new BaseLoadMoreHeaderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {



            }
        });
        //长点击事件
        creditCardsAdp.setonLongItemClickListener(new BaseLoadMoreHeaderAdapter.onLongItemClickListener() {
            @Override
            public void onLongItemClick(View view, int postion) {

            }
        });
    }
    /**添加信用卡点击监听
     * @param  view
    */

    @OnClick(R.id.btn_top_right)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_right:
                //判断用户是否实名
                if ("1".equals(SPUtils.get(mContext, "realname_confirm", "0"))) {

                    intent = new Intent(mContext, AddCreditCardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("title", "添加信用卡");
                    // The result comes back to onActivityResult, which reloads page 1 on
                    // RESULT_OK.
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    DialogUtil.showQuestionDialog(mContext, R.mipmap.logo, "未实名，是否前往认证？", null, new DialogUtil.OnClickYesListener() {
                        @Override
                        public void onClickYes() {
                            // The verification screen is started without a result, so returning
                            // from it does not refresh the list.
                            intent = new Intent(mContext, RealNameAuthenticationAty.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        }
                    }, new DialogUtil.OnClickNoListener() {
                        @Override
                        public void onClickNo() {
                        }
                    });
                }
                break;
            default:
                break;
        }
    }
/*
    *更新信息
     * 重新获取卡包列表
    */

    @Override
    public void update() {
        flag = true;
        page = 1;
        initData();
    }
    /*
    * 信用卡列表适配器
    */

    class CreditAdapter extends BaseLoadMoreHeaderAdapter<CreditCardsBean.Data.Credit> {
        /**
         * Refers to the same list object that was handed to the base adapter.
         */
        private List<CreditCardsBean.Data.Credit> mDatas;

        public CreditAdapter(Context mContext, RecyclerView recyclerView, List<CreditCardsBean.Data.Credit> mDatas, int mLayoutId) {
            super(mContext, recyclerView, mDatas, mLayoutId);
            this.mDatas = mDatas;
        }

        //相当是getView方法
        @Override
        public void convert(final Context mContext, RecyclerView.ViewHolder holder, final int position, final List<CreditCardsBean.Data.Credit> t) {
            //填充数据
            ((RecyclerViewHolder) holder).setText(R.id.tv_card_name, t.get(position).getCardName());//银行卡名字
            ((RecyclerViewHolder) holder).setText(R.id.tv_card_no, "**** **** **** " + t.get(position).getCardAfterFour());//银行卡号
            ((RecyclerViewHolder) holder).setText(R.id.tv_order_date, t.get(position).getStatement_date());//账单日
            ((RecyclerViewHolder) holder).setText(R.id.tv_pay_date, t.get(position).getRepayment_date());//还款日
            // Backgrounds cycle every four rows by position: 0 purple, 1 green, 2 y, 3 blue.
            // Position 6 gives 6 % 4 = 2, so card_bg_y.
            int bgIndex = position % 4;
            if (bgIndex == 0) {
                ((RecyclerViewHolder) holder).setBackground(R.id.ll_card_bg, R.mipmap.card_bg_purple);
            } else if (bgIndex == 1) {
                ((RecyclerViewHolder) holder).setBackground(R.id.ll_card_bg, R.mipmap.card_bg_green);
            } else if (bgIndex == 2) {
                ((RecyclerViewHolder) holder).setBackground(R.id.ll_card_bg, R.mipmap.card_bg_y);
            } else if (bgIndex == 3) {
                ((RecyclerViewHolder) holder).setBackground(R.id.ll_card_bg, R.mipmap.card_bg_blue);
            }
            //图片加载
            glideRequest.load(t.get(position).getLogo_url()).asBitmap()
                    .error(R.mipmap.logo)//请求失败显示的图片
                    .placeholder(R.mipmap.logo)//加载中显示的图片
                    .transform(new GlideCircleTransform(mContext))
                    .into(((RecyclerViewHolder) holder).getImageView(R.id.iv_card_icon));
            //查看卡信息详情
            ((RecyclerViewHolder) holder).getView(R.id.ll_repayment_plan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The card id travels under "credit_id"; RESULT_OK from the detail screen
                    // triggers a reload through REQUEST_CODE.
                    bundle.putString("credit_id", t.get(position).getBank_credit_id());
                    startActivityForResult(CreditCardInfoActivity.class, bundle, REQUEST_CODE);
                }
            });
            //删除卡
            ((RecyclerViewHolder) holder).getView(R.id.iv_card_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is kept in a fragment field rather than in the dialog, so deleteCard
                    // acts on whichever card's icon was tapped last.
                    creditId = t.get(position).getBank_credit_id();
                    showAlert();
                }
            });
        }
    }
    /**解除绑定并释放加载框
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; mView itself stays, for reuse by the next onCreateView.
        unbinder.unbind();
        if (progressDialog != null) {
            progressDialog.cancel();
            // Nulling the field lets hideLoading's null check skip it after the view is gone.
            progressDialog = null;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen changes nothing; only RESULT_OK with REQUEST_CODE reloads page
        // 1.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    flag = true;
                    page = 1;
                    initData();
                    break;
            }
        }
    }

    /**
     * 弹出删除卡窗体
     */

    private void showAlert() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay_pwd, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        etPayPwd = (EditText) view.findViewById(R.id.et_dialog_pay_pwd);
        TextView btnConfirm = (TextView) view.findViewById(R.id.btn_confirm);
        TextView btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        // A new dialog is built each time and replaces the field, so a successful delete dismisses
        // the most recent one.
        alertDialog = new AlertDialog.Builder(mContext).create();
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);//将window背景修改为透明
        tvTitle.setText("删除卡片");
        alertDialog.setCancelable(true);
        alertDialog.show();
        // The custom layout is set on the window after show(), because the dialog installs its own
        // content when first shown and would replace a view set earlier.
        window.setContentView(view);
        etPayPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Clearing this window flag lets the soft keyboard appear for the password field
                // inside the dialog.
                alertDialog.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a password of only spaces counts as empty in deleteCard.
                payPwd = etPayPwd.getText().toString().trim();
                deleteCard();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling only closes the dialog; creditId keeps the tapped card's id.
                alertDialog.dismiss();
            }
        });
    }
    //删除卡
    public void deleteCard(){
        // An empty password leaves the dialog open and sends nothing.
        if ("".equals(payPwd)){
            toastNotifyShort("请输入支付密码");
        }else {
            Map deleteCreditCard = new HashMap();
            deleteCreditCard.put("no", BaseUrlUtil.NO);
            deleteCreditCard.put("random", StringUtil.random());
            deleteCreditCard.put("token", MainActivity.token);
            deleteCreditCard.put("method", BaseUrlUtil.Bankcredit_del);
            // The password is sent only as its MD5 hash.
            deleteCreditCard.put("pay_pwd", Md5Encrypt.md5(payPwd));
            deleteCreditCard.put("bank_credit_id", creditId);
            // Signed after every other entry, so the sign covers pay_pwd and bank_credit_id.
            deleteCreditCard.put("sign", StringUtil.Md5Str(deleteCreditCard, BaseUrlUtil.KEY));
            Log.d("cwj", "deleteCard: 参数 bank_credit_id=" + creditId);
            progressDialog.show();
            OkhttpUtil.okHttpPost(BaseUrlUtil.URL, deleteCreditCard, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {
                    // Once the view is destroyed, progressDialog has been set to null in
                    // onDestroyView, so the callback returns before touching it.
                    if (getView() == null) {
                        return;//页面已销毁
                    }
                    progressDialog.hide();
                    toastNotifyShort("请求失败，请重试！");
                }

                @Override
                public void onResponse(String response) {
                    if (getView() == null) {
                        return;//页面已销毁
                    }
                    progressDialog.hide();
                    Log.d("cwj", "setDeleteCard: 删除银行卡："+response);
                    try {
                        JSONObject temp = new JSONObject(response);
                        int status = temp.getInt("status");
                        String message = temp.getString("message");
                        // On success the dialog is closed and the list reloads from page 1, so the
                        // deleted card disappears.
                        if (status == BaseUrlUtil.STATUS){
                            toastNotifyShort(message);
                            if (alertDialog != null){
                                alertDialog.dismiss();
                            }
                            flag = true;
                            page = 1;
                            initData();//刷新页面
                        }else if (status ==BaseUrlUtil.UN_TOKEN){
                            //token失效，发送广播
                            Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                            mContext.sendBroadcast(intent);
                        }else {
                            toastNotifyShort(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            });
        }
    }
}
