/*
 * Declares one pay request; its raw Map accepts any key and value types.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface ImplementPayModel {

    void implementPayLoad(String url, Map map, OnCallBackListener onCallBackListener);
}
