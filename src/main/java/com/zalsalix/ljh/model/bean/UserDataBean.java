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
        private int active_status;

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
    }
}
