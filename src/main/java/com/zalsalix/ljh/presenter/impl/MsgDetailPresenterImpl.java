/*
 * Fetches one message's detail for a MsgDetailView through a MsgDetailModelImpl. getMsgDetail
 * shows loading and passes this presenter to the model as the listener. onSuccess hides loading
 * and hands the raw data string to the view without looking at the type key, and onError hides
 * loading and signals the error.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.MsgDetailModel;
import com.zalsalix.ljh.model.impl.MsgDetailModelImpl;
import com.zalsalix.ljh.presenter.MsgDetailPresenter;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.view.message.MsgDetailView;

import java.util.Map;

public class MsgDetailPresenterImpl implements MsgDetailPresenter,OnCallBackListener {

    private MsgDetailView view;
    private MsgDetailModel model;

    public MsgDetailPresenterImpl(MsgDetailView view){
        this.view = view;
        model = new MsgDetailModelImpl();

    }

    @Override
    public void getMsgDetail(String api, Map map) {
        view.showLoading();
        model.msgDetailLoad(api,map,this);
    }

    @Override
    public void onSuccess(String type, String data) {
        view.hideLoading();
        view.onMsgDetailCallBack(data);
    }

    @Override
    public void onError() {
        view.hideLoading();
        view.onError();
    }
}
