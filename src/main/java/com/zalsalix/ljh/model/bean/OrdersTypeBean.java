/*
 * Order types. Unlike the other holders here, data is a list directly, not wrapped in a DataBean,
 * and each item is a type and name pair.
 */
package com.zalsalix.ljh.model.bean;

import java.util.List;

// 订单类型
public class OrdersTypeBean {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private String type;
        private String name;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }
}
