package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

/**
 * All three calls report through the same listener type; keep their success tags distinct.
 */
public interface WithdrawModel {

    void withdrawDataLoad(String from, Map<String, String> params,OnCallBackListener onCallBackListener);

    void withdrawLoad(String from, Map<String, String> params,OnCallBackListener onCallBackListener);

    void codeLoad(String from, Map<String, String> params,OnCallBackListener onCallBackListener);
}
