/*
 * Holds the bound phone number as a string under data.
 */
package com.zalsalix.ljh.model.bean;

// 绑定手机号
public class PhoneBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String phone;

        public String getPhone() {
            return phone;
        }
    }
}
