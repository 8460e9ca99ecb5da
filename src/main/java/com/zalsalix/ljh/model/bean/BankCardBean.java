/*
 * Holds the settlement card from real-name verification, reached through data, then realname, then
 * bank name and account number.
 */
package com.zalsalix.ljh.model.bean;

// 实名认证的结算卡
public class BankCardBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private RealnameBean realname;

        public RealnameBean getRealname() {
            return realname;
        }

        public static class RealnameBean {

            private String bankName;
            /**
             * The account number is a String, so leading zeros and digit runs longer than a long
             * can hold survive unchanged.
             */
            private String accountNo;

            public String getBankName() {
                return bankName;
            }

            public String getAccountNo() {
                return accountNo;
            }
        }
    }
}
