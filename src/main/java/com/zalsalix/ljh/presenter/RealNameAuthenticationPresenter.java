/*
 * Declares four void request methods; each takes a URL and a raw Map, so the compiler checks no
 * key or value types.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface RealNameAuthenticationPresenter {
    void getCode(String url, Map params);

    void getRealName(String url, Map params);

    void getBank(String url, Map params);

    void getOpenBranch(String url, Map params);
}
