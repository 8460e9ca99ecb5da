/*
 * One order's details under data: amount, type name, time, merchant order number, fee, bank
 * number, and a status with its display name, all strings.
 */
package com.zalsalix.ljh.model.bean;

// 订单详情
public class OrderDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Amount and fee are text, so working out a net figure needs parsing first; as strings,
         * "100" minus "0.6" cannot be computed.
         */
        private String amount;
        private String type_name;
        private String add_time;
        private String mer_order_no;
        private String fee;
        private String bank_no;
        private String status_name;
        /**
         * The raw status is kept beside status_name, so branching can use the code while showing
         * the name.
         */
        private String status;

        public String getAmount() {
            return amount;
        }

        public String getType_name() {
            return type_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getMer_order_no() {
            return mer_order_no;
        }

        public String getFee() {
            return fee;
        }

        public String getBank_no() {
            return bank_no;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getStatus() {
            return status;
        }
    }
}
