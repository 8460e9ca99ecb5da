/*
 * Screen contract for toggling loading, signalling an error, and receiving the message-detail
 * result string.
 */
package com.zalsalix.ljh.view.message;

public interface MsgDetailView {
    void showLoading();

    void hideLoading();

    void onError();

    void onMsgDetailCallBack(String result);
}
