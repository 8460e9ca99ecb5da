/*
 * Screen contract for toggling loading, signalling an error, and receiving the message-data result
 * string.
 */
package com.zalsalix.ljh.view.message;

public interface MsgTypeView {
    void showLoading();

    void hideLoading();

    void onError();

    void onMsgDataCallBack(String result);
}
