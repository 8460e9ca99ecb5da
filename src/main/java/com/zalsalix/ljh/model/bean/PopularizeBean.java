/*
 * Promotion page links, nested as data.url. They are a QR code, an invite, a copywriter and a
 * newbie address, all strings.
 */
package com.zalsalix.ljh.model.bean;

// 推广页面链接地址
public class PopularizeBean {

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

            /**
             * Each link is an independent string, and any one can be null when never set.
             */
            private String qrCode;
            private String invite;
            private String copywriter;
            private String newbie;

            public String getQrCode() {
                return qrCode;
            }

            public String getInvite() {
                return invite;
            }

            public String getCopywriter() {
                return copywriter;
            }

            public String getNewbie() {
                return newbie;
            }
        }
    }
}
