/*
 * Holds the activation page notice: one article title and its content under data. There is no
 * constructor or setter, so both stay null unless filled reflectively.
 */
package com.zalsalix.ljh.model.bean;

// 激活页公告
public class ActiveNoticeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String article_title;
        private String article_content;

        public String getArticle_title() {
            return article_title;
        }

        public String getArticle_content() {
            return article_content;
        }
    }
}
