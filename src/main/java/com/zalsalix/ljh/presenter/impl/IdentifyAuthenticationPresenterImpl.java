/*
 * Presenter for identity authentication, with one request that uploads a picture and one that
 * submits the confirmation. Both show loading and pass this object as the model's listener.
 * onSuccess sends upload replies to onUploadCallBack and sure replies to onSureCallBack, and
 * onError hides loading and calls the view's onError.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.IdentifyAuthenticationModel;
import com.zalsalix.ljh.model.impl.IdentifyAuthenticationModelImpl;
import com.zalsalix.ljh.presenter.IdentifyAuthenticationPresenter;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.view.personal.IdentifyAuthenticationView;

import java.util.Map;

public class IdentifyAuthenticationPresenterImpl implements IdentifyAuthenticationPresenter, OnCallBackListener {

    private IdentifyAuthenticationModel model;
    private IdentifyAuthenticationView view;

    public IdentifyAuthenticationPresenterImpl(IdentifyAuthenticationView view) {
        this.view = view;
        model = new IdentifyAuthenticationModelImpl();
    }

    @Override
    public void getPicUpload(String baseUrl, Map params) {
        view.showLoading();
        model.picUpLoad(baseUrl, params, this);
    }

    @Override
    public void getSure(String baseUrl, Map params) {
        view.showLoading();
        model.sureLoad(baseUrl, params, this);
    }

    @Override
    public void onSuccess(String type, String msg) {
        view.hideLoading();
        // A reply with neither tag only hides loading, and a null tag makes this switch throw
        // NullPointerException.
        switch (type) {
            case "upload":
               view.onUploadCallBack(msg);
                break;
            case "sure":

                view.onSureCallBack(msg);
                break;
        }
    }

    @Override
    public void onError() {
        view.hideLoading();
        view.onError();
    }


}
