/*
 * Declares two void request methods, each taking a URL and an untyped Map.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface ActiveNoticePresenter {
    void getActiveNotice(String url, Map params);
    void getActive(String url, Map params);
}
