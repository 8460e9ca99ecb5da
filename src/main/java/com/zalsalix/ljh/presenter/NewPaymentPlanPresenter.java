/*
 * Declares five void request methods: getPlanType and getNewPlan take raw maps, while submit,
 * getCode and subCode require String-to-String parameters.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface NewPaymentPlanPresenter {
    void getPlanType(String url, Map params);
    void getNewPlan(String url, Map params);
    void submit(String url, Map<String, String> params);
    void getCode(String url, Map<String, String> params);
    void subCode(String url, Map<String, String> params);
}
