package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.HomeModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

/**
 * Three independent requests share one pattern. Each posts params to url through
 * OkhttpUtil.okHttpPost, sends a transport failure or a null body to onError, and otherwise sends
 * the raw body to onSuccess with its tag. The tags "link", "banner" and "grid_link" are how a
 * single listener passed to all three separates the answers. There is no shared state, so the
 * calls may be made in any order.
 */
public class HomeModelImpl implements HomeModel {
    @Override
    public void linkLoad(String url, Map<String, String> params, final OnCallBackListener onCallBackListener) {
        // The listener is declared final because the anonymous callback captures it. onError takes
        // no arguments, so the exception is lost.
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String response) {
                // A null body counts as failure. A non-null body, even an empty one, is passed on
                // unparsed.
                if(response == null) {
                    onCallBackListener.onError();
                    return;
                }else {
                    onCallBackListener.onSuccess("link",response);
                }
            }
        });
    }

    /**
     * Same flow as linkLoad, tagged "banner".
     */
    @Override
    public void bannerLoad(String url, Map<String, String> params, final OnCallBackListener onCallBackListener) {
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String response) {
                if(response == null) {
                    onCallBackListener.onError();
                    return;
                }else {
                    onCallBackListener.onSuccess("banner",response);
                }
            }
        });
    }

    /**
     * Same flow, tagged "grid_link", which is distinct from the plain "link" tag above.
     */
    @Override
    public void gridLinkLoad(String url, Map<String, String> params, final OnCallBackListener onCallBackListener) {
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String response) {
                if(response == null) {
                    onCallBackListener.onError();
                    return;
                }else {
                    onCallBackListener.onSuccess("grid_link",response);
                }
            }
        });
    }
}
