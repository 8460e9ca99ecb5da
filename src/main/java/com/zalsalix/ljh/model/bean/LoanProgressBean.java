/*
 * Loan progress list. data holds a count and user_data entries, each with integral, status and
 * creation time strings.
 */
package com.zalsalix.ljh.model.bean;

import java.util.List;

// 贷款进度
public class LoanProgressBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Defaults to 0 and is kept apart from user_data's size.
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

            private String integral;
            /**
             * status is text, so a check must compare strings; "1" never equals the int 1.
             */
            private String status;
            private String created_time;

            public String getIntegral() {
                return integral;
            }

            public String getStatus() {
                return status;
            }

            public String getCreated_time() {
                return created_time;
            }
        }
    }
}
