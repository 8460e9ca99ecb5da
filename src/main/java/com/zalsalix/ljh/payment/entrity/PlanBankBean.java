/*
 * data is a bare list of cards, each with an id and last four digits. The id key is bankcredit_id,
 * without the underscore of bank_credit_id in CreditCardBean.
 */
package com.zalsalix.ljh.payment.entrity;

import java.util.List;

// 有计划的信用卡
public class PlanBankBean {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private String bankcredit_id;
        private String cardAfterFour;

        public String getBankcredit_id() {
            return bankcredit_id;
        }

        public String getCardAfterFour() {
            return cardAfterFour;
        }
    }
}
