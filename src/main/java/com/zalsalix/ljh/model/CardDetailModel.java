/*
 * Declares the card detail and delete requests, each given a URL, a parameter map and a callback
 * listener.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface CardDetailModel {

    void cardDetailLoad(String url, Map<String, String> map, OnCallBackListener onCallBackListener);

    void deleteDetailLoad(String url, Map<String, String> map, OnCallBackListener onCallBackListener);
}
