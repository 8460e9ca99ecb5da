/*
 * Member levels, nested as data.data. DataBeanX wraps a list of DataBean entries with level, name,
 * note, logo image and money strings.
 */
package com.zalsalix.ljh.model.bean;

import java.util.List;

// 会员等级
public class MemberLevelBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * Same name as the outer field, so the list is reached with getData().getData().
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            /**
             * level is a string, so ordering levels by it as text puts "10" before "9"; parse
             * before sorting.
             */
            private String level;
            private String name;
            private String note;
            private String logo_img;
            private String money;

            public String getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public String getNote() {
                return note;
            }

            public String getLogo_img() {
                return logo_img;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
