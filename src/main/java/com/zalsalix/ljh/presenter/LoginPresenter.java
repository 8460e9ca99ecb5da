/*
 * Declares one request method; it returns nothing, so any result must arrive another way.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface LoginPresenter {
    void getLogin(String url, Map params);
}
