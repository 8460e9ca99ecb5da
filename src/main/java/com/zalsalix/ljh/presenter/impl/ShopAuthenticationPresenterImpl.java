/*
 * Drives a shop-authentication screen with three requests: picture upload, confirmation and
 * project. Each shows the loading indicator and delegates to its model load with this presenter as
 * listener. onSuccess hides the indicator and sends the response to the upload, sure or project
 * callback chosen by type tag, and onError hides it and reports the failure to the view.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.ShopAuthenticationModel;
import com.zalsalix.ljh.model.impl.ShopAuthenticationModelImpl;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.presenter.ShopAuthenticationPresenter;
import com.zalsalix.ljh.view.personal.ShopAuthenticationView;

import java.util.Map;

public class ShopAuthenticationPresenterImpl implements ShopAuthenticationPresenter,OnCallBackListener {

    private ShopAuthenticationView view;
    private ShopAuthenticationModel model;

    public ShopAuthenticationPresenterImpl(ShopAuthenticationView view) {
        this.view = view;
        this.model = new ShopAuthenticationModelImpl();
    }

    @Override
    public void getPicUpload(String url, Map map) {
        view.showLoading();
        model.picUpLoad(url,map,this);
    }

    @Override
    public void getSure(String url, Map map) {
        view.showLoading();
        model.sureLoad(url,map,this);
    }

    @Override
    public void getProject(String url, Map map) {
        view.showLoading();
        model.projectLoad(url,map,this);
    }

    @Override
    public void onSuccess(String type,String response) {
        view.hideLoading();
        // The picture-upload reply is matched by the tag "upload", not by the method name; any
        // other unmatched tag only ends the loading state.
        switch (type){
            case "upload":
                view.onUploadCallBack(response);
                break;
            case "sure":
                view.onSureCallBack(response);
                break;
            case "project":
                view.onProjectCallBack(response);
                break;
        }

    }

    @Override
    public void onError() {
        view.hideLoading();
        view.onError();
    }
}
