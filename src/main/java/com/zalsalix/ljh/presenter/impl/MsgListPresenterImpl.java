/*
 * Serves a MsgListView with two model calls, one that loads the message list and one that marks
 * messages read, both through one MsgListModelImpl. Each call shows loading and registers this
 * presenter as listener, so both results arrive at the same onSuccess.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.MsgListModel;
import com.zalsalix.ljh.model.impl.MsgListModelImpl;
import com.zalsalix.ljh.presenter.MsgListPresenter;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.view.message.MsgListView;

import java.util.Map;

public class MsgListPresenterImpl implements MsgListPresenter,OnCallBackListener {

    private MsgListView view;
    private MsgListModel model;

    public MsgListPresenterImpl(MsgListView view){
        this.view = view;
        model = new MsgListModelImpl();

    }

    @Override
    public void getMsgList(String api, Map map) {
        view.showLoading();
        model.msgListLoad(api,map,this);
    }

    @Override
    public void getSetRead(String api, Map map) {
        view.showLoading();
        model.setreadLoad(api,map,this);
    }

    @Override
    public void onSuccess(String type, String data) {
        view.hideLoading();

        // The type key tells the two replies apart: msg_list goes to the list callback and
        // set_read to the read callback. Any other key is dropped after loading is hidden.
        switch (type){
            case "msg_list":
                view.onMsgListCallBack(data);
                break;

            case "set_read":
                view.onSetReadCallBack(data);
                break;
        }

    }

    @Override
    public void onError() {
        view.hideLoading();
        view.onError();
    }
}
