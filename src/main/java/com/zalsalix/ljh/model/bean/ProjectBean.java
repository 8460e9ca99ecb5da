/*
 * Merchant types, nested as data.data. Each entry is a name and code pair.
 */
package com.zalsalix.ljh.model.bean;

import java.util.List;

// 商户类型
public class ProjectBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * Reached with getData().getData(); a picker built from it should use code as the value
         * and name as the label.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String name;
            private String code;

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }
        }
    }
}
