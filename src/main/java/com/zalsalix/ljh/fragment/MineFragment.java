/*
 * Runs the "mine" tab, which shows the signed-in user's ID, name, phone and level and opens the
 * account screens. Each time the tab becomes visible with a live view, it sets up the top bar and
 * asks the presenter for user data and external links. Each request is sent only while its cached
 * bean is still null. The presenter answers through onUserDataCallBack and onLinkCallBack, which
 * fill the bean and the views. Clicks go through one handler, and four entries (recharge,
 * withdraw, orders and profit) are blocked until the "realname_confirm" preference is "1".
 * onDestroyView unbinds the views and drops the progress dialog, so view work must happen between
 * onCreateView and onDestroyView.
 */
package com.zalsalix.ljh.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.MainActivity;
import com.zalsalix.ljh.activity.MessageAty;
import com.zalsalix.ljh.activity.UpgradeAty;
import com.zalsalix.ljh.activity.WebActivity;
import com.zalsalix.ljh.activity.personal.IdentificationAty;
import com.zalsalix.ljh.activity.personal.OrdersActivity;
import com.zalsalix.ljh.activity.personal.RealNameAuthenticationAty;
import com.zalsalix.ljh.activity.personal.SettingAty;
import com.zalsalix.ljh.activity.personal.activation.ActiveCodeAty;
import com.zalsalix.ljh.activity.service.ProfitAty;
import com.zalsalix.ljh.activity.service.TeamsAty;
import com.zalsalix.ljh.model.bean.MineUrlBean;
import com.zalsalix.ljh.model.bean.UserDataBean;
import com.zalsalix.ljh.presenter.BasePresenter;
import com.zalsalix.ljh.presenter.MinePresenter;
import com.zalsalix.ljh.presenter.impl.MinePresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.DialogUtil;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.PhotoUtil.ChoosePictrueDialog;
import com.zalsalix.ljh.util.PhotoUtil.ProDialog;
import com.zalsalix.ljh.util.PopWindowUtil;
import com.zalsalix.ljh.util.SPUtils;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.personal.MineView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements MineView so the presenter can report loading state, errors and raw JSON responses
 * back to this fragment.
 */
