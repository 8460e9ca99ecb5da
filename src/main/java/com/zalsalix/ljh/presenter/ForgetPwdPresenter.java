/*
 * Declares three void request methods, each taking a URL and an unchecked Map.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface ForgetPwdPresenter {
    void getCode(String url, Map params);
    void getUpdatePwd(String url, Map params);
    void getUpdatePayPwd(String url, Map params);
}
