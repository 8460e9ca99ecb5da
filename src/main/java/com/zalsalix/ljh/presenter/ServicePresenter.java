/*
 * Declares three request methods, each taking a URL string and a raw parameter map.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface ServicePresenter {
    void getBannerData(String url, Map params);
    void getLinkData(String url, Map params);
    void getCenterLinkData(String url, Map params);
}
