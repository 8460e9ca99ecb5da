/*
 * Declares three request methods; delPlan and stopPlan require String-to-String maps, while
 * getPlanDetail accepts a raw Map.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface PlanDetailPresenter {
    void getPlanDetail(String url, Map params);
    void delPlan(String url, Map<String, String> params);
    void stopPlan(String url, Map<String, String> params);
}
