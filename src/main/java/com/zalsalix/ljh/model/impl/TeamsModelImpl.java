/*
 * Sends one POST through OkhttpUtil and relays the answer to an OnCallBackListener, tagged "teams"
 * on success. A failed call or a null body calls onError.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.TeamsModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

public class TeamsModelImpl implements TeamsModel {

    @Override
    public void teamsLoad(String url, Map map, final OnCallBackListener listener) {

        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                listener.onError();
            }

            @Override
            public void onResponse(String response) {
                // The tag "teams" differs from "team_detail" in TeamsDetailModelImpl, so one
                // listener can serve both.
                if (response == null){
                    listener.onError();
                }else{
                    listener.onSuccess("teams", response);
                }
            }
        });

    }


}
