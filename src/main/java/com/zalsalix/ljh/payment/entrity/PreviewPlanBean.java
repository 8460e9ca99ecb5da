/*
 * Read-only preview: one Data object with pay type, fee, two needed amounts, a note, order number,
 * add time and the encoded plan_list, all as Strings. This class has no decoding step, so
 * plan_list reaches callers exactly as received.
 */
package com.zalsalix.ljh.payment.entrity;

// 预览还款计划，plan_list 为 Base64 编码的 JSON
public class PreviewPlanBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String pay_type;
        private String fee;
        private String need_money;
        private String credit_need_money;
        private String note;
        /**
         * Whoever decodes this value has to handle it being null or malformed.
         */
        private String plan_list;
        private String order_no;
        private String add_time;

        public String getPay_type() {
            return pay_type;
        }

        public String getFee() {
            return fee;
        }

        public String getNeed_money() {
            return need_money;
        }

        public String getCredit_need_money() {
            return credit_need_money;
        }

        public String getNote() {
            return note;
        }

        public String getPlan_list() {
            return plan_list;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
