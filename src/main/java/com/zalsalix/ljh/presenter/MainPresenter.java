/*
 * Declares two request methods; getVersion alone requires a String-to-String parameter map.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface MainPresenter {
    void getUserData(String url, Map params);

    void getVersion(String url, Map<String, String> params);
}
