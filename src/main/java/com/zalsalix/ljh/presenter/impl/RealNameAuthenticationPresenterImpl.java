/*
 * Drives a real-name authentication screen. Each of the four request methods shows the loading
 * indicator, then hands the url and parameter map to the matching model load, with this presenter
 * as the listener. Replies arrive through onSuccess, which hides the indicator and routes the
 * response by its type tag to one of four view callbacks. Failures arrive through onError, which
 * hides the indicator and reports the failure.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.RealNameAuthenticationModel;
import com.zalsalix.ljh.model.impl.RealNameAuthenticationModelImpl;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.presenter.RealNameAuthenticationPresenter;
import com.zalsalix.ljh.view.personal.RealNameAuthenticationView;

import java.util.Map;

public class RealNameAuthenticationPresenterImpl implements RealNameAuthenticationPresenter,OnCallBackListener{

    private RealNameAuthenticationView view;
    private RealNameAuthenticationModel model;

    public RealNameAuthenticationPresenterImpl(RealNameAuthenticationView view) {
        this.view = view;
        this.model = new RealNameAuthenticationModelImpl();
    }

    @Override
    public void getRealName(String url, Map map) {
        view.showLoading();
        model.realNameLoad(url,map,this);
    }

    @Override
    public void getCode(String url, Map map) {
        view.showLoading();
        model.codeLoad(url,map,this);
    }

    @Override
    public void getBank(String url, Map map) {
        view.showLoading();
        model.bankLoad(url,map,this);
    }

    @Override
    public void getOpenBranch(String url, Map map) {
        view.showLoading();
        model.openBranchLoad(url,map,this);
    }

    @Override
    public void onSuccess(String type,String response) {
        view.hideLoading();
        // Dispatch is by exact string match. A tag outside the four cases reaches no view
        // callback, though the indicator is already hidden, and a null tag throws
        // NullPointerException.
        switch (type){
            case "real_name":
                view.onRealNameCallBack(response);
                break;
            case "code":
                view.onCodeCallBack(response);
                break;
            case "bank":
                view.onBankCallBack(response);
                break;
            case "open_branch":
                view.onOpenBranchCallBack(response);
                break;
        }

    }

    @Override
    public void onError() {
        view.hideLoading();
        view.onError();
    }
}
