/*
 * Posts the caller's map to the caller's URL and forwards a non-null reply body to the listener
 * under the tag "popularize". A failed call or a null body becomes onError.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.PopularizeModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

public class PopularizeModelImpl implements PopularizeModel{

    @Override
    public void popularizeLinkLoad(String url, Map map, final OnCallBackListener onCallBackListener) {
        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String result) {
                // Only null is rejected, so an empty body still reaches onSuccess unparsed.
                if (result != null) {
                    onCallBackListener.onSuccess("popularize", result);
                } else {
                    onCallBackListener.onError();
                }
            }
        });
    }

}
