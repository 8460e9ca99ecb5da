/*
 * Upgrade payment channels, nested as data.data. Each DataBean entry gives a channel, a name and
 * an image URL.
 */
package com.zalsalix.ljh.model.bean;

import java.util.List;

// 升级支付通道
public class PayChannelBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * Reached through getData().getData(); either level may be null.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String channel;
            private String name;
            private String img_url;

            public String getChannel() {
                return channel;
            }

            public String getName() {
                return name;
            }

            public String getImg_url() {
                return img_url;
            }
        }
    }
}
