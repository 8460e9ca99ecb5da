/*
 * Declares one request method that takes a URL and a raw Map.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface TeamDetailPresenter {
    void getTeamDetail(String url, Map params);
}
