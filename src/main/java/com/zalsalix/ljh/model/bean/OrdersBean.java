/*
 * Payment order list. DataBeanX holds an int count and the data entries. Each entry has a merchant
 * order number, type, channel, amount, status message and time.
 */
package com.zalsalix.ljh.model.bean;

import java.util.List;

// 收款订单列表
public class OrdersBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * Defaults to 0 and is separate from data's size.
         */
        private int count;
        private List<DataBean> data;

        public int getCount() {
            return count;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            /**
             * The order number is a string, so it keeps its exact characters for lookups such as a
             * detail request.
             */
            private String mer_order_no;
            private String type;
            private String channel;
            private String amount;
            private String status_msg;
            private String add_time;

            public String getMer_order_no() {
                return mer_order_no;
            }

            public String getType() {
                return type;
            }

            public String getChannel() {
                return channel;
            }

            public String getAmount() {
                return amount;
            }

            public String getStatus_msg() {
                return status_msg;
            }

            public String getAdd_time() {
                return add_time;
            }
        }
    }
}
