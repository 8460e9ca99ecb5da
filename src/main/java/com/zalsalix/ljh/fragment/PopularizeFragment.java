/*
 * Shows the share page: a grid of three share options plus three shortcut rows, all driven by
 * promotion links fetched from the server. onCreateView binds a layout that is inflated once and
 * then cached. Each time the page becomes visible, initView rebuilds the dialog and grid and reads
 * the account, then initData asks the presenter for the links while popularizeBean is still null
 * and installs the grid click listener. onPopularizeLinkCallBack stores the parsed bean, and the
 * click handlers build URLs from it and hand them to gotoWeb, which opens WebActivity or, when
 * there is no URL yet, briefly shows a placeholder popup.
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
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.RegisterAty;
import com.zalsalix.ljh.activity.UpgradeAty;
import com.zalsalix.ljh.activity.WebActivity;
import com.zalsalix.ljh.activity.personal.RealNameAuthenticationAty;
import com.zalsalix.ljh.activity.popularize.CardMaintenanceProgramActivity;
import com.zalsalix.ljh.adapter.GridViewAdp;
import com.zalsalix.ljh.model.bean.IconBean;
import com.zalsalix.ljh.model.bean.PopularizeBean;
import com.zalsalix.ljh.presenter.BasePresenter;
import com.zalsalix.ljh.presenter.PopularizePresenter;
import com.zalsalix.ljh.presenter.impl.PopularizePresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.DialogUtil;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.PopWindowUtil;
import com.zalsalix.ljh.util.SPUtils;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.popularize.PopularizeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享
 */
