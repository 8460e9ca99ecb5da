/*
 * Posts parameter maps to caller-supplied URLs for two lookups and forwards each reply to its own
 * OnCallBackListener. userDataLoad reports a non-null body under "user_data" and linkLoad under
 * "link", while transport failures and null bodies become onError. No state is kept between calls.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.MineModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

public class MineModelImpl implements MineModel {


    @Override
    public void userDataLoad(String url, Map map, final OnCallBackListener onCallBackListener) {
        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String result) {
                if (result != null) {
                    onCallBackListener.onSuccess("user_data", result);
                } else {
                    onCallBackListener.onError();
                }
            }
        });
    }

    @Override
    public void linkLoad(String url, Map map, final OnCallBackListener onCallBackListener) {
        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String result) {
                if (result != null) {
                    onCallBackListener.onSuccess("link", result);
                } else {
                    onCallBackListener.onError();
                }
            }
        });
    }
}
