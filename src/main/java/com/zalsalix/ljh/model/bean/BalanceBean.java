/*
 * Holds the available balance as text under data, unparsed, so callers must convert it before any
 * arithmetic.
 */
package com.zalsalix.ljh.model.bean;

// 可用余额
public class BalanceBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String balance;

        public String getBalance() {
            return balance;
        }
    }
}
