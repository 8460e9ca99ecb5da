/*
 * Declares two void request methods, each taking a URL and a raw Map.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface MsgListPresenter {
    void getMsgList(String url, Map params);
    void getSetRead(String url, Map params);
}
