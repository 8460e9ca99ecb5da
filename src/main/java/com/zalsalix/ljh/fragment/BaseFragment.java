/*
 * Base for fragments built around a presenter. onCreateView asks the subclass for a presenter and
 * attaches this fragment as its view, and onDestroyView detaches it, so subclasses must call super
 * in both. It also offers toasts, activity launch helpers that start an activity only when it
 * resolves and otherwise log, a status check for JSON replies, and a web helper that shows a brief
 * popup when no url is given.
 */
package com.zalsalix.ljh.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.WebActivity;
import com.zalsalix.ljh.payment.api.Url;
import com.zalsalix.ljh.presenter.BasePresenter;
import com.zalsalix.ljh.util.LogUtils;
import com.zalsalix.ljh.util.PopWindowUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * V is the view interface handed to the presenter; the unchecked cast in onCreateView requires
 * each subclass to implement V.
 */
public abstract class BaseFragment<V, T extends BasePresenter<V>> extends Fragment {

    protected T mPresenter;
    public static final String TAG = "cwj";
    /**
     * May return null, in which case nothing is attached or detached.
     */
    protected abstract T createPresenter();

    public abstract void update();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mPresenter = createPresenter();
        if (mPresenter != null){
            mPresenter.attachView((V) this);
        }
        // Fragment's default returns null, so subclasses inflate and return their own view after
        // calling this.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 显示短时间的Toast
     *
     * @param notify
     */
    protected void toastNotifyShort(String notify) {
        // Uses getActivity() directly, so it must be called while the fragment is attached.
        Toast.makeText(getActivity().getApplicationContext(), notify, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示长时间的Toast
     *
     * @param notify
     */
    protected void toastNotifyLong(String notify) {
        Toast.makeText(getActivity().getApplicationContext(), notify, Toast.LENGTH_LONG).show();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null){
            mPresenter.detachView();
        }
    }
    /**
     * 跳转界面
     *
     * @param className
     */
    public void startActivity(Class<?> className) {
        Intent mIntent = new Intent(getActivity(), className);
        // A class with no matching activity is logged instead of being started.
        if (getActivity().getPackageManager().resolveActivity(mIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            // Calls Fragment's startActivity(Intent) overload, not this method again.
            startActivity(mIntent);
        }
        else {
            LogUtils.e("activity not found for " + className.getSimpleName());
        }
    }

    /**
     * 带参数跳转界面
     *
     * @param className
     * @param bundle
     */
    public void startActivity(Class<?> className, Bundle bundle){
        Intent mIntent = new Intent();
        mIntent.setClass(getActivity(), className);
        if (bundle != null) {
            mIntent.putExtras(bundle);
        }
        if (getActivity().getPackageManager().resolveActivity(mIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            startActivity(mIntent);
        }
        else {
            LogUtils.e("activity not found for " + className.getSimpleName());
        }
    }

    /**
     * 带参数带返回值跳转
     *
     * @param className
     * @param bundle
     * @param requestcode
     */
    public void startActivityForResult(Class<?> className, Bundle bundle,int requestcode) {
        Intent mIntent = new Intent();
        mIntent.setClass(getActivity(), className);
        if (bundle != null) {
            mIntent.putExtras(bundle);
        }
        if (getActivity().getPackageManager().resolveActivity(mIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            // The result comes back in this fragment's onActivityResult with requestcode.
            startActivityForResult(mIntent,requestcode);
        }
        else {
            LogUtils.e("activity not found for " + className.getSimpleName());
        }
    }

    /**
     * 判断json返回status成功码值
     *
     * @param response 返回的json数据
     * @return
     */
    public boolean checkStatus(String response) {
        // Returns true only when status equals Url.SUCCESS. Unparsable JSON, or a reply missing
        // status or message, returns false with no toast.
        boolean flag = false;
        try {
            JSONObject temp = new JSONObject(response);
            // Android's getString turns a numeric status into its text form, so the comparison is
            // done on strings.
            String stauts = temp.getString("status");
            String message = temp.getString("message");
            if (Url.SUCCESS.equals(stauts)) {
                flag = true;
            } else if (Url.UN_TOKEN.equals(stauts)) {
                // Expired tokens are announced with an action made of the package name followed by
                // "OFF".
                Intent intent = new Intent(getActivity().getPackageName() + "OFF");
                getActivity().sendBroadcast(intent);
                flag = false;
            } else {
                flag = false;
                toastNotifyShort(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return flag;
    }



    /**
     * 跳转到web界面
     *
     * @param url   加载的url
     * @param title 加载web的标题
     * @param picFlag false为从文档显示，true为从图片显示
     */
    public void gotoWeb(Object url, String title,String right, boolean picFlag) {
        // A null url or an empty string shows the popup; any other object is turned into text with
        // String.valueOf.
        if (url != null && !"".equals(url)) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("title", title);
            intent.putExtra("url", String.valueOf(url));
            intent.putExtra("topRight", right);
            intent.putExtra("picFlag", picFlag);
            startActivity(intent);
        } else {
            View popView = View.inflate(getActivity(), R.layout.pop_develop, null);
            final PopupWindow pop = PopWindowUtil.getInstance().makePopupWindow(getActivity(), popView).showLocation(getActivity(),
                    getView().getRootView(), Gravity.CENTER, 0, 0, 0);
            Handler handler = new Handler();
            // The popup closes itself 1500 ms after it is shown.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pop.dismiss();
                }
            },1500);
        }
    }
}
