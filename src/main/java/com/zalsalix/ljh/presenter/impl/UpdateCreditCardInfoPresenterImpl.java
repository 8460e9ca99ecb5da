/*
 * Drives a credit-card info update screen: getUpdate shows the loading indicator and passes the
 * request to the model's uodateLoad, with this presenter as listener.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.UpdateCreditCardInfoModel;
import com.zalsalix.ljh.model.impl.UpdateCreditCardInfoModelImpl;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.presenter.UpdateCreditCardInfoPresenter;
import com.zalsalix.ljh.view.popularize.UpdateCreditCardInfoView;

import java.util.Map;

public class UpdateCreditCardInfoPresenterImpl implements UpdateCreditCardInfoPresenter , OnCallBackListener{

    private UpdateCreditCardInfoView view;
    private UpdateCreditCardInfoModel model;

    public UpdateCreditCardInfoPresenterImpl(UpdateCreditCardInfoView view) {
        this.view = view;
        model = new UpdateCreditCardInfoModelImpl();

    }

    @Override
    public void getUpdate(String url, Map map) {
        view.showLoading();
        model.uodateLoad(url,map,this);
    }

    @Override
    public void onSuccess(String type,String response) {
        // There is only one request, so the tag is ignored and the response goes to
        // setUpdateCallBack. The indicator is hidden before the view sees the result, as it is on
        // failure.
        view.hideLoading();
        view.setUpdateCallBack(response);
    }

    @Override
    public void onError() {
        view.hideLoading();
        view.showError();
    }



}
