/*
 * Holds one repayment's name, money and date as Strings, plus a cost_plan list of CostPlanBean
 * entries. The entries share those three fields but nest no further, and unlike the PlanDetailBean
 * steps they have no status.
 */
package com.zalsalix.ljh.payment.entrity;

import java.util.List;

// 预览计划中的一笔还款（由 plan_list 解码而来）
public class PlansBean {

    private String name;
    private String money;
    private String date;
    /**
     * This is null if never filled in, so check it before iterating.
     */
    private List<CostPlanBean> cost_plan;

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    public String getDate() {
        return date;
    }

    public List<CostPlanBean> getCost_plan() {
        return cost_plan;
    }

    public static class CostPlanBean {

        private String name;
        private String money;
        private String date;

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }

        public String getDate() {
            return date;
        }
    }
}
