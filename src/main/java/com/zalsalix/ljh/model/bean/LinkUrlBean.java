/*
 * Home link address, nested as data.url.creditCard. Any of the three levels can be null, so a read
 * through all three getters needs checks.
 */
package com.zalsalix.ljh.model.bean;

// 首页链接地址
public class LinkUrlBean {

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

            private String creditCard;

            public String getCreditCard() {
                return creditCard;
            }
        }
    }
}
