/*
 * Read-only holder with one data object: the amount plus the account, ID card, card number and
 * bank name shown beside it, all as Strings.
 */
package com.zalsalix.ljh.model.bean;

// 信用分提现页数据，amount 为数字字符串
public class WithdrawDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * This is null when never set, so check it before parsing it for comparison with an
         * entered amount.
         */
        private String amount;
        private String accountName;
        private String level_name;
        private String idCard;
        private String accountNo;
        private String bankName;

        public String getAmount() {
            return amount;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getLevel_name() {
            return level_name;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public String getBankName() {
            return bankName;
        }
    }
}
