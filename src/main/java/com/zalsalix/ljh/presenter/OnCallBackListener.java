package com.zalsalix.ljh.presenter;

/**
 * 回调接口
 */

public interface OnCallBackListener {
    /**
     * onSuccess gets the response JSON and a message; onError carries no failure detail.
     */
    void onSuccess(String json,String msg);
    void onError();
}
