/*
 * Shows an activation screen. On view creation it asks the presenter for a notice article and
 * fills a title and a scrollable text from the reply. An upgrade button, allowed only for users
 * marked as real-name confirmed, swaps the picture for a panel where an activation code is typed
 * and sent. Both requests are signed maps sent through the presenter, whose replies come back in
 * onActiveNoticeCallBack and onActiveCallBack. A status equal to UN_TOKEN broadcasts
 * SERVICE_ACTION in either reply, and a successful activation broadcasts active_status 1 after one
 * second.
 */
package com.zalsalix.ljh.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.MainActivity;
import com.zalsalix.ljh.activity.personal.RealNameAuthenticationAty;
import com.zalsalix.ljh.model.bean.ActiveNoticeBean;
import com.zalsalix.ljh.presenter.ActiveNoticePresenter;
import com.zalsalix.ljh.presenter.BasePresenter;
import com.zalsalix.ljh.presenter.impl.ActiveNoticePresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.DialogUtil;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.SPUtils;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.wallet.ActiveNoticeView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActiveFragment extends BaseFragment implements ActiveNoticeView {
    Unbinder unbinder;
    /**
     * Inflated only on the first onCreateView and reused afterwards; each call still rebinds it
     * and reloads the notice.
     */
    private View mView = null;
    /**
     * Hides the base class field of the same name. createPresenter sets this one and returns the
     * same object, which BaseFragment stores and attaches, so both refer to one presenter.
     */
    private ActiveNoticePresenter mPresenter;
    private Context mContext;
    /**
     * Exists from initView until onDestroyView cancels it and sets it to null.
     */
    private CustomProgressDialog progressDialog;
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
    @BindView(R.id.tv_active_title)
    TextView tvActiveTitle;
    @BindView(R.id.tv_active_notice)
    TextView tvActiveNotice;
    @BindView(R.id.btn_active_upgrade)
    LinearLayout btnActiveUpgrade;
    @BindView(R.id.iv_active)
    ImageView ivActive;
    @BindView(R.id.et_active_code)
    EditText etActiveCode;
    @BindView(R.id.btn_upgrade)
    LinearLayout btnUpgrade;
    @BindView(R.id.ll_active)
    LinearLayout llActive;
    /**
     * Holds the last successful notice reply parsed in onActiveNoticeCallBack.
     */
    private ActiveNoticeBean bean;
    private Intent intent;

    @Override
    public void update() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run first: the base call creates and attaches the presenter that initData uses a
        // few lines below.
        super.onCreateView(inflater, container, savedInstanceState);
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_active, container, false);
        }
        // The returned Unbinder is released in onDestroyView, which clears every bound view field.
        unbinder = ButterKnife.bind(this, mView);
        // Read before initView because the progress dialog is built with this context.
        mContext = getContext();
        initView();
        initData();
        return mView;
    }

    private void initView() {
        progressDialog = new CustomProgressDialog(mContext, R.style.loading_dialog);
        tvTopTitle.setText("激活");
        // The screen starts in the notice state, where back is hidden and disabled; onClick
        // switches between this state and the code panel.
        ivTopBack.setVisibility(View.GONE);
        btnTopBack.setEnabled(false);

        ViewTreeObserver vto = ivActive.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the resize below runs once per
                // listener added.
                ivActive.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int width = ivActive.getWidth();
                // Divides before multiplying, so the remainder is dropped: width 1080 gives 216 *
                // 2 = 432, and width 1082 also gives 432.
                int height = (width / 5) * 2;

                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, height); //需要控件loglayout的LayoutParams类型，自己的布局中是什么布局就是用什么的LayoutParams
                ivActive.setLayoutParams(linearParams);
            }

        });

    }

    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new ActiveNoticePresenterImpl(this);
        // The same object is returned so the base class can attach this fragment to it as its
        // view.
        return (ActiveNoticePresenterImpl) mPresenter;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    private void initData() {
        //文章
        Map<String, String> map = new HashMap<>();
        map.put("no", BaseUrlUtil.NO);
        map.put("random", StringUtil.random());
        map.put("token", MainActivity.token);
        map.put("method", BaseUrlUtil.InvitationCode_getNotice);
        // sign is put last, so Md5Str receives the map holding only the four entries above.
        map.put("sign", StringUtil.Md5Str(map, BaseUrlUtil.KEY));

        // The reply arrives in onActiveNoticeCallBack.
        mPresenter.getActiveNotice(BaseUrlUtil.URL, map);
    }

    /**
     * 激活
     */
    private void active() {
        // The code is trimmed, so input made only of spaces counts as empty and produces the
        // toast, not a request.
        String activeCode = etActiveCode.getText().toString().trim();
        if ("".equals(activeCode)) {
            toastNotifyShort("激活码不能为空");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("no", BaseUrlUtil.NO);
            map.put("random", StringUtil.random());
            map.put("token", MainActivity.token);
            map.put("method", BaseUrlUtil.InvitationCode_activation);
            map.put("code", activeCode);
            // As in initData, the signature is computed over every other entry, including the
            // code, before it is added.
            map.put("sign", StringUtil.Md5Str(map, BaseUrlUtil.KEY));

            // The reply arrives in onActiveCallBack.
            mPresenter.getActive(BaseUrlUtil.URL, map);
        }
    }

    @Override
    public void onDestroyView() {
        // The base call detaches the presenter from this view.
        super.onDestroyView();
        // After this the bound view fields are null, and mView is kept for the next onCreateView.
        unbinder.unbind();
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    @OnClick({R.id.btn_active_upgrade,R.id.btn_upgrade, R.id.btn_top_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_active_upgrade://升级

                // The flag is read with default "0", so a missing entry leads to the dialog; only
                // a stored "1" opens the code panel.
                if ("1".equals(SPUtils.get(mContext, "realname_confirm", "0"))) {
                    // Enters the code panel: back becomes usable, and the button and picture give
                    // way to the panel.
                    ivTopBack.setVisibility(View.VISIBLE);
                    btnTopBack.setEnabled(true);
                    btnActiveUpgrade.setVisibility(View.GONE);
                    ivActive.setVisibility(View.GONE);
                    llActive.setVisibility(View.VISIBLE);

                } else {
                    DialogUtil.showQuestionDialog(mContext, R.mipmap.logo, "未实名，是否前往认证？", null, new DialogUtil.OnClickYesListener() {
                        @Override
                        public void onClickYes() {
                            intent = new Intent(mContext, RealNameAuthenticationAty.class);
                            // SINGLE_TOP stops a second instance from being stacked if the
                            // activity is already on top.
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
            case R.id.btn_upgrade://升级点击
                // Only sends a request when the trimmed code is not empty.
                active();

                break;
            case R.id.btn_top_back://返回点击
                // Reverses the upgrade branch, bringing back the notice state with back hidden and
                // disabled.
                ivTopBack.setVisibility(View.GONE);
                btnTopBack.setEnabled(false);
                llActive.setVisibility(View.GONE);
                btnActiveUpgrade.setVisibility(View.VISIBLE);
                ivActive.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showLoading() {
        // Relies on progressDialog having been created in initView.
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            // hide keeps the dialog for reuse; only onDestroyView cancels and drops it.
            progressDialog.hide();
        }
    }

    @Override
    public void onError() {
        toastNotifyShort("网络开小差啦，请重试！");
    }

    @Override
    public void onActiveNoticeCallBack(String response) {
        Log.e("cwj", "onActiveNoticeCallBack: " + response);
        try {
            // Both status and message are read before branching. A reply missing either one raises
            // JSONException, so even a success then only prints a stack trace.
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            // On success, the whole reply is parsed again into ActiveNoticeBean to reach the
            // article fields.
            if (status == BaseUrlUtil.STATUS) {
                bean = JsonUtil.parseJsonWithGson(response, ActiveNoticeBean.class);
                tvActiveTitle.setText(bean.getData().getArticle_title());
                // Lets a long notice scroll inside the TextView, and the next line keeps its
                // scrollbar from fading out.
                tvActiveNotice.setMovementMethod(ScrollingMovementMethod.getInstance());
                tvActiveNotice.setScrollbarFadingEnabled(false);
                tvActiveNotice.setText(bean.getData().getArticle_content());

            } else if (status == BaseUrlUtil.UN_TOKEN) {
                // An expired token is reported by broadcast, with no toast; whatever receives
                // SERVICE_ACTION handles it.
                Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                mContext.sendBroadcast(intent);

            } else toastNotifyShort(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActiveCallBack(String response) {
        Log.e("cwj", "激活: " + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                toastNotifyShort(message);
                //延迟广播激活状态
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Receivers registered for this action get active_status 1 one second
                        // after the success toast.
                        Intent intent = new Intent("com.zalsalix.cby.ACTIVE");
                        intent.putExtra("active_status", 1);
                        mContext.sendBroadcast(intent);
                    }
                }, 1000);//1秒


            } else if (status == BaseUrlUtil.UN_TOKEN) {
                Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                mContext.sendBroadcast(intent);

            } else toastNotifyShort(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
