/*
 * Drives a withdrawal screen with three requests: withdrawal data, code and the withdrawal itself.
 * Each shows the loading indicator and delegates to the model with this presenter as listener.
 * onSuccess hides the indicator and routes the reply by type tag, and onError hides it and reports
 * the failure.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.WithdrawModel;
import com.zalsalix.ljh.model.impl.WithdrawModelImpl;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.presenter.WithdrawPresenter;
import com.zalsalix.ljh.view.service.WithdrawView;

import java.util.Map;

public class WithdrawPresenterImpl implements WithdrawPresenter,OnCallBackListener {

    private WithdrawView view;
    private WithdrawModel model;

    public WithdrawPresenterImpl(WithdrawView view) {
        this.view = view;
        this.model = new WithdrawModelImpl();
    }

    @Override
    public void getWithdrawData(String url, Map map) {
        view.showLoading();
        model.withdrawDataLoad(url,map,this);
    }

    @Override
    public void getCode(String url, Map map) {
        view.showLoading();
        model.codeLoad(url,map,this);
    }

    @Override
    public void getWithdraw(String url, Map map) {
        view.showLoading();
        model.withdrawLoad(url,map,this);
    }

    @Override
    public void onSuccess(String type,String response) {
        view.hideLoading();
        // "withdraw_data" and "withdraw" are separate exact tags, so the data load and the
        // withdrawal itself reach different callbacks. The last case needs no break because
        // nothing follows it.
        switch (type){
            case "withdraw_data":
                view.onWirhdrawDataCallBack(response);
                break;
            case "code":
                view.onCodeCallBack(response);
                break;
            case "withdraw":
                view.onWirhdrawCallBack(response);
        }

    }

    @Override
    public void onError() {
        view.hideLoading();
        view.onError();
    }
}
