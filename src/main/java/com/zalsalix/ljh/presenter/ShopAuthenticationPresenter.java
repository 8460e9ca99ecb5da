/*
 * Declares three void request methods, each taking a URL string and an untyped Map.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface ShopAuthenticationPresenter {
    void getProject(String url, Map params);

    void getSure(String url, Map params);

    void getPicUpload(String url, Map params);
}
