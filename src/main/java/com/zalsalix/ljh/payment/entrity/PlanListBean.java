/*
 * Read-only page: Data holds an int total and a list of PlanData rows. Each row holds plan id,
 * status name, order number, bank name, last four digits, section and money as Strings. total is
 * carried apart from plan_data, and nothing here keeps the two in step.
 */
package com.zalsalix.ljh.payment.entrity;

import java.util.List;

// 还款计划列表
public class PlanListBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private int total;
        /**
         * This is null if never filled in, so check for null as well as empty before iterating.
         */
        private List<PlanData> plan_data;

        public int getTotal() {
            return total;
        }

        public List<PlanData> getPlan_data() {
            return plan_data;
        }

        public static class PlanData {

            private String plan_id;
            private String status_name;
            private String order_no;
            private String bank_name;
            private String cardAfterFour;
            private String section;
            private String money;

            public String getPlan_id() {
                return plan_id;
            }

            public String getStatus_name() {
                return status_name;
            }

            public String getOrder_no() {
                return order_no;
            }

            public String getBank_name() {
                return bank_name;
            }

            public String getCardAfterFour() {
                return cardAfterFour;
            }

            public String getSection() {
                return section;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
