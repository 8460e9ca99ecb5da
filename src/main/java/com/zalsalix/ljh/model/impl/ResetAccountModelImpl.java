/*
 * Four POST requests, each pairing OkhttpUtil.okHttpPost with a callback that reports to the
 * caller's OnCallBackListener, and none of them keeps state. Successful replies are tagged
 * "banks", "open_branch", "reset" or "code"; failures and null bodies all collapse to onError with
 * no arguments. Since the tag is the only difference in what the listener receives, it must match
 * what the listener compares against, letter for letter.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.ResetAccountModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

public class ResetAccountModelImpl implements ResetAccountModel {


    @Override
    public void banksLoad(String url, Map map, final OnCallBackListener listener) {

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
                    // "banks" differs from the "bank" tag sent by
                    // RealNameAuthenticationModelImpl.bankLoad, so a listener checking one will
                    // not match the other.
                    listener.onSuccess("banks", response);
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
                    listener.onSuccess("open_branch", response);
                }
            }
        });



    }

    @Override
    public void resetLoad(String url, Map map, final OnCallBackListener listener) {

        // Like every method here, this passes the map to OkhttpUtil unchanged, so any required
        // fields must already be in it.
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
                    listener.onSuccess("reset", response);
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
                    // This is the same "code" tag the register and withdraw models send, and the
                    // body goes out raw for the listener to parse.
                    listener.onSuccess("code", response);
                }
            }
        });

    }

}
