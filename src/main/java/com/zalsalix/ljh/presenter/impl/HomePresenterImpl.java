/*
 * Presenter for the home screen, which requests links, grid links and banner data through one
 * model and registers this object as the listener for all three. Each request calls showLoading.
 * Every reply, success or failure, calls hideLoading once, and successful replies are then routed
 * by their type tag.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.HomeModel;
import com.zalsalix.ljh.model.impl.HomeModelImpl;
import com.zalsalix.ljh.presenter.BasePresenter;
import com.zalsalix.ljh.presenter.HomePresenter;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.view.home.HomeView;

import java.util.Map;

/**
 * 首页P层实现类
 */
public class HomePresenterImpl extends BasePresenter implements HomePresenter, OnCallBackListener {

    private HomeModel model;
    private HomeView view;

    public HomePresenterImpl(HomeView view) {
        this.view = view;
        model = new HomeModelImpl();
    }



    @Override
    public void getLink(String baseUrl, Map params) {

        view.showLoading();

        model.linkLoad(baseUrl,params,this);

    }

    @Override
    public void getGridLink(String baseUrl, Map params) {

        view.showLoading();

        model.gridLinkLoad(baseUrl,params,this);

    }

    @Override
    public void getBannerData(String baseUrl, Map params) {

        view.showLoading();

        model.bannerLoad( baseUrl,params,this);

    }

    @Override
    public void onSuccess(String type,String msg) {

        view.hideLoading();

        // The tag dispatch runs only while isViewAttached() from BasePresenter returns true.
        // hideLoading above and the whole onError path run without that check, so the view must
        // still be usable on those paths.
        if(isViewAttached()){

            switch (type){

                case "link":

                    view.onLinkCallBack(msg);

                    break;

                case "grid_link":

                    view.onGridLinkCallBack(msg);

                    break;

                case "banner":

                    view.onBannerCallBack(msg);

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
