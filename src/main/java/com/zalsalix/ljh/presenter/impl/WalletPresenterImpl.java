/*
 * Drives a wallet screen's activation request: getActivation shows the loading indicator and asks
 * the model to load activation data, with this presenter as listener.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.WalletModel;
import com.zalsalix.ljh.model.impl.WalletModelImpl;
import com.zalsalix.ljh.presenter.BasePresenter;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.presenter.WalletPresenter;
import com.zalsalix.ljh.view.wallet.WalletView;

import java.util.Map;

/**
 * Extends BasePresenter for isViewAttached().
 */
public class WalletPresenterImpl extends BasePresenter implements WalletPresenter, OnCallBackListener {

    private WalletView view;
    private WalletModel model;

    public WalletPresenterImpl(WalletView view) {
        this.view = view;
        model = new WalletModelImpl();
    }

    @Override
    public void getActivation(String url, Map map) {
        view.showLoading();
        model.activationLoad(url, map, this);
    }

    @Override
    public void onSuccess(String type,String data) {
        // hideLoading runs before the isViewAttached() check, so it is called on the view whether
        // or not the check passes; only the activation callback is guarded by that check.
        view.hideLoading();
        if (isViewAttached()) {
            switch (type){
                case "activation":
                    view.onActivationCallBack(data);
                    break;

            }

        }
    }

    @Override
    public void onError() {
        view.hideLoading();
        view.onError();
    }


}
