/*
 * Declares one request method that takes a URL and raw parameters.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface MsgTypePresenter {
    void getMsg(String url, Map params);
}
