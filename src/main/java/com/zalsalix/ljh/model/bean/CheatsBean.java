/*
 * Strategy article list. data.user_data holds entries, each with an image, a title and a time
 * string.
 */
package com.zalsalix.ljh.model.bean;

import java.util.List;

// 攻略集锦
public class CheatsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<UserDataBean> user_data;

        public List<UserDataBean> getUser_data() {
            return user_data;
        }

        public static class UserDataBean {

            private String article_img;
            private String article_title;
            /**
             * article_time is shown as given; nothing here parses it or sorts by it.
             */
            private String article_time;

            public String getArticle_img() {
                return article_img;
            }

            public String getArticle_title() {
                return article_title;
            }

            public String getArticle_time() {
                return article_time;
            }
        }
    }
}
