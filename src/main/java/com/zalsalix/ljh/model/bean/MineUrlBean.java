/*
 * My-page link address, nested as data.url.about. Each level may be null, so reading it needs
 * checks at all three steps.
 */
package com.zalsalix.ljh.model.bean;

// 我的页面链接地址
public class MineUrlBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private UrlBean url;

        public UrlBean getUrl() {
            return url;
        }

        public static class UrlBean {

            private String about;

            public String getAbout() {
                return about;
            }
        }
    }
}
