/*
 * Declares three void request methods, each taking a URL string and a raw Map.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface UpgradePresenter {
    void getLevels(String url, Map params);

    void getPayChannels(String url, Map params);

    void getPayUrl(String url, Map params);
}
