/*
 * Declares two request methods; delCreditCard alone types its map as String to String.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface CardDetailPresenter {
    void getCardDetail(String url, Map params);
    void delCreditCard(String url, Map<String, String> params);
}
