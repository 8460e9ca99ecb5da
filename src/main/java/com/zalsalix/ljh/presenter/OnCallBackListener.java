package com.zalsalix.ljh.presenter;

/**
 * 回调接口
 */

public interface OnCallBackListener {
    /**
     * onSuccess gets the tag of the request that answered and the response text; onError carries
     * no failure detail.
     */
    void onSuccess(String type,String response);
    void onError();
}
