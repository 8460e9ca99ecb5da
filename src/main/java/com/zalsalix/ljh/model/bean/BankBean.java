/*
 * Read-only bank list. data.bank_data holds entries, each with a name, a code and a short code,
 * all strings.
 */
package com.zalsalix.ljh.model.bean;

import java.util.List;

// 银行列表
public class BankBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Left null rather than empty when never set, so iterating it without a check fails on an
         * absent list.
         */
        private List<BankDataBean> bank_data;

        public List<BankDataBean> getBank_data() {
            return bank_data;
        }

        public static class BankDataBean {

            private String bank_name;
            private String bank_code;
            private String bank_simple_code;

            public String getBank_name() {
                return bank_name;
            }

            public String getBank_code() {
                return bank_code;
            }

            public String getBank_simple_code() {
                return bank_simple_code;
            }
        }
    }
}
