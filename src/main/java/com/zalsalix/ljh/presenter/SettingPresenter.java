/*
 * Declares one request method, taking a URL and raw parameters.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface SettingPresenter {
    void getVersion(String url, Map params);
}
