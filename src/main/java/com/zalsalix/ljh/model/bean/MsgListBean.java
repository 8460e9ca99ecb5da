/*
 * One message type's list. data holds an int total and list entries, each with a title, content,
 * an int is_read flag and a msg_id string.
 */
package com.zalsalix.ljh.model.bean;

import java.util.List;

// 某类型的消息列表
public class MsgListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * total defaults to 0 and is not derived from the list's size, so paging code should not
         * assume they match.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String title;
            private String content;
            /**
             * is_read is an int, not a boolean, so callers test it against a number.
             */
            private int is_read;
            private String msg_id;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public int getIs_read() {
                return is_read;
            }

            public String getMsg_id() {
                return msg_id;
            }
        }
    }
}
