/*
 * Presenter for the cheats screen with a single request: getCheats shows loading and hands the
 * model this object as its listener.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.CheatsModel;
import com.zalsalix.ljh.model.impl.CheatsModelImpl;
import com.zalsalix.ljh.presenter.CheatsPresenter;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.view.cheats.CheatsView;

import java.util.Map;

public class CheatsPresenterImpl implements CheatsPresenter,OnCallBackListener {

    private CheatsModel model;
    private CheatsView view;


    public CheatsPresenterImpl(CheatsView view) {
        this.view = view;
        model = new CheatsModelImpl();
    }

    @Override
    public void getCheats(String baseUrl, Map params) {
        view.showLoading();
        model.cheatsLoad(baseUrl,params,this);
    }

    @Override
    public void onSuccess(String type, String msg) {
        view.hideLoading();
        // The type tag is ignored here, so every successful reply is passed on to
        // onCheatsCallBack, whatever its tag.
        view.onCheatsCallBack(msg);
    }

    @Override
    public void onError() {
        view.hideLoading();
        view.onError();
    }
}
