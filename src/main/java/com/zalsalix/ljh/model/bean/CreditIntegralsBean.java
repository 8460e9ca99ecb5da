/*
 * Credit score history. data holds a count and user_data entries, each with a note, an amount and
 * a time.
 */
package com.zalsalix.ljh.model.bean;

import java.util.List;

// 信用分明细
public class CreditIntegralsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * count is an int that defaults to 0 and is not derived from user_data's size.
         */
        private int count;
        private List<UserDataBean> user_data;

        public int getCount() {
            return count;
        }

        public List<UserDataBean> getUser_data() {
            return user_data;
        }

        public static class UserDataBean {

            private String note;
            /**
             * money is a string, so summing entries needs parsing; adding "5" and "3" as strings
             * gives "53", not 8.
             */
            private String money;
            private String add_time;

            public String getNote() {
                return note;
            }

            public String getMoney() {
                return money;
            }

            public String getAdd_time() {
                return add_time;
            }
        }
    }
}
