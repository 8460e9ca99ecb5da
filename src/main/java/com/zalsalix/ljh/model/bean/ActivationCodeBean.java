/*
 * Read-only holder for a paged list of activation codes. data carries the totals and a list of
 * ChildData items, each with a code, a status and an end time as strings.
 */
package com.zalsalix.ljh.model.bean;

import java.util.List;

// 我的激活码
public class ActivationCodeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * total and count are ints that stay 0 when never set, and nothing here ties either one to
         * the size of data.
         */
        private int total;
        private int count;
        private List<ChildData> data;

        public int getTotal() {
            return total;
        }

        public int getCount() {
            return count;
        }

        public List<ChildData> getData() {
            return data;
        }

        public static class ChildData {

            private String code;
            private String status;
            /**
             * end_time is raw text, so any date comparison needs parsing by the caller.
             */
            private String end_time;

            public String getCode() {
                return code;
            }

            public String getStatus() {
                return status;
            }

            public String getEnd_time() {
                return end_time;
            }
        }
    }
}
