/*
 * Declares two request methods, each taking a URL and a raw Map.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface UpdatePwdPresenter {
    void getUpdateLoginPwd(String url, Map params);

    void getUpdatePayPwd(String url, Map params);
}
