/*
 * SMS code response. message sits beside data at the top level, and data.time carries the
 * countdown.
 */
package com.zalsalix.ljh.model.bean;

// 发送短信验证码返回，time 为倒计时秒数
public class PhoneCodeBean {

    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * time is a string, so a countdown needs parsing first, e.g. "60" becomes 60.
         */
        private String time;

        public String getTime() {
            return time;
        }
    }
}
