/*
 * Declares four void request methods; each pairs a URL with a raw parameter map, whose keys and
 * values go unchecked.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface CreditCardManagePresenter {
    void getCards(String url, Map params);
    void getAddCard(String url, Map params);
    void getDelCard(String url, Map params);
    void getBanks(String url, Map params);
}
