/*
 * Declares one request method, taking a URL string and an unchecked Map.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface MsgDetailPresenter {
    void getMsgDetail(String url, Map params);
}
