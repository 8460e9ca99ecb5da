/*
 * Profit overview and detail list. data holds today's, cash and total figures as strings, an int
 * count, and res entries with order id, type, money and time.
 */
package com.zalsalix.ljh.model.bean;

import java.util.List;

// 收益概况及明细
public class ProfitBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The summary figures are strings, so display uses them as is, while arithmetic must parse
         * them.
         */
        private String todaymoney;
        private String cash;
        private String total;
        /**
         * Defaults to 0 and is not derived from res's size.
         */
        private int count;
        private List<ResBean> res;

        public String getTodaymoney() {
            return todaymoney;
        }

        public String getCash() {
            return cash;
        }

        public String getTotal() {
            return total;
        }

        public int getCount() {
            return count;
        }

        public List<ResBean> getRes() {
            return res;
        }

        public static class ResBean {

            /**
             * Each entry's order_id is a string; it keeps its exact form for a follow-up detail
             * lookup.
             */
            private String order_id;
            private String type;
            private String money;
            private String add_time;

            public String getOrder_id() {
                return order_id;
            }

            public String getType() {
                return type;
            }

            public String getMoney() {
                return money;
            }

            public String getAdd_time() {
                return add_time;
            }
        }
    }
}
