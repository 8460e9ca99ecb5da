/*
 * Loads message data for a MsgTypeView through a MsgTypeModelImpl. getMsg shows loading and
 * registers this presenter as listener. onSuccess hides loading and passes the data to
 * onMsgDataCallBack whatever the type key, and onError hides loading before reporting the error.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.MsgTypeModel;
import com.zalsalix.ljh.model.impl.MsgTypeModelImpl;
import com.zalsalix.ljh.presenter.MsgTypePresenter;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.view.message.MsgTypeView;

import java.util.Map;

public class MsgTypePresenterImpl implements MsgTypePresenter,OnCallBackListener {

    private MsgTypeView view;
    private MsgTypeModel model;

    public MsgTypePresenterImpl(MsgTypeView view){
        this.view = view;
        model = new MsgTypeModelImpl();

    }
    @Override
    public void getMsg(String api, Map map) {
        view.showLoading();
        model.msgLoad(api,map,this);
    }

    @Override
    public void onSuccess(String type, String data) {
        view.hideLoading();
        view.onMsgDataCallBack(data);
    }

    @Override
    public void onError() {
        view.hideLoading();
        view.onError();
    }
}
