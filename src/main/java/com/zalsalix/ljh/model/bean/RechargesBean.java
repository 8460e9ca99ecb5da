/*
 * Recharge, withdrawal and bill list. data holds order_data entries plus int total and count. Each
 * entry has an order id, type name, amount, bank number, status name and time.
 */
package com.zalsalix.ljh.model.bean;

import java.util.List;

// 充值/提现/账单列表
public class RechargesBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when never set, not an empty list.
         */
        private List<OrderDataBean> order_data;
        /**
         * Both ints default to 0 and are independent of order_data's size, so paging must not
         * assume they agree with it.
         */
        private int total;
        private int count;

        public List<OrderDataBean> getOrder_data() {
            return order_data;
        }

        public int getTotal() {
            return total;
        }

        public int getCount() {
            return count;
        }

        public static class OrderDataBean {

            private String order_id;
            private String type_name;
            private String amount;
            /**
             * bank_no is a string, so leading zeros and long digit runs are kept as given.
             */
            private String bank_no;
            private String status_name;
            private String add_time;

            public String getOrder_id() {
                return order_id;
            }

            public String getType_name() {
                return type_name;
            }

            public String getAmount() {
                return amount;
            }

            public String getBank_no() {
                return bank_no;
            }

            public String getStatus_name() {
                return status_name;
            }

            public String getAdd_time() {
                return add_time;
            }
        }
    }
}
