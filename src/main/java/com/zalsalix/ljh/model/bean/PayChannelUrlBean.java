/*
 * Upgrade payment address under data: an int type, a url, the money, the channel and a trade
 * number.
 */
package com.zalsalix.ljh.model.bean;

// 升级支付地址，type 为 1 时是二维码支付
public class PayChannelUrlBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * type defaults to 0 when never set, so an absent type never matches the value 1.
         */
        private int type;
        private String url;
        private String money;
        private String channel;
        private String trade_no;

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getMoney() {
            return money;
        }

        public String getChannel() {
            return channel;
        }

        public String getTrade_no() {
            return trade_no;
        }
    }
}
