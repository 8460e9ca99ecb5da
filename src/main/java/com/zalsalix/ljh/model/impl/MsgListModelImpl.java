/*
 * Issues two independent POST requests through OkhttpUtil, each reporting to the
 * OnCallBackListener it is given. msgListLoad tags a non-null body "msg_list" and setreadLoad tags
 * it "set_read", and any failure or null body calls onError. Nothing is shared between the two, so
 * any ordering between them has to be arranged by the caller, for example by starting one from the
 * other's onSuccess.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.MsgListModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

public class MsgListModelImpl implements MsgListModel {


    @Override
    public void msgListLoad(String url, Map map, final OnCallBackListener onCallBackListener) {
        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String result) {
                if (result != null) {
                    onCallBackListener.onSuccess("msg_list", result);
                } else {
                    onCallBackListener.onError();
                }
            }
        });
    }

    /**
     * Same flow as msgListLoad, and only the success tag differs, so a listener receiving both
     * must branch on it.
     */
    @Override
    public void setreadLoad(String url, Map map, final OnCallBackListener onCallBackListener) {
        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String result) {
                if (result != null) {
                    onCallBackListener.onSuccess("set_read", result);
                } else {
                    onCallBackListener.onError();
                }
            }
        });
    }


}
