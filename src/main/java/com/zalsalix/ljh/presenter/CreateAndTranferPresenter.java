/*
 * Declares three request methods; each takes a URL and a raw Map, and none returns anything.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface CreateAndTranferPresenter {
    void getActivationCodeNum(String url, Map params);
    void createActivationCode(String url, Map params);
    void tranferActivationCode(String url, Map params);
}
