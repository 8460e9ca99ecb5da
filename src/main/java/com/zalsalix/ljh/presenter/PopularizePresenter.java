/*
 * Declares one void request method, taking a URL string and a raw Map.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface PopularizePresenter {
    void getPopularizeLink(String url, Map params);
}
