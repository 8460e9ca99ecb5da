/*
 * Shows either a payment screen or an activation screen inside the fl_wallet frame, chosen by the
 * user's active_status. When the fragment becomes visible and has a view, it either sends a signed
 * user-data request through the presenter or, if user data is already cached in bean, picks the
 * child screen from that cache. The JSON reply is handled in onActivationCallBack, which caches
 * the parsed data and swaps the child. Between onResume and onPause a receiver listens for the
 * ACTIVE broadcast, drops the cache and switches the child straight from the broadcast's status.
 */
package com.zalsalix.ljh.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.MainActivity;
import com.zalsalix.ljh.model.bean.UserDataBean;
import com.zalsalix.ljh.presenter.BasePresenter;
import com.zalsalix.ljh.presenter.WalletPresenter;
import com.zalsalix.ljh.presenter.impl.WalletPresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.wallet.WalletView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletFragment extends BaseFragment implements WalletView {
    @BindView(R.id.fl_wallet)
    FrameLayout flWallet;
    Unbinder unbinder;
    private WalletPresenter mPresenter;
    private Context mContext;
    /**
     * Inflated only once; a later onCreateView reuses this same view tree and only binds it again.
     */
    private View mView = null;
    /**
     * Cached user data; null means the next time the page becomes visible a fresh request is sent.
     */
    private UserDataBean bean;
    private CustomProgressDialog progressDialog;
    /**
     * A new instance is made and registered on each onResume, so onPause unregisters the one from
     * the matching onResume.
     */
    private ForceOffLineReceiver receive;

    /**
     * Child screens are made lazily and kept, so switching back and forth reuses the same
     * instances.
     */
    private PaymentFragment paymentFragment;
    private ActiveFragment activeFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_wallet, container, false);
        }
        // Binding runs on every onCreateView because onDestroyView unbinds.
        unbinder = ButterKnife.bind(this, mView);
        mContext = getContext();
        initView();
        return mView;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Kept in mPresenter so initData can call it; the same object is returned to the base
        // class.
        mPresenter = new WalletPresenterImpl(this);
        return (WalletPresenterImpl) mPresenter;
    }

    private void initView() {
        // loading
        progressDialog = new CustomProgressDialog(mContext, R.style.loading_dialog);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only while the view exists: onCreateView makes the presenter and the dialog.
        if (isVisibleToUser && getView() != null) {
            if (bean == null) {
                initData();
            } else {
                // With cached data no request is sent; the stored active_status picks the child at
                // once.
                int activeStatus = bean.getData().getActive_status();
                setFragment(activeStatus);
            }
        }
    }

    /**
     * Builds the request parameters from token, random, no and method, signs them, and asks the
     * presenter for the user's activation data.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MainActivity.token);//用户token
        map.put("random", StringUtil.random());//数据
        map.put("no", BaseUrlUtil.NO);//数据
        map.put("method", BaseUrlUtil.GetUserMsgMethod);//接口
        // The signature is taken over the four entries already in the map, so it must be computed
        // after them and before sign itself is added.
        String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
        map.put("sign", sign);//签名
        // 获取用户数据
        mPresenter.getActivation(BaseUrlUtil.URL, map);
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        // The receiver only fires for broadcasts sent with exactly this action string.
        intentFilter.addAction("com.zalsalix.cby.ACTIVE");
        receive = new ForceOffLineReceiver();
        mContext.registerReceiver(receive, intentFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Registered again by the next onResume.
        mContext.unregisterReceiver(receive);
    }

    @Override
    public void update() {
        Intent intent = new Intent("com.zalsalix.cby.UPDATE");
        mContext.sendBroadcast(intent);
        initData();
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // onDestroyView sets the dialog to null, so a late hide call is skipped instead of
        // failing.
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    @Override
    public void onError() {
        toastNotifyShort("网络开小差了，请重试！");
    }

    @Override
    public void onActivationCallBack(String response) {
        Log.e("WalletFragment", "onActivationCallBack: " + response);
        // getInt and getString throw JSONException when status or message is absent; the catch
        // only prints it, so the screen stays as it was. Example: a status equal to STATUS parses
        // the whole reply into bean and shows the matching child; UN_TOKEN sends the
        // SERVICE_ACTION broadcast; any other status shows the server's message as a toast.
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                bean = JsonUtil.parseJsonWithGson(response, UserDataBean.class);
                int activeStatus = bean.getData().getActive_status();
                setFragment(activeStatus);
            } else if (status == BaseUrlUtil.UN_TOKEN) {//token失效
                Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                mContext.sendBroadcast(intent);
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setFragment(int activeStatus) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Only 1 selects the payment screen; 0 or any other value shows the activation screen.
        if (activeStatus == 1) {
            if (paymentFragment == null) {
                // 付款界面
                paymentFragment = new PaymentFragment();
            }
            ft.replace(R.id.fl_wallet, paymentFragment);
            // commitAllowingStateLoss lets the swap go through even after the activity state has
            // been saved, as when a network reply or broadcast arrives late; such a swap may not
            // survive a state restore.
            ft.commitAllowingStateLoss();
        } else {
            if (activeFragment == null) {
                // 激活界面
                activeFragment = new ActiveFragment();
            }
            ft.replace(R.id.fl_wallet, activeFragment);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is cancelled and dropped with the view; mView itself is kept for reuse.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
        unbinder.unbind();
    }

    class ForceOffLineReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without this extra reads 0 and so shows the activation screen.
            int activeStatus = intent.getIntExtra("active_status", 0);
            // 缓存的用户数据已过时，下次显示本页时重新获取
            bean = null;
            setFragment(activeStatus);
        }
    }
}
