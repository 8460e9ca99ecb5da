/*
 * Holds one credit card's details under data. These are the name, the last-four text, the
 * statement and repayment dates, the paid and unpaid amounts and a bond value, all strings.
 */
package com.zalsalix.ljh.model.bean;

// 信用卡详情
public class CardDetailBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String cardAfterFour;
        private String cardName;
        /**
         * Both dates are plain strings, so working out days until repayment needs the caller to
         * parse them first.
         */
        private String statement_date;
        private String repayment_date;
        /**
         * The amounts are strings too, so money_pay and money_not_pay must be parsed before they
         * are compared; as text, "100" sorts before "20".
         */
        private String money_pay;
        private String money_not_pay;
        private String bond;

        public String getCardAfterFour() {
            return cardAfterFour;
        }

        public String getCardName() {
            return cardName;
        }

        public String getStatement_date() {
            return statement_date;
        }

        public String getRepayment_date() {
            return repayment_date;
        }

        public String getMoney_pay() {
            return money_pay;
        }

        public String getMoney_not_pay() {
            return money_not_pay;
        }

        public String getBond() {
            return bond;
        }
    }
}
