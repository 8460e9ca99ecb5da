/*
 * Nested read-only holder: the outer object wraps one DataBeanX, which carries four string totals
 * and a list of DataBean entries. A caller reads the totals through getData() and the per-entry
 * values through getData().getData(). Nothing here sets a field, so an unset value stays null, or
 * 0 for today_num.
 */
package com.zalsalix.ljh.model.bean;

import java.util.List;

// 团队概况
public class TeamsBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private String all_num;
        private String today_all;
        private String dir_num;
        private String indir_num;
        /**
         * This field has the same name, data, as the outer field but sits one level deeper, so
         * each level's getData() returns a different type.
         */
        private List<DataBean> data;

        public String getAll_num() {
            return all_num;
        }

        public String getToday_all() {
            return today_all;
        }

        public String getDir_num() {
            return dir_num;
        }

        public String getIndir_num() {
            return indir_num;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String name;
            private String level;
            private String img;
            private String num;
            /**
             * Unlike num, which is a String, this is an int, so it reads 0 rather than null when
             * never set.
             */
            private int today_num;

            public String getName() {
                return name;
            }

            public String getLevel() {
                return level;
            }

            public String getImg() {
                return img;
            }

            public String getNum() {
                return num;
            }

            public int getToday_num() {
                return today_num;
            }
        }
    }
}
