/*
 * Login response. data carries the token, the user id and the registration time, all strings, read
 * only through getters.
 */
package com.zalsalix.ljh.model.bean;

// 登录（LoginMethod）返回
public class LoginBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The token is handed out as received; this type neither stores nor checks it.
         */
        private String token;
        private String user_id;
        private String reg_time;

        public String getToken() {
            return token;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getReg_time() {
            return reg_time;
        }
    }
}
