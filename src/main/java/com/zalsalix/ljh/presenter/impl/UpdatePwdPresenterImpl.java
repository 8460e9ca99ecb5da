/*
 * Drives a password-update screen with two requests, one for the login password and one for the
 * pay password. Both show the loading indicator and call the model with this presenter as
 * listener. onSuccess hides the indicator and routes the reply to the login or pay callback by
 * type tag.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.UpdatePwdModel;
import com.zalsalix.ljh.model.impl.UpdatePwdModelImpl;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.presenter.UpdatePwdPresenter;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.view.personal.UpdatePwdView;

import java.util.Map;

public class UpdatePwdPresenterImpl implements UpdatePwdPresenter,OnCallBackListener{

    private UpdatePwdView view;
    private UpdatePwdModel model;

    public UpdatePwdPresenterImpl(UpdatePwdView view) {
        this.view = view;
        model = new UpdatePwdModelImpl();
    }

    @Override
    public void getUpdateLoginPwd(String url, Map map) {
        view.showLoading();
        // The url argument is not forwarded: both requests pass BaseUrlUtil.URL to the model, so
        // whatever url a caller supplies has no effect.
        model.updateLoginPwdLoad(BaseUrlUtil.URL,map,this);

    }

    @Override
    public void getUpdatePayPwd(String url, Map map) {
        view.showLoading();
        model.updatePayPwdLoad(BaseUrlUtil.URL,map,this);
    }

    @Override
    public void onSuccess(String type,String response) {
        view.hideLoading();
        switch (type){
            case "login":
                view.onUpdateLoginPwdCallBack(response);
                break;
            case "pay":
                view.onUpdatePayPwdCallBack(response);
                break;
        }

    }

    @Override
    public void onError() {
        view.hideLoading();
        view.onError();
    }



}
