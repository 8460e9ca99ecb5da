/*
 * Read-only user profile wrapped in a single data object. Every field is a String except
 * active_status, which is an int. Callers go through getData() first, and that returns null if no
 * data object was filled in.
 */
package com.zalsalix.ljh.model.bean;

// 用户信息（GetUserMsgMethod）返回
public class UserDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String username;
        private String login_name;
        private String level_name;
        /**
         * This is the only numeric field, so it reads 0 rather than null when never set. level and
         * integral are Strings and need parsing before any numeric comparison.
         */
        private int active_status;
        private String level;
        private String integral;
        private String realname_confirm;
        private String img_confirm;
        private String merchant_confirm;

        public String getUsername() {
            return username;
        }

        public String getLogin_name() {
            return login_name;
        }

        public String getLevel_name() {
            return level_name;
        }

        public int getActive_status() {
            return active_status;
        }

        public String getLevel() {
            return level;
        }

        public String getIntegral() {
            return integral;
        }

        public String getRealname_confirm() {
            return realname_confirm;
        }

        public String getImg_confirm() {
            return img_confirm;
        }

        public String getMerchant_confirm() {
            return merchant_confirm;
        }
    }
}