@SuppressWarnings("unchecked")
public class PopularizeFragment extends BaseFragment implements PopularizeView {
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.gv_share)
    GridView gvShare;
    @BindView(R.id.ll_share_daihuan)
    LinearLayout llShareDaihuan;
    @BindView(R.id.ll_share_rocket)
    LinearLayout llShareRocket;
    @BindView(R.id.ll_share_city)
    LinearLayout llShareCity;

    /**
     * Recreated by initView on every visit; onDestroyView cancels it and sets it to null, which is
     * why hideLoading checks for null first.
     */
    private CustomProgressDialog progressDialog;
    private Intent intent;
    /**
     * The order of the entries here fixes the grid positions that the item click listener switches
     * on.
     */
    private List shareList;
    /**
     * Kept across onCreateView calls so the layout is inflated only once per fragment instance;
     * binding is still redone on each call.
     */
    private View mView;
    private Context mContext;
    /**
     * Stays null until a successful link response arrives; while it is null, each visit requests
     * the links again and every link click shows the placeholder popup.
     */
    private PopularizeBean popularizeBean;
    /**
     * Read from SPUtils with an empty default, then appended to the QR and invite URLs.
     */
    private String account;
    /**
     * Released in onDestroyView; the cached mView is bound again by the next onCreateView.
     */
    Unbinder unbinder;
    // MVP
    private PopularizePresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Only the first call inflates; later calls reuse the cached view and just rebind the
        // annotated fields to it.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_popularize, container, false);
        }
        mContext = getActivity();
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    // MVP初始化P层
    @Override
    protected BasePresenter createPresenter() {
        // The field keeps the PopularizePresenter type for getPopularizeLink, and the cast returns
        // the same object in the type the base class expects.
        presenter = new PopularizePresenterImpl(this);
        return (PopularizePresenterImpl) presenter;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs every time the page becomes visible while its view exists, so the dialog, the share
        // list and the adapter are rebuilt on each visit.
        if (isVisibleToUser && getView() != null) {
            initView();
            initData();
        }
    }

    private void initView() {
        progressDialog = new CustomProgressDialog(mContext, R.style.loading_dialog);
        tvTopTitle.setText("分享");
        ivTopBack.setVisibility(View.GONE);
        // A missing value yields an empty string, so the share URLs are then the bare server
        // strings.
        account = SPUtils.get(mContext, "userAccount", "");
        shareList = new ArrayList<>();
        shareList.add(new IconBean("二维码图片", R.mipmap.scanning));
        shareList.add(new IconBean("网页链接", R.mipmap.web));
        shareList.add(new IconBean("面对面开通", R.mipmap.f2f));
        GridViewAdp shareAdp = new GridViewAdp(mContext, shareList, R.color.black, R.layout.grid_share_item);
        gvShare.setAdapter(shareAdp);
        shareAdp.notifyDataSetChanged();
    }

    private void initData() {
        // Guards against refetching once the links are known; update() goes through the same
        // check.
        if (popularizeBean == null) {
            getPopularizeLink();
        }
        // 分享
        gvShare.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Positions follow the order of the entries added to shareList in initView: 0 is
                // the QR image, 1 the web link and 2 face-to-face. Until the links have loaded, a
                // null url shows the placeholder popup.
                switch (position) {
                    case 0:
                        // The account is concatenated directly onto the end of the qrCode string,
                        // so the server value must already end where the account belongs.
                        gotoWeb(view, popularizeBean == null ? null : popularizeBean.getData().getUrl().getQrCode() + account, "二维码分享", "分享", true);
                        break;
                    case 1:
                        gotoWeb(view, popularizeBean == null ? null : popularizeBean.getData().getUrl().getInvite() + account, "链接分享", "分享", false);
                        break;
                    case 2:
                        // Face-to-face needs no link, so it works even before the bean has loaded.
                        intent = new Intent(mContext, RegisterAty.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("rigister_type", "f2f");
                        intent.putExtra("title", "面对面注册");
                        startActivity(intent);
                        break;
                    case 3:
                        gotoWeb(view, popularizeBean == null ? null : popularizeBean.getData().getUrl().getCopywriter(), "中央文案", "", false);
                        break;
                }
            }
        });
    }

    // 获取推广链接
    private void getPopularizeLink() {
        Map<String, String> params = new HashMap<>();
        params.put("no", BaseUrlUtil.NO);
        params.put("method", BaseUrlUtil.getFinanceUrl);
        params.put("random", StringUtil.random());
        // The sign is computed over the three entries put so far, and only afterwards added to the
        // same map, so it never covers itself; the random entry makes each request's sign differ.
        String sign = StringUtil.Md5Str(params, BaseUrlUtil.KEY);
        params.put("sign", sign);
        // The response is handled in onPopularizeLinkCallBack, and network failures are handled in
        // onError.
        presenter.getPopularizeLink(BaseUrlUtil.URL, params);
    }

    @Override
    public void update() {
        // Re-runs initData, which fetches again only while popularizeBean is null and reinstalls
        // the grid listener.
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    @Override
    public void showLoading() {
        // Uses the dialog created by initView, so it relies on initView having already run on this
        // visit.
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onError() {
        toastNotifyShort("网络开小差啦，请重试！");
    }

    // 获取推广链接回调
    @Override
    public void onPopularizeLinkCallBack(String response) {
        // Only a status equal to BaseUrlUtil.STATUS stores the bean; any other status shows the
        // server message instead. A JSON error is logged and shown as a failed request, and the
        // bean keeps its previous value.
        Log.e("dev", "获取推广链接回调: " + response);
        try {
            JSONObject temp = new JSONObject(response);
            // getInt and getString throw JSONException when a key is missing or has the wrong
            // type, which sends the response to the catch block.
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                // The whole response is mapped to the bean, not just the data part, so the getters
                // walk data then url.
                popularizeBean = JsonUtil.parseJsonWithGson(response, PopularizeBean.class);
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onError();
        }
    }

    @OnClick({R.id.ll_share_daihuan, R.id.ll_share_rocket, R.id.ll_share_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_share_daihuan:
                // The stored flag defaults to "0", so a user with no saved value follows the
                // verification prompt.
                if ("1".equals(SPUtils.get(mContext, "realname_confirm", "0"))) {
                    intent = new Intent(mContext, CardMaintenanceProgramActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } else {
                    // 跳转实名认证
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
            case R.id.ll_share_rocket:
                intent = new Intent(mContext, UpgradeAty.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            case R.id.ll_share_city:
                // links may not have loaded yet; gotoWeb shows the placeholder popup for a null url
                gotoWeb(view, popularizeBean == null ? null : popularizeBean.getData().getUrl().getNewbie(), "新手指南", "", false);
                break;
        }
    }

    // gotoWeb函数
    private void gotoWeb(View view, Object url, String title, String right, boolean picFlag) {
        // url is an Object and is treated as missing when it is null or equals the empty string;
        // any other value is turned into text with String.valueOf.
        if (url == null || "".equals(url)) {
            View popView = View.inflate(mContext, R.layout.pop_develop, null);
            // The popup is centred over the view that was clicked.
            PopupWindow pop = PopWindowUtil.getInstance().makePopupWindow(mContext, popView).showLocation(mContext, view, Gravity.CENTER, 0, 0, 0);
            // The Handler posts to the current thread's looper, which is the UI thread because
            // this runs from a click, and it closes the popup after 1500 ms.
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
            intent.putExtra("topRight", right);
            // Only the QR share passes true here; every other caller passes false.
            intent.putExtra("picFlag", picFlag);
            startActivity(intent);
        }
    }
}
