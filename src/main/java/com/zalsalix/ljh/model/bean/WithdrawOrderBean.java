/*
 * Read-only page of records: DataBeanX gives an int total and a list of DataBean rows. Each row
 * holds orderid, amount, trueamount, status, fee and created_time as Strings. total is carried
 * separately from the list, and nothing here keeps it equal to data.size().
 */
package com.zalsalix.ljh.model.bean;

import java.util.List;

// 提现记录
public class WithdrawOrderBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int total;
        /**
         * This list is named data like the outer field, so rows are reached through
         * getData().getData().
         */
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String orderid;
            private String amount;
            private String trueamount;
            private String status;
            private String fee;
            private String created_time;

            public String getOrderid() {
                return orderid;
            }

            public String getAmount() {
                return amount;
            }

            public String getTrueamount() {
                return trueamount;
            }

            public String getStatus() {
                return status;
            }

            public String getFee() {
                return fee;
            }

            public String getCreated_time() {
                return created_time;
            }
        }
    }
}
