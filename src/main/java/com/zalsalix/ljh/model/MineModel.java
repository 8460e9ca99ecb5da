/*
 * Declares the user data and link requests for the mine page, both with raw parameter maps.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface MineModel {

    void userDataLoad(String url, Map map, OnCallBackListener onCallBackListener);

    void linkLoad(String url, Map map, OnCallBackListener onCallBackListener);
}
