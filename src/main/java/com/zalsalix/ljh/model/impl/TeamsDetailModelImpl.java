/*
 * Posts the caller's url and map through OkhttpUtil and reports to an OnCallBackListener:
 * onSuccess with the tag "team_detail" and the raw body, or onError.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.TeamsDetailModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

public class TeamsDetailModelImpl implements TeamsDetailModel {

    @Override
    public void teamDetailLoad(String url, Map map, final OnCallBackListener listener) {

        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                listener.onError();
            }

            @Override
            public void onResponse(String response) {
                // A null body counts as failure, just like a transport error. An empty but
                // non-null body still reaches onSuccess unparsed.
                if (response == null){
                    listener.onError();
                }else{
                    listener.onSuccess("team_detail", response);
                }
            }
        });



    }


}
