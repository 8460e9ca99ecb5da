/*
 * Declares two void request methods, each taking a URL and a raw Map.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

/**
 * 个人认证
 */

public interface IdentifyAuthenticationPresenter {
    void getSure(String url, Map params);
    void getPicUpload(String url, Map params);
}
