/*
 * Declares three request methods, each taking a URL and a raw Map.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface HomePresenter {
    void getBannerData(String url, Map params);
    void getLink(String url, Map params);
    void getGridLink(String url, Map params);
}
