/*
 * Screen contract for loading, errors, and the message-list and set-read result strings.
 */
package com.zalsalix.ljh.view.message;

public interface MsgListView {
    void showLoading();

    void hideLoading();

    void onError();

    void onMsgListCallBack(String result);

    void onSetReadCallBack(String result);
}
