/*
 * Payment address under data: channel, channel type, url and trade number strings.
 */
package com.zalsalix.ljh.model.bean;

// 收款支付地址
public class QuickPayUrlBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String channel;
        private String channel_type;
        private String url;
        /**
         * trade_no is a string and keeps its exact characters for any later lookup.
         */
        private String trade_no;

        public String getChannel() {
            return channel;
        }

        public String getChannel_type() {
            return channel_type;
        }

        public String getUrl() {
            return url;
        }

        public String getTrade_no() {
            return trade_no;
        }
    }
}
