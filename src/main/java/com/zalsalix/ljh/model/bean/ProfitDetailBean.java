/*
 * One profit record, nested as data.res. It holds money, fee, type, note, order id and time, all
 * strings.
 */
package com.zalsalix.ljh.model.bean;

// 收益详情
public class ProfitDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A single record, not a list, so a caller reads getData().getRes() and must handle either
         * step being null.
         */
        private ResBean res;

        public ResBean getRes() {
            return res;
        }

        public static class ResBean {

            /**
             * Money and fee are text, so subtracting the fee from money requires parsing both; as
             * strings, "10" and "0.5" cannot be combined.
             */
            private String money;
            private String fee;
            private String type;
            private String note;
            private String order_id;
            private String add_time;

            public String getMoney() {
                return money;
            }

            public String getFee() {
                return fee;
            }

            public String getType() {
                return type;
            }

            public String getNote() {
                return note;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getAdd_time() {
                return add_time;
            }
        }
    }
}
