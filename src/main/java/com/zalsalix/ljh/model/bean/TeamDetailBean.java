/*
 * Team members of one level. data holds an int count and res entries, each with login name, head
 * image, username, level name, real-name flag and registration time strings.
 */
package com.zalsalix.ljh.model.bean;

import java.util.List;

// 某等级的团队成员
public class TeamDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Defaults to 0 and is separate from res's size.
         */
        private int count;
        private List<ResBean> res;

        public int getCount() {
            return count;
        }

        public List<ResBean> getRes() {
            return res;
        }

        public static class ResBean {

            private String login_name;
            private String img_head;
            private String username;
            private String level_name;
            /**
             * realname_confirm is a string, so a check compares text; "1" never equals the int 1.
             */
            private String realname_confirm;
            /**
             * reg_time is raw text; sorting members by it as text is only correct if every value
             * uses the same fixed format.
             */
            private String reg_time;

            public String getLogin_name() {
                return login_name;
            }

            public String getImg_head() {
                return img_head;
            }

            public String getUsername() {
                return username;
            }

            public String getLevel_name() {
                return level_name;
            }

            public String getRealname_confirm() {
                return realname_confirm;
            }

            public String getReg_time() {
                return reg_time;
            }
        }
    }
}
