/*
 * Screen contract for toggling loading, signalling an error, and receiving the transfer-list
 * result string.
 */
package com.zalsalix.ljh.view.personal;

public interface TranferListView {
    void showLoading();

    void hideLoading();

    void onError();

    void onTranferListCallBack(String result);
}
