/*
 * Declares two void request methods, each taking a URL and a raw Map.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface ConfirmPresenter {
    void getConfirm(String url, Map params);
    void getPhoneCode(String url, Map params);
}
