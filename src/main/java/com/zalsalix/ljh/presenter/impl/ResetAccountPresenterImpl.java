/*
 * Drives an account-reset screen with four requests: banks, opening branch, code and the reset
 * itself. Each shows the loading indicator and delegates to its model load with this presenter as
 * listener, so every reply comes back through onSuccess or onError, both of which hide the
 * indicator first. onSuccess chooses among four view callbacks by the reply's type tag, and
 * onError hands the failure to the view.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.ResetAccountModel;
import com.zalsalix.ljh.model.impl.ResetAccountModelImpl;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.presenter.ResetAccountPresenter;
import com.zalsalix.ljh.view.personal.ResetAccountView;

import java.util.Map;

public class ResetAccountPresenterImpl implements ResetAccountPresenter, OnCallBackListener {

    private ResetAccountView view;
    private ResetAccountModel model;

    public ResetAccountPresenterImpl(ResetAccountView view) {
        this.view = view;
        model = new ResetAccountModelImpl();
    }

    @Override
    public void getBanks(String url, Map map) {
        view.showLoading();
        model.banksLoad(url,map,this);
    }

    @Override
    public void getOpenBranch(String url, Map map) {
        view.showLoading();
        model.openBranchLoad(url,map,this);
    }

    @Override
    public void getCode(String url, Map map) {
        view.showLoading();
        model.codeLoad(url,map,this);
    }

    @Override
    public void getReset(String url, Map map) {
        view.showLoading();
        model.resetLoad(url,map,this);
    }

    @Override
    public void onSuccess(String type,String response) {
        view.hideLoading();
        // The tag here is the plural "banks", matched exactly; a tag such as "bank" would match no
        // case and would only hide the indicator.
        switch (type){
            case "banks":
                view.onBanksCallBack(response);
                break;
            case "code":
                view.onCodeCallBack(response);
                break;
            case "reset":
                view.onResetCallBack(response);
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
