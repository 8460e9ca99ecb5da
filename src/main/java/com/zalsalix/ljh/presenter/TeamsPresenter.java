/*
 * Declares one void request method, taking a URL and unchecked parameters.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface TeamsPresenter {
    void getTeams(String url, Map params);
}
