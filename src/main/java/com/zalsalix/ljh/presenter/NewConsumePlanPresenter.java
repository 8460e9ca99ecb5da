/*
 * Declares two request methods, each taking a URL and an untyped Map.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface NewConsumePlanPresenter {
    void getNewPlan(String url, Map params);
    void getDate(String url, Map params);
}
