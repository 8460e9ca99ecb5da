/*
 * Three loads share one signature: a url, the params to send, and a listener for the outcome.
 * Nothing declared here fixes an order between them.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface UpgradeModel {

    void payChannelsLoad(String url, Map<String, String> params,OnCallBackListener onCallBackListener);

    void payUrlLoad(String url, Map<String, String> params,OnCallBackListener onCallBackListener);

    void levelsLoad(String url, Map<String, String> params,OnCallBackListener onCallBackListener);
}
