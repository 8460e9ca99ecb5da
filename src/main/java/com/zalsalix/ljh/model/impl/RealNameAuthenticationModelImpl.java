/*
 * Four POST requests share one pattern: each hands url and map to OkhttpUtil.okHttpPost and relays
 * the reply to the caller's OnCallBackListener. The methods differ only in the tag passed as the
 * first argument of onSuccess ("real_name", "code", "bank", "open_branch"), so a single listener
 * used for several of them can tell the answers apart by that tag. A failed call or a null body
 * gives onError without the exception or any text. No fields are kept, and nothing in this class
 * orders the calls.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.RealNameAuthenticationModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

public class RealNameAuthenticationModelImpl implements RealNameAuthenticationModel {

    @Override
    public void realNameLoad(String url, Map map, final OnCallBackListener listener) {

        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                listener.onError();
            }

            @Override
            public void onResponse(String response) {
                if (response == null){
                    listener.onError();
                }else{
                    // The body is passed on as raw text, and parsing is left to the listener.
                    listener.onSuccess("real_name", response);
                }
            }
        });
    }

    @Override
    public void codeLoad(String url, Map map, final OnCallBackListener listener) {

        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                listener.onError();
            }

            @Override
            public void onResponse(String response) {
                if (response == null){
                    listener.onError();
                }else{
                    // The tag "code" is also used by the register, reset-account and withdraw
                    // models, so a listener cannot rely on it to know which class answered.
                    listener.onSuccess("code", response);
                }
            }
        });

    }

    @Override
    public void bankLoad(String url, Map map, final OnCallBackListener listener) {

        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                listener.onError();
            }

            @Override
            public void onResponse(String response) {
                if (response == null){
                    listener.onError();
                }else{
                    listener.onSuccess("bank", response);
                }
            }
        });

    }

    @Override
    public void openBranchLoad(String url, Map map, final OnCallBackListener listener) {

        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                listener.onError();
            }

            @Override
            public void onResponse(String response) {
                if (response == null){
                    listener.onError();
                }else{
                    // "open_branch" is the same tag that ResetAccountModelImpl.openBranchLoad
                    // sends.
                    listener.onSuccess("open_branch", response);
                }
            }
        });

    }


}
