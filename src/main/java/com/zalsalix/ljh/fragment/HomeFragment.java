/*
 * Builds the home screen: it inflates its layout, sizes the banner after layout, and asks the
 * presenter for three signed requests for banner pictures, a grid of links and a set of external
 * links. The presenter answers through the HomeView callbacks. Each callback checks the response
 * status against BaseUrlUtil.STATUS and parses it with Gson. The banner and grid callbacks attach
 * adapters and click listeners only while the fragment is user-visible and its views are bound.
 * Banner items, grid items and the promotion button all lead to gotoWeb, which opens WebActivity
 * or briefly shows a popup when no url is known. The request helpers call presenter, so
 * createPresenter must have set it before initData runs.
 */
package com.zalsalix.ljh.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.MainActivity;
import com.zalsalix.ljh.activity.MessageAty;
import com.zalsalix.ljh.activity.UpgradeAty;
import com.zalsalix.ljh.activity.WebActivity;
import com.zalsalix.ljh.adapter.BannerAdp;
import com.zalsalix.ljh.adapter.GridViewAdp;
import com.zalsalix.ljh.adapter.LinkAdp;
import com.zalsalix.ljh.model.bean.BannerBean;
import com.zalsalix.ljh.model.bean.LinkBean;
import com.zalsalix.ljh.model.bean.LinkUrlBean;
import com.zalsalix.ljh.model.bean.UserDataBean;
import com.zalsalix.ljh.presenter.BasePresenter;
import com.zalsalix.ljh.presenter.HomePresenter;
import com.zalsalix.ljh.presenter.impl.HomePresenterImpl;
import com.zalsalix.ljh.ui.CustomGridView;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.PopWindowUtil;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.home.HomeView;
import com.sivin.Banner;
import com.sivin.BannerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment implements HomeView{
    @BindView(R.id.mBanner)
    Banner mBanner;
    @BindView(R.id.btn_intelligent_payment)
    LinearLayout btnIntelligentPayment;
    @BindView(R.id.btn_promotion_policy)
    LinearLayout btnPromotionPolicy;
    @BindView(R.id.gv_home_link)
    CustomGridView gvHomeLink;
    @BindView(R.id.btn_upgrade)
    LinearLayout btnUpgrade;
    @BindView(R.id.btn_top_customer)
    LinearLayout btnTopCustomer;
    @BindView(R.id.btn_top_msg)
    LinearLayout btnTopMsg;
    /**
     * Replaced on every onCreateView and released in onDestroyView; unbinding clears the bound
     * view fields, which is what the null checks on mBanner and gvHomeLink in the callbacks
     * detect.
     */
    Unbinder unbinder;
    private int reffernum = 0;
    /**
     * Kept across view recreations, so the layout is inflated at most once per fragment instance
     * and later onCreateView calls return the same view.
     */
    private View mView;
    /**
     * Shared by onViewClicked and gotoWeb; each path builds a new Intent before using it.
     */
    private Intent intent;
    private Context mContext;
    private HomePresenter presenter;
    private UserDataBean userDataBean;
    private List<LinkBean.DataBean.AppindexBean> centerList;
    private CustomProgressDialog progressDialog;
    /**
     * Stays null until onLinkCallBack gets a successful response; the promotion button reads it.
     */
    private LinkUrlBean linkUrlBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_home, container, false);
        }
        // Binding must run every time, because onDestroyView unbound the fields even though mView
        // itself is reused.
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        initView();
        // Runs on every view creation, so all three requests are sent again whenever the view is
        // rebuilt.
        initData();
        return mView;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Stores the same instance typed as HomePresenter so the request helpers can call getLink,
        // getBannerData and getGridLink on it.
        presenter = new HomePresenterImpl(this);
        return ((HomePresenterImpl) presenter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initView() {
        // Waits for a layout pass because the banner's width is 0 until it has been measured.
        ViewTreeObserver vto = mBanner.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Removed first, because the size change below triggers another layout that would
                // otherwise call this again.
                mBanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int width = mBanner.getWidth();
                // Integer division happens before the multiply, so a width of 1080 gives 1080 / 5
                // = 216, then 216 * 2 = 432.
                int height = width / 5 * 2;
                // New LinearLayout.LayoutParams carry only width and height, dropping any margins
                // or weight set in the layout file.
                mBanner.setLayoutParams(new LinearLayout.LayoutParams(width, height));
            }
        });

    }

    private void initData() {
        // Each request is answered by its own callback, so the three results are applied
        // independently.
        getBanner();
        getCenterLink();
        getLink();
    }

    private void getLink() {
        Map<String, String> params = new HashMap<>();
        params.put("no", BaseUrlUtil.NO);
        params.put("method", BaseUrlUtil.getFinanceUrl);
        params.put("random", StringUtil.random());
        // The sign covers only the entries already in the map, so it has to be computed before it
        // is added itself.
        String sign = StringUtil.Md5Str(params, BaseUrlUtil.KEY);
        params.put("sign", sign);
        presenter.getLink(BaseUrlUtil.URL, params);
    }

    private void getBanner() {
        Map<String, String> map = new HashMap<>();
        map.put("no", BaseUrlUtil.NO);
        map.put("random", StringUtil.random());
        map.put("method", BaseUrlUtil.loadpic);
        String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
        map.put("sign", sign);
        presenter.getBannerData(BaseUrlUtil.URL, map);
    }

    private void getCenterLink() {
        Map<String, String> params = new HashMap<>();
        params.put("no", BaseUrlUtil.NO);
        params.put("method", BaseUrlUtil.appindex);
        params.put("random", StringUtil.random());
        String sign = StringUtil.Md5Str(params, BaseUrlUtil.KEY);
        params.put("sign", sign);
        presenter.getGridLink(BaseUrlUtil.URL, params);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError() {
        // The same short message is shown for every error reported to this view.
        toastNotifyShort("网络开小差啦，请重试！");
    }

    @Override
    public void onLinkCallBack(String response) {
        Log.e("cwj", "获取外链: " + response);
        JSONObject temp = null;
        try {
            temp = new JSONObject(response);
            // If status or message is missing, getInt or getString throws JSONException, which is
            // only logged below, so no toast appears.
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                // The parsed links are only stored here and used later when the promotion button
                // is clicked.
                linkUrlBean = JsonUtil.parseJsonWithGson(response, LinkUrlBean.class);
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onGridLinkCallBack(String response) {
        Log.e("cwj", "获取外链回调: " + response);
        JSONObject temp = null;
        try {
            temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                final LinkBean linkBean = JsonUtil.parseJsonWithGson(response, LinkBean.class);
                // centerList is updated even when the grid is not attached. The adapter and
                // listener are attached only while the fragment is visible and gvHomeLink is
                // bound. A response that arrives at any other time is not shown until the next
                // initData.
                centerList = linkBean.getData().getAppindex();
                final GridViewAdp centerAdp = new LinkAdp(mContext, centerList, R.color.black, R.layout.grid_item);
                if (getUserVisibleHint() && (gvHomeLink != null)) {
                    gvHomeLink.setAdapter(centerAdp);
                    centerAdp.notifyDataSetChanged();
                    gvHomeLink.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // This reads the list of the response that built this grid's adapter,
                            // so positions match the items shown.
                            gotoWeb(view, linkBean.getData().getAppindex().get(position).getApp_url(), linkBean.getData().getAppindex().get(position).getApp_name());
                        }
                    });
                }
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onBannerCallBack(String response) {
        Log.e("cwj", "onBannerCallBack: 获取banner回调:" + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            // A non-success status is ignored here without a toast, and message is never read.
            if (status == BaseUrlUtil.STATUS) {
                final BannerBean bean = JsonUtil.parseJsonWithGson(response, BannerBean.class);
                BannerAdapter<BannerBean.DataBean.PicdataBean> adapter = new BannerAdp(mContext, bean.getData().getPicdata());
                if (getUserVisibleHint() && (mBanner != null)) {
                    mBanner.setBannerAdapter(adapter);
                    mBanner.notifiDataHasChanged();
                    mBanner.setOnBannerItemClickListener(new Banner.OnBannerItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            String title = bean.getData().getPicdata().get(position).getSlide_name();
                            String url = bean.getData().getPicdata().get(position).getUrl();
                            // The item view is not passed to this listener, so the fragment's root
                            // view anchors the popup when the url is empty.
                            gotoWeb(getView(), url, title);
                        }
                    });
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.btn_upgrade, R.id.btn_top_msg, R.id.btn_promotion_policy, R.id.btn_top_customer, R.id.btn_intelligent_payment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_upgrade:
                intent = new Intent(mContext, UpgradeAty.class);
                // SINGLE_TOP keeps a second copy from being created if that activity is already on
                // top, for example after a quick double tap.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            case R.id.btn_top_msg:
                intent = new Intent(mContext, MessageAty.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            case R.id.btn_intelligent_payment:
                // Switches through MainActivity's static setFragment with index 2 rather than
                // starting an activity.
                MainActivity.setFragment(2);
                break;
            case R.id.btn_promotion_policy:
                // links may not have loaded yet; gotoWeb shows the placeholder popup for a null url
                Object creditCardUrl = linkUrlBean == null ? null : linkUrlBean.getData().getUrl().getCreditCard();
                gotoWeb(view, creditCardUrl, "推广政策");
                break;
        }
    }

    @Override
    public void update() {
        // Re-sends all three requests; their results replace the banner and grid adapters and
        // linkUrlBean.
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must follow super so the bound fields become null once the view is gone, which the
        // callbacks' null checks rely on.
        unbinder.unbind();
    }

    private void gotoWeb(View view, Object url, String title) {
        // url is an Object so callers can pass null. Only null or an empty String counts as
        // missing; any other value becomes text through String.valueOf.
        if (url == null || "".equals(url)) {
            View popView = View.inflate(mContext, R.layout.pop_develop, null);
            final PopupWindow pop = PopWindowUtil.getInstance()
                    .makePopupWindow(mContext, popView)
                    .showLocation(mContext, view, Gravity.CENTER, 0, 0, 0);
            // The popup closes itself after 1500 ms. The Handler uses the looper of the thread
            // that calls gotoWeb, which is the main thread for these click callbacks.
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
            // topRight is always sent as an empty string from this screen.
            intent.putExtra("topRight", "");
            startActivity(intent);
        }
    }
}
