/*
 * Home middle entries. data.appindex lists items, each with a name, a picture URL and a target
 * URL.
 */
package com.zalsalix.ljh.model.bean;

import java.util.List;

// 首页中部入口
public class LinkBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when never set; callers should check before building entries from it.
         */
        private List<AppindexBean> appindex;

        public List<AppindexBean> getAppindex() {
            return appindex;
        }

        public static class AppindexBean {

            private String app_name;
            private String apppic_url;
            private String app_url;

            public String getApp_name() {
                return app_name;
            }

            public String getApppic_url() {
                return apppic_url;
            }

            public String getApp_url() {
                return app_url;
            }
        }
    }
}
