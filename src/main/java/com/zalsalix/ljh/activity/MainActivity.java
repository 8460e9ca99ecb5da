/*
 * Hosts five fragments in a ViewPager under a row of text tabs. At start it loads the user's
 * profile and checks for a newer app version through the presenter. The token read from SPUtils is
 * kept in a public static field that other screens, such as MessageAty, read when signing their
 * own requests. Swiping or tapping a tab moves the pager and recolours the tabs, while tapping the
 * tab already shown asks its fragment to update. The profile reply is stored in SPUtils, an
 * expired token is broadcast, and back must be pressed twice within two seconds to exit.
 */
package com.zalsalix.ljh.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.common.BaseActivity;
import com.zalsalix.ljh.app.MvpApplication;
import com.zalsalix.ljh.fragment.BaseFragment;
import com.zalsalix.ljh.fragment.HomeFragment;
import com.zalsalix.ljh.fragment.MineFragment;
import com.zalsalix.ljh.fragment.PopularizeFragment;
import com.zalsalix.ljh.fragment.QuickPaymentFragment;
import com.zalsalix.ljh.fragment.WalletFragment;
import com.zalsalix.ljh.model.bean.UserDataBean;
import com.zalsalix.ljh.presenter.MainPresenter;
import com.zalsalix.ljh.presenter.impl.MainPresenterImpl;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.SPUtils;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.MainView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页面：首页、推广、收款、钱包、我的 五个标签
 */
public class MainActivity extends BaseActivity implements MainView {
    /**
     * Read once in onCreate; a token saved later to SPUtils is seen here only when a MainActivity
     * is created again.
     */
    public static String token;
    // 供 setFragment 在静态环境下切换标签
    private static ViewPager vpMain;

    private Context mContext;
    private MainPresenter presenter;
    private List<BaseFragment> fragments;
    private TextView[] tabs;
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long mExitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mContext = this;
        token = SPUtils.get(mContext, "token", "");
        // initView must run before the two requests so that presenter exists when getUserData and
        // getVersion call it.
        initView();
        getUserData();
        getVersion();
    }

    /**
     * Lets code without a MainActivity reference switch tabs. index is the position in fragments,
     * from 0 for home to 4 for mine, and the switch has no animation. It does nothing while no
     * pager is set.
     */
    public static void setFragment(int index) {
        if (vpMain != null) {
            vpMain.setCurrentItem(index, false);
        }
    }

    private void initView() {
        presenter = new MainPresenterImpl(this);
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new PopularizeFragment());
        fragments.add(new QuickPaymentFragment());
        fragments.add(new WalletFragment());
        fragments.add(new MineFragment());
        // The order must match fragments, because a tab's array index is used as its page index.
        tabs = new TextView[]{findView(R.id.tv_tab_home), findView(R.id.tv_tab_popularize),
                findView(R.id.tv_tab_payment), findView(R.id.tv_tab_wallet), findView(R.id.tv_tab_mine)};
        vpMain = findView(R.id.vp_main);
        // 五个页面一次建好，切换时只收到 setUserVisibleHint
        vpMain.setOffscreenPageLimit(fragments.size() - 1);
        vpMain.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            // 重建后显示的是系统恢复的页面，列表跟着换成它们
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object fragment = super.instantiateItem(container, position);
                // Without this replacement, update() on a repeated tab tap would reach the
                // fragment made in initView instead of the one on screen.
                fragments.set(position, (BaseFragment) fragment);
                return fragment;
            }
        });
        // Keeps the tab colours in step with swipes as well as with taps.
        vpMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        for (int i = 0; i < tabs.length; i++) {
            // Copied into a final local so each anonymous listener keeps its own tab position.
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (vpMain.getCurrentItem() == index) {
                        // 再次点击当前标签时刷新
                        fragments.get(index).update();
                    } else {
                        vpMain.setCurrentItem(index, false);
                    }
                }
            });
        }
        // onPageSelected does not fire for the initial page, so the first tab is coloured here.
        selectTab(0);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            // Only the tab at position gets main_color; for example, position 2 colours the
            // payment tab and sets the other four black.
            tabs[i].setTextColor(getResources().getColor(i == position ? R.color.main_color : R.color.black));
        }
    }

    //获取用户信息
    private void getUserData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("random", StringUtil.random());
        map.put("no", BaseUrlUtil.NO);
        map.put("method", BaseUrlUtil.GetUserMsgMethod);
        // The sign covers token, random, no and method, and is put in after them, so it does not
        // sign itself.
        String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
        map.put("sign", sign);
        presenter.getUserData(BaseUrlUtil.URL, map);
    }

    //检查版本
    private void getVersion() {
        Map<String, String> map = new HashMap<>();
        map.put("no", BaseUrlUtil.NO);
        map.put("random", StringUtil.random());
        map.put("method", BaseUrlUtil.getVersion);
        // The sign is computed from the three entries before put adds it to the map.
        map.put("sign", StringUtil.Md5Str(map, BaseUrlUtil.KEY));
        presenter.getVersion(BaseUrlUtil.URL, map);
    }

    /**
     * No loading indicator is shown for the two background requests on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError() {
        toastNotifyShort("网络开小差啦，请重试！");
    }

    @Override
    public void onVersionCallBack(String response) {
        Log.e("cwj", "版本回调: " + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                JSONObject data = temp.getJSONObject("data");
                // The installed versionName is compared as a string with the server's version; any
                // difference, newer or older, shows the dialog.
                String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                if (!data.getString("version").equals(versionName)) {
                    // The dialog only informs: its button has no listener and just closes it.
                    new AlertDialog.Builder(mContext)
                            .setTitle("发现新版本")
                            .setMessage(data.optString("note"))
                            .setPositiveButton("确定", null)
                            .show();
                }
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException | PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUserDataCallBack(String response) {
        Log.e("cwj", "用户信息回调: " + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                // The Gson parse runs only after the status check, so error replies need not match
                // UserDataBean.
                UserDataBean.DataBean data = JsonUtil.parseJsonWithGson(response, UserDataBean.class).getData();
                SPUtils.put(mContext, "realname_confirm", data.getRealname_confirm());
                SPUtils.put(mContext, "img_confirm", data.getImg_confirm());
                SPUtils.put(mContext, "merchant_confirm", data.getMerchant_confirm());
                SPUtils.put(mContext, "level_name", data.getLevel_name());
                SPUtils.put(mContext, "user_level", data.getLevel());
                SPUtils.put(mContext, "integral", data.getIntegral());
            } else if (status == BaseUrlUtil.UN_TOKEN) {//token失效
                // The broadcast of BaseUrlUtil.SERVICE_ACTION leaves handling of the expired token
                // to whatever receiver listens for that action.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10 000 ms stores mExitTime; a second press at 11 500 ms is 1 500
            // ms later and exits, while one at 12 500 ms only shows the hint again and restarts
            // the window.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                toastNotifyShort("再按一次真的会退出了哦~");
                mExitTime = System.currentTimeMillis();
            } else {
                MvpApplication.getContext().exit();
            }
            // Returning true marks the back key as handled here instead of passing it on to the
            // default handling.
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static pager only while it is still this activity's pager, so a newer
        // MainActivity that has already set its own keeps it.
        if (vpMain == findView(R.id.vp_main)) {
            vpMain = null;
        }
    }
}
