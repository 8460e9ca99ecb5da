/*
 * Payment channels. data.channel lists entries, each with channel type and id, a pay name, an
 * accounting date, a fee, money limits and a time window, all strings.
 */
package com.zalsalix.ljh.model.bean;

import java.util.List;

// 收款通道
public class QuickPayChannelBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ChannelBean> channel;

        public List<ChannelBean> getChannel() {
            return channel;
        }

        public static class ChannelBean {

            /**
             * channel_type and channel are kept apart; both are strings compared as text.
             */
            private String channel_type;
            private String channel;
            private String pay_name;
            private String accounting_date;
            /**
             * fee is text, so computing a charge needs parsing, e.g. "0.6" becomes 0.6 before
             * multiplying.
             */
            private String fee;
            /**
             * The limits are strings. As text, "500" sorts after "1000", so checking an entered
             * amount against them needs numeric parsing first.
             */
            private String min_money;
            private String max_money;
            /**
             * The window bounds are raw strings; checking the current time against them needs
             * parsing by the caller.
             */
            private String start_time;
            private String end_time;

            public String getChannel_type() {
                return channel_type;
            }

            public String getChannel() {
                return channel;
            }

            public String getPay_name() {
                return pay_name;
            }

            public String getAccounting_date() {
                return accounting_date;
            }

            public String getFee() {
                return fee;
            }

            public String getMin_money() {
                return min_money;
            }

            public String getMax_money() {
                return max_money;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }
        }
    }
}
