/*
 * Declares one profit request taking a URL, a raw parameter map and a listener.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface ProfitModel {

    void profitLoad(String url, Map map, OnCallBackListener onCallBackListener);
}