public class MineFragment extends BaseFragment implements MineView {


    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.btn_top_back)
    LinearLayout btnTopBack;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.tv_mine_id)
    TextView tvMineId;
    @BindView(R.id.tv_mine_phone)
    TextView tvMinePhone;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_mine_vip)
    TextView tvMineVip;
    @BindView(R.id.ll_recharge)
    LinearLayout llRecharge;
    @BindView(R.id.ll_withdraw)
    LinearLayout llWithdraw;
    @BindView(R.id.ll_orders)
    LinearLayout llOrders;
    @BindView(R.id.tv_settled_profit)
    TextView tvSettledProfit;
    @BindView(R.id.tv_to_be_settlement)
    TextView tvToBeSettlement;
    @BindView(R.id.tv_total_profit)
    TextView tvTotalProfit;
    @BindView(R.id.ll_profit)
    LinearLayout llProfit;
    @BindView(R.id.ll_friends)
    LinearLayout llFriends;
    @BindView(R.id.ll_identify)
    LinearLayout llIdentify;
    @BindView(R.id.ll_rate)
    LinearLayout llRate;
    @BindView(R.id.ll_settings)
    LinearLayout llSettings;
    @BindView(R.id.btn_top_right)
    LinearLayout btnTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;
    /**
     * One shared field used by every navigation branch and by the dialog listeners. Each branch
     * builds a new Intent here before starting it.
     */
    private Intent intent;
    private View mView;
    private Unbinder unbinder;
    /**
     * Stays null until a user-data response with the success status is parsed. initData reads this
     * null to decide whether to request again.
     */
    private UserDataBean userDataBean;
    private MinePresenter presenter;
    private CustomProgressDialog progressDialog;
    /**
     * Holds the external links from getLink. Only the about-us click reads it, and it stays null
     * until a successful link response.
     */
    private MineUrlBean mineUrlBean;
    private Bitmap picBitmap;
    private ChoosePictrueDialog choosePictrueDialog;
    private ProDialog mProDialog;
    private String imgfile;
    private String imgPath;
    private String realPath;
    /**
     * Set from getActivity() on every onCreateView. Used for preferences, dialogs, intents and
     * broadcasts.
     */
    private Context mContext;
    private ExecutorService mExecutorService = Executors.newCachedThreadPool();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated once per fragment instance and reused when the view is recreated.
        // ButterKnife is bound again on each pass, because onDestroyView unbinds it.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_mine, container, false);
        }
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        return mView;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Keeps the presenter in a field typed by its interface for getUserData and getLink, and
        // returns the same object for the base class.
        presenter = new MinePresenterImpl(this);
        return (MinePresenterImpl) presenter;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs every time the tab becomes visible while its view exists. initView writes to the
        // bound views, which onCreateView binds and onDestroyView unbinds.
        if (isVisibleToUser && getView() != null) {
            //相当于Fragment的onResume
            initView();
            // Only the data that has not loaded yet is requested, so returning to the tab does not
            // refetch beans that were already parsed.
            initData();
        }
    }

    private void initView() {
        // The dialog is created on the first visible call after the view is created, and kept
        // until onDestroyView releases it.
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(mContext, R.style.loading_dialog);
        }
        //顶栏
        tvTopTitle.setText("我的");
        // The tab has no back navigation, so the back button is hidden and the right slot shows
        // the message icon. Clicks on btn_top_right open MessageAty.
        btnTopBack.setVisibility(View.GONE);
        ivTopRight.setVisibility(View.VISIBLE);
        ivTopRight.setImageResource(R.drawable.msg);
        // Read again on every visible call. If "user_id" was never stored, the ID text is set to
        // the empty string.
        String userId = SPUtils.get(mContext, "user_id", "");
        tvMineId.setText(userId);
    }

    private void initData() {
        // The two requests are independent. For example, if user data succeeded but the link
        // request failed, the next visible call sends only getLink.
        if (userDataBean == null) {
            getUserData();
        }
        if (mineUrlBean == null) {
            getLink();
        }
    }

    /**
     * Builds a signed request: token, random, no and method are put first, and the MD5 sign is
     * computed over those four entries with KEY. The sign is added last because any entry put
     * after signing would not be covered by it.
     */
    public void getUserData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MainActivity.token);
        map.put("random", StringUtil.random());
        map.put("no", BaseUrlUtil.NO);
        map.put("method", BaseUrlUtil.GetUserMsgMethod);
        String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
        map.put("sign", sign);
        Log.e("MineFragment", "getUserData");
        presenter.getUserData(BaseUrlUtil.URL, map);
    }


    private void uploadPic() {
    }

    /**
     * Same signing scheme as getUserData, but with only three entries and no token.
     */
    private void getLink() {
        Map<String, String> params = new HashMap<>();
        params.put("no", BaseUrlUtil.NO);
        params.put("method", BaseUrlUtil.getFinanceUrl);
        params.put("random", StringUtil.random());
        String sign = StringUtil.Md5Str(params, BaseUrlUtil.KEY);
        params.put("sign", sign);
        presenter.getLink(BaseUrlUtil.URL, params);
    }


    /**
     * Relies on the dialog that initView creates on the first visible call.
     */
    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // hide() keeps the dialog instance for reuse. Only onDestroyView cancels it and clears the
        // field.
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    @Override
    public void onError() {
        toastNotifyShort("网络开小差啦，请重试！");
    }

    /**
     * Reads status and message with org.json before any Gson parsing. If either key is missing, a
     * JSONException is caught and printed, the views stay unchanged and userDataBean stays null,
     * so the next visible call retries.
     */
    @Override
    public void onUserDataCallBack(String response) {
        Log.e("MineFragment", "获取用户信息: " + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            // Three outcomes: the success status fills the bean and the views, the token-expired
            // status sends a broadcast, and any other status shows the server's message as a
            // toast.
            if (status == BaseUrlUtil.STATUS) {
                userDataBean = JsonUtil.parseJsonWithGson(response, UserDataBean.class);
                String name;
                // A null, empty or whitespace-only username shows the "未实名" placeholder. For
                // example, "  " trims to "" and takes this branch.
                if (userDataBean.getData().getUsername() == null || "".equals(userDataBean.getData().getUsername().trim())) {
                    name = "未实名";
                } else {
                    name = userDataBean.getData().getUsername();//姓名
                }

                tvMineName.setText(name);
                tvMinePhone.setText(userDataBean.getData().getLogin_name());
                tvMineVip.setText(userDataBean.getData().getLevel_name());
            } else if (status == BaseUrlUtil.UN_TOKEN) {
                // Sends an Intent with SERVICE_ACTION for a receiver elsewhere in the app to
                // handle. The fragment updates no views here, and the bean stays null.
                Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                mContext.sendBroadcast(intent);
            } else toastNotifyShort(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Only stores the parsed links and displays nothing. Unlike the user-data callback, it has no
     * token-expired branch, so every non-success status becomes a toast.
     */
    @Override
    public void onLinkCallBack(String response) {
        Log.e("MineFragment", "获取外链: " + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                mineUrlBean = JsonUtil.parseJsonWithGson(response, MineUrlBean.class);
            } else toastNotifyShort(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    /**
     * Unbinds the ButterKnife views and cancels the dialog. Clearing the field makes initView
     * create a fresh dialog after the view is rebuilt, while mView itself is kept for reuse.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }


    /**
     * One handler serves all eleven bound ids. Some branches navigate directly, four check
     * real-name status first, and about-us goes through gotoWeb.
     */
    @OnClick({R.id.btn_top_right, R.id.iv_head, R.id.ll_friends, R.id.ll_recharge, R.id.ll_withdraw, R.id.ll_orders,
            R.id.ll_identify, R.id.ll_profit, R.id.ll_rate, R.id.ll_settings, R.id.ll_about_us})
    public void onViewClicked(View view) {
        String url;
        switch (view.getId()) {
            case R.id.ll_identify:
                intent = new Intent(mContext, IdentificationAty.class);
                // With SINGLE_TOP, if this activity is already on top of the task it is reused
                // instead of being started again. Every branch sets this flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            case R.id.ll_recharge:
                // The default "0" means a missing preference counts as unverified. Any value other
                // than "1" shows a yes/no dialog, where yes opens RealNameAuthenticationAty and no
                // only closes it.
                if ("1".equals(SPUtils.get(mContext, "realname_confirm", "0"))) {
                    intent = new Intent(mContext, UpgradeAty.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } else {
                    DialogUtil.showQuestionDialog(mContext, R.mipmap.logo, "未实名，是否前往认证？", null, new DialogUtil.OnClickYesListener() {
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
                }
                break;
            case R.id.ll_withdraw://提现
                if ("1".equals(SPUtils.get(mContext, "realname_confirm", "0"))) {
                    // Withdraw opens ProfitAty, the same screen as the profit entry, behind the
                    // same real-name check.
                    intent = new Intent(mContext, ProfitAty.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } else {
                    DialogUtil.showQuestionDialog(mContext, R.mipmap.logo, "未实名，是否前往认证？", null, new DialogUtil.OnClickYesListener() {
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
                }
                break;
            case R.id.ll_orders:
                if ("1".equals(SPUtils.get(mContext, "realname_confirm", "0"))) {
                    intent = new Intent(mContext, OrdersActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // Extras tell OrdersActivity which list to load and what title to show.
                    intent.putExtra("orderType", "orders");
                    intent.putExtra("title", "账单");
                    startActivity(intent);
                } else {
                    DialogUtil.showQuestionDialog(mContext, R.mipmap.logo, "未实名，是否前往认证？", null, new DialogUtil.OnClickYesListener() {
                        @Override
                        public void onClickYes() {
                            intent = new Intent(mContext, RealNameAuthenticationAty.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            mContext.startActivity(intent);
                        }
                    }, new DialogUtil.OnClickNoListener() {
                        @Override
                        public void onClickNo() {

                        }
                    });
                }
                break;
            case R.id.ll_friends://我的团队
                intent = new Intent(mContext, TeamsAty.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            case R.id.ll_profit://收益
                if ("1".equals(SPUtils.get(mContext, "realname_confirm", "0"))) {
                    intent = new Intent(mContext, ProfitAty.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } else {
                    DialogUtil.showQuestionDialog(mContext, R.mipmap.logo, "未实名，是否前往认证？", null, new DialogUtil.OnClickYesListener() {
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
                }
                break;
            case R.id.ll_settings:
                intent = new Intent(mContext, SettingAty.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            case R.id.ll_rate://发展新人
                intent = new Intent(mContext, ActiveCodeAty.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);

                break;
            case R.id.ll_about_us:
                // links may not be loaded yet; a null url shows the "not available" popup
                url = mineUrlBean != null ? mineUrlBean.getData().getUrl().getAbout() : null;
                gotoWeb(view, url, "关于我们");
                break;
            case R.id.btn_top_right:
                intent = new Intent(mContext, MessageAty.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
        }
    }


    /**
     * A url that is null or equal to "" shows a "not available" popup for 1500 ms. Any other value
     * opens WebActivity with the title and the url converted by String.valueOf. Only an empty
     * String matches "", because url is an Object.
     */
    private void gotoWeb(View view, Object url, String title) {
        if (url == null || "".equals(url)) {
            //暂未开通
            View popView = View.inflate(mContext, R.layout.pop_develop, null);
            // The popup is centred relative to the clicked view with zero offsets.
            PopupWindow pop = PopWindowUtil.getInstance().makePopupWindow(mContext, popView).showLocation(mContext, view, Gravity.CENTER, 0, 0, 0);
            // The Handler is tied to the looper of the thread that handles the click, so the
            // dismiss runs there after 1.5 seconds.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pop.dismiss();
                }
            }, 1500);
        } else {
            intent = new Intent(mContext, WebActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("title", title);
            intent.putExtra("url", String.valueOf(url));
            startActivity(intent);
        }
    }

    /**
     * Public refresh hook. Because it goes through initData, it only requests beans that are still
     * null and does not reload data that has already been parsed.
     */
    @Override
    public void update() {
        initData();
    }
}
