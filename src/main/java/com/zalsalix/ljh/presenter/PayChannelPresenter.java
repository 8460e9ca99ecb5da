/*
 * Declares two request methods, each taking a URL and an unchecked Map.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface PayChannelPresenter {
    void getChannel(String url, Map params);
    void getPay(String url, Map params);
}
