/*
 * Settlement account details sit two levels deep. DataBeanX wraps a DataBean holding the account
 * number, bank name, ID card and account name.
 */
package com.zalsalix.ljh.model.bean;

// 结算账户
public class CashAccountBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * The inner field reuses the name data, so a read goes getData().getData(), and either
         * level can be null.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private String accountNo;
            private String bankName;
            private String idCard;
            private String accountName;

            public String getAccountNo() {
                return accountNo;
            }

            public String getBankName() {
                return bankName;
            }

            public String getIdCard() {
                return idCard;
            }

            public String getAccountName() {
                return accountName;
            }
        }
    }
}
