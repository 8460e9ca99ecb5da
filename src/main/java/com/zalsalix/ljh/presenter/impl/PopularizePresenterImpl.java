/*
 * Fetches a popularize link for a PopularizeView from a PopularizeModelImpl. getPopularizeLink
 * shows loading and hands this presenter to the model as listener. onSuccess hides loading first
 * and then forwards the link data, ignoring the type key, only if the inherited isViewAttached
 * check passes. onError hides loading and reports.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.PopularizeModel;
import com.zalsalix.ljh.model.impl.PopularizeModelImpl;
import com.zalsalix.ljh.presenter.BasePresenter;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.presenter.PopularizePresenter;
import com.zalsalix.ljh.view.popularize.PopularizeView;

import java.util.Map;

public class PopularizePresenterImpl extends BasePresenter implements PopularizePresenter, OnCallBackListener {

    private PopularizeView view;
    private PopularizeModel model;


    public PopularizePresenterImpl(PopularizeView view) {

        this.view  = view;
        this.model = new PopularizeModelImpl();
    }


    @Override
    public void getPopularizeLink(String api, Map map) {

        view.showLoading();
        model.popularizeLinkLoad(api, map, this);
    }

    @Override
    public void onSuccess(String type, String data) {

        view.hideLoading();

        if (isViewAttached()) {view.onPopularizeLinkCallBack(data);}
    }

    @Override
    public void onError() {

        view.hideLoading();
        view.onError();
    }
}
