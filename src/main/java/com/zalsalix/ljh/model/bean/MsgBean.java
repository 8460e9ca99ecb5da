/*
 * Message types with unread counts. data.list holds entries, each with a type, a type name and an
 * int num.
 */
package com.zalsalix.ljh.model.bean;

import java.util.List;

// 消息类型及未读数
public class MsgBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String type;
            private String type_name;
            /**
             * num defaults to 0, so a type with no unread messages and one whose count was never
             * filled look the same.
             */
            private int num;

            public String getType() {
                return type;
            }

            public String getType_name() {
                return type_name;
            }

            public int getNum() {
                return num;
            }
        }
    }
}
