/*
 * Drives a service screen that loads banner, link and center-link data. Each getter shows the
 * loading indicator and calls the matching model load with this presenter as listener. onSuccess
 * hides the indicator and routes the data to the banner, link or link-center callback by type tag,
 * and onError hides it and calls the view's onError.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.ServiceModel;
import com.zalsalix.ljh.model.impl.ServiceModelImpl;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.presenter.ServicePresenter;
import com.zalsalix.ljh.view.service.ServiceView;

import java.util.Map;

public class ServicePresenterImpl implements ServicePresenter, OnCallBackListener {

    private ServiceView view;
    private ServiceModel model;

    public ServicePresenterImpl(ServiceView view) {
        this.view = view;
        this.model = new ServiceModelImpl();
    }

    @Override
    public void getBannerData(String url, Map map) {
        view.showLoading();
        model.bannerDataLoad(url, map, this);
    }

    @Override
    public void getLinkData(String url, Map map) {
        view.showLoading();
        model.linkDataLoad(url, map, this);
    }

    @Override
    public void getCenterLinkData(String url, Map map) {
        view.showLoading();
        model.linkCenterDataLoad(url, map, this);
    }

    @Override
    public void onSuccess(String type, String data) {
        view.hideLoading();
        // The center-link reply is matched by the tag "link_center", which is distinct from
        // "link"; unmatched tags only end the loading state.
        switch (type) {
            case "banner":
                view.onBannerCallBack(data);
                break;
            case "link":
                view.onLinkCallBack(data);
                break;
            case "link_center":
                view.onLinkCenterCallBack(data);
                break;
        }
    }

    @Override
    public void onError() {
        view.hideLoading();
        view.onError();
    }

}
