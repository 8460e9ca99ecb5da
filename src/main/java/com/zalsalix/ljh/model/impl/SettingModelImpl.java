/*
 * Sends a single POST through OkhttpUtil and passes the reply to an OnCallBackListener, tagged
 * "version" on success. A failed call or a null body calls onError instead.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.SettingModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

public class SettingModelImpl implements SettingModel {

    @Override
    public void versionLoad(String url, Map map, final OnCallBackListener listener) {

        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // The exception object is discarded, so the listener gets no reason for the
                // failure.
                listener.onError();
            }

            @Override
            public void onResponse(String response) {
                if (response == null){
                    listener.onError();
                }else{
                    listener.onSuccess("version", response);
                }
            }
        });



    }


}
