/*
 * Read-only holder: DataBean pairs an int total, code_num, with a list of ListBean rows, and each
 * row holds its own code_num as a String. Nothing sets the fields here, so unset values stay null
 * or 0.
 */
package com.zalsalix.ljh.model.bean;

import java.util.List;

// 激活码库存记录
public class TranferListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int code_num;
        private List<ListBean> list;

        public int getCode_num() {
            return code_num;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String type_name;
            private String to_login_name;
            /**
             * This per-row count is a String, unlike the int code_num on DataBean, so it must be
             * parsed before any arithmetic.
             */
            private String code_num;
            private String add_time;

            public String getType_name() {
                return type_name;
            }

            public String getTo_login_name() {
                return to_login_name;
            }

            public String getCode_num() {
                return code_num;
            }

            public String getAdd_time() {
                return add_time;
            }
        }
    }
}
