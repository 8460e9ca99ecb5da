/*
 * Declares two void request methods, each taking a URL and unchecked parameters.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface RegisterPresenter {
    void getCode(String url, Map params);

    void getRegister(String url, Map params);
}
