/*
 * Read-only detail in two parts. PlanData holds one summary: order number, section, money, needed
 * money with its note, fee, and pay and cost amounts. plan_list holds PlanList steps, and each
 * step can nest CostData sub-steps. All amounts and times are Strings, so any sum or sort has to
 * parse them first.
 */
package com.zalsalix.ljh.payment.entrity;

import java.util.List;

// 还款计划详情
public class PlanDetailBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private PlanData plan_data;
        private List<PlanList> plan_list;

        public PlanData getPlan_data() {
            return plan_data;
        }

        public List<PlanList> getPlan_list() {
            return plan_list;
        }

        /**
         * There is exactly one summary block per response, while plan_list can hold many steps.
         */
        public static class PlanData {

            private String order_no;
            private String section;
            private String money;
            private String need_money_note;
            private String need_money;
            private String fee;
            private String money_pay;
            private String money_cost;

            public String getOrder_no() {
                return order_no;
            }

            public String getSection() {
                return section;
            }

            public String getMoney() {
                return money;
            }

            public String getNeed_money_note() {
                return need_money_note;
            }

            public String getNeed_money() {
                return need_money;
            }

            public String getFee() {
                return fee;
            }

            public String getMoney_pay() {
                return money_pay;
            }

            public String getMoney_cost() {
                return money_cost;
            }
        }

        /**
         * Each step has the same four fields as CostData plus its own cost_data list. Nesting
         * stops at two levels because CostData has no list.
         */
        public static class PlanList {

            private String deal_time;
            private String name;
            private String status_name;
            private String money;
            /**
             * This is null if never filled in, so check it before iterating.
             */
            private List<CostData> cost_data;

            public String getDeal_time() {
                return deal_time;
            }

            public String getName() {
                return name;
            }

            public String getStatus_name() {
                return status_name;
            }

            public String getMoney() {
                return money;
            }

            public List<CostData> getCost_data() {
                return cost_data;
            }

            /**
             * CostData repeats deal_time, name, status_name and money but is a separate type, so a
             * PlanList cannot be passed where a CostData is expected.
             */
            public static class CostData {

                private String deal_time;
                private String name;
                private String status_name;
                private String money;

                public String getDeal_time() {
                    return deal_time;
                }

                public String getName() {
                    return name;
                }

                public String getStatus_name() {
                    return status_name;
                }

                public String getMoney() {
                    return money;
                }
            }
        }
    }
}
