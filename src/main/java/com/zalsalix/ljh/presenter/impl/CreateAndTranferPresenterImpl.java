/*
 * Presenter for activation codes, each task through its own model call: it reads how many codes
 * there are, creates codes and transfers codes. Every request shows loading and passes this object
 * to the model as the listener. The reply comes back with a type tag that onSuccess maps to the
 * matching view callback. Any failure goes to onError without saying which request failed.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.CreateAndTranferModel;
import com.zalsalix.ljh.model.impl.CreateAndTranferModelImpl;
import com.zalsalix.ljh.presenter.CreateAndTranferPresenter;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.view.personal.CreateAndTranferView;

import java.util.Map;

public class CreateAndTranferPresenterImpl implements CreateAndTranferPresenter,OnCallBackListener {

    private CreateAndTranferModel model;

    private CreateAndTranferView view;

    public CreateAndTranferPresenterImpl(CreateAndTranferView view) {

        this.view = view;

        model = new CreateAndTranferModelImpl();

    }

    @Override
    public void getActivationCodeNum(String baseUrl, Map params) {

        view.showLoading();

        model.activationCodeNumLoad(baseUrl,params,this);

    }

    @Override
    public void createActivationCode(String baseUrl, Map params) {

        view.showLoading();

        model.createActivationCodeLoad(baseUrl,params,this);

    }

    @Override
    public void tranferActivationCode(String baseUrl, Map params) {

        view.showLoading();

        model.tranferActivationCodeLoad(baseUrl,params,this);

    }

    @Override
    public void onSuccess(String type, String msg) {

        view.hideLoading();

        // Each tag must equal the string the model sends, character for character; any other tag
        // leaves the view without a result once loading is hidden.
        switch (type){

            case "activation_code_num":

                view.onActivationCodeNumCallBack(msg);

                break;

            case "create_activation_code":

                view.onCreateActivationCodeCallBack(msg);

                break;

            case "tranfer_activation_code":

                view.onTranferActivationCodeCallBack(msg);

                break;

        }

    }

    @Override
    public void onError() {

        view.hideLoading();

        view.onError();

    }

}
