/*
 * Declares one void request method, taking a URL string and a raw Map.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface MyActivationCodePresenter {
    void getMyActivationCodes(String url, Map params);
}
