/*
 * Declares four request methods; each takes a URL and a raw Map and returns nothing, so results
 * must arrive another way.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface ResetAccountPresenter {
    void getCode(String url, Map params);
    void getReset(String url, Map params);
    void getBanks(String url, Map params);
    void getOpenBranch(String url, Map params);
}
