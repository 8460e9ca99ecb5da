/*
 * Declares one void request method that takes a URL and a raw Map.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface LoanProgressPresenter {
    void getLoanProgress(String url, Map params);
}
