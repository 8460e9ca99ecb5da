/*
 * Declares four account reset requests: bank list, opening branch, verification code and the reset
 * itself, each given a URL, a raw parameter map and a callback listener.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface ResetAccountModel {

    void banksLoad(String url, Map map, OnCallBackListener onCallBackListener);

    void openBranchLoad(String url, Map map, OnCallBackListener onCallBackListener);

    void codeLoad(String url, Map map, OnCallBackListener onCallBackListener);

    void resetLoad(String url, Map map, OnCallBackListener onCallBackListener);
}
