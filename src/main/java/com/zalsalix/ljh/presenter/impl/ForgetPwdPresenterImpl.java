/*
 * Presenter for password recovery, covering the verification code request, the login password
 * update and the payment password update. Each request shows loading and passes this object as the
 * model's listener. onSuccess hides loading and routes the reply by type tag to one of three view
 * callbacks, and onError hides loading and reports a failure from any of them.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.ForgetPwdModel;
import com.zalsalix.ljh.model.impl.ForgetPwdModelImpl;
import com.zalsalix.ljh.presenter.ForgetPwdPresenter;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.view.ForgetPwdView;

import java.util.Map;

public class ForgetPwdPresenterImpl implements ForgetPwdPresenter, OnCallBackListener {

    private ForgetPwdModel model;

    private ForgetPwdView view;

    public ForgetPwdPresenterImpl(ForgetPwdView view) {

        this.view = view;

        model = new ForgetPwdModelImpl();

    }

    @Override
    public void getCode(String baseUrl, Map params) {

        view.showLoading();

        model.codeLoad(baseUrl, params, this);

    }

    @Override
    public void getUpdatePwd(String baseUrl, Map params) {

        view.showLoading();

        model.updatePwdLoad(baseUrl,params,this);

    }

    @Override
    public void getUpdatePayPwd(String baseUrl, Map params) {

        view.showLoading();

        model.updatePayPwdLoad(baseUrl,params,this);

    }

    @Override
    public void onSuccess(String type, String msg) {

        view.hideLoading();

        // The code, update_pwd and update_pay_pwd tags must match the model's tags exactly; a
        // reply with another tag reaches no callback.
        switch (type){

            case "code":

                view.onCodeCallBack(msg);

                break;

            case "update_pwd":

                view.onUpdateCallBack(msg);

                break;

            case "update_pay_pwd":

                view.onUpdatePayCallBack(msg);

                break;

        }

    }

    @Override
    public void onError() {

        view.hideLoading();


        view.onError();

    }

}
