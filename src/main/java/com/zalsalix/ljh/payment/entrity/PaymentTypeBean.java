/*
 * The top-level data here is a list directly rather than a wrapper object, so getData() yields the
 * DataBean entries of name, type and post_type.
 */
package com.zalsalix.ljh.payment.entrity;

import java.util.List;

// 还款方式
public class PaymentTypeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String type;
        private String post_type;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getPost_type() {
            return post_type;
        }
    }
}
