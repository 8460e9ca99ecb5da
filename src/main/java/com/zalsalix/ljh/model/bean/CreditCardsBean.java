/*
 * Paged credit card list. Data carries total and count ints beside the credit list. Each Credit
 * gives an id, the card name, last-four text, statement and repayment dates and a logo URL.
 */
package com.zalsalix.ljh.model.bean;

import java.util.List;

// 信用卡列表（分页）
public class CreditCardsBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * total and count are independent of credit's size and default to 0 when never set. Paging
         * that compares them with the list length must cope with a 0 either way.
         */
        private int total;
        private int count;
        private List<Credit> credit;

        public int getTotal() {
            return total;
        }

        public int getCount() {
            return count;
        }

        public List<Credit> getCredit() {
            return credit;
        }

        public static class Credit {

            private String bank_credit_id;
            private String cardName;
            private String cardAfterFour;
            /**
             * Dates stay unparsed strings; any ordering by repayment day needs conversion first.
             */
            private String statement_date;
            private String repayment_date;
            /**
             * logo_url is a plain string that the displaying code loads; it is null if never set.
             */
            private String logo_url;

            public String getBank_credit_id() {
                return bank_credit_id;
            }

            public String getCardName() {
                return cardName;
            }

            public String getCardAfterFour() {
                return cardAfterFour;
            }

            public String getStatement_date() {
                return statement_date;
            }

            public String getRepayment_date() {
                return repayment_date;
            }

            public String getLogo_url() {
                return logo_url;
            }
        }
    }
}
