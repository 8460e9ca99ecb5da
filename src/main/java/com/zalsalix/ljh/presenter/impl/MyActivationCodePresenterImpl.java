/*
 * Requests the user's activation codes for a MyActicationCodeView from a
 * MyActivationCodeModelImpl. getMyActivationCodes shows loading and hands this presenter to the
 * model as listener. Because there is only one request, onSuccess ignores the type key and
 * forwards the data string unchanged. onError hides loading and then tells the view.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.MyActivationCodeModel;
import com.zalsalix.ljh.model.impl.MyActivationCodeModelImpl;
import com.zalsalix.ljh.presenter.MyActivationCodePresenter;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.view.personal.MyActicationCodeView;

import java.util.Map;

public class MyActivationCodePresenterImpl implements MyActivationCodePresenter, OnCallBackListener {

    private MyActicationCodeView view;
    private MyActivationCodeModel model;


    public MyActivationCodePresenterImpl(MyActicationCodeView view) {

        this.view = view;
        model = new MyActivationCodeModelImpl();
    }

    @Override
    public void getMyActivationCodes(String api, Map map) {

        view.showLoading();
        model.myActivationCodeLoad(api, map, this);

    }

    @Override
    public void onSuccess(String type, String data) {

        view.hideLoading();
        view.onMyActivationCodesCallBack(data);
    }

    @Override
    public void onError() {

        view.hideLoading();
        view.onError();
    }
}
