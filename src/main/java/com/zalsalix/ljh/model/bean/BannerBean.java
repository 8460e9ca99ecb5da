/*
 * Home banner data. data.picdata lists the slides, each with an image URL, a slide name and a url,
 * all read only through getters.
 */
package com.zalsalix.ljh.model.bean;

import java.util.List;

// 首页轮播图
public class BannerBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Kept in whatever order the list holds, since nothing here sorts it; null when never set.
         */
        private List<PicdataBean> picdata;

        public List<PicdataBean> getPicdata() {
            return picdata;
        }

        public static class PicdataBean {

            private String img_url;
            private String slide_name;
            private String url;

            public String getImg_url() {
                return img_url;
            }

            public String getSlide_name() {
                return slide_name;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
