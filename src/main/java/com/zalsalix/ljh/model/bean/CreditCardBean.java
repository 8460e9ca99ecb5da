/*
 * Credit cards in the card wallet. data.res lists cards, each with an id, a bank name and a bank
 * code, all held as strings.
 */
package com.zalsalix.ljh.model.bean;

import java.util.List;

// 卡包中的信用卡
public class CreditCardBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ResBean> res;

        public List<ResBean> getRes() {
            return res;
        }

        public static class ResBean {

            /**
             * id is a String, so matching it against a numeric id needs conversion rather than an
             * int compare.
             */
            private String id;
            private String bankname;
            private String bankcode;

            public String getId() {
                return id;
            }

            public String getBankname() {
                return bankname;
            }

            public String getBankcode() {
                return bankcode;
            }
        }
    }
}
