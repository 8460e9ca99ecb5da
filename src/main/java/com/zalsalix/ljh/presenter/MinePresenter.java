/*
 * Declares two void request methods, each taking a URL and a raw Map.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

/**
 * 我的Presenter接口
 */

public interface MinePresenter {
    void getUserData(String url, Map params);

    void getLink(String url, Map params);
}
