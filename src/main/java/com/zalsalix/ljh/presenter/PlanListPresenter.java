/*
 * Declares two request methods; only getPlanBanks types its map as String to String.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface PlanListPresenter {
    void getPlanList(String url, Map params);

    void getPlanBanks(String url, Map<String, String> params);
}
