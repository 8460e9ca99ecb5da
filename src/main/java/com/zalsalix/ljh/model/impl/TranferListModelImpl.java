/*
 * Posts the url and map once through OkhttpUtil. The callback then gives the caller's
 * OnCallBackListener either onSuccess with the tag "tranfer_list" and the raw body, or onError.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.TranferListModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

public class TranferListModelImpl implements TranferListModel {

    @Override
    public void tranferListLoad(String url, Map map, final OnCallBackListener listener) {

        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                listener.onError();
            }

            @Override
            public void onResponse(String response) {
                // The tag is spelled exactly "tranfer_list", and a listener comparing strings must
                // use that spelling.
                if (response == null){
                    listener.onError();
                }else{
                    listener.onSuccess("tranfer_list", response);
                }
            }
        });



    }


}
