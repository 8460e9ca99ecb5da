/*
 * Loads profit detail for a ProfitDetailView through a ProfitDetailModelImpl. getProfitDetail
 * shows loading and passes this presenter as listener. onSuccess hides loading and gives the data
 * to onProfitDetailCallBack without checking the type key, and onError hides loading and then
 * reports the error.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.ProfitDetailModel;
import com.zalsalix.ljh.model.impl.ProfitDetailModelImpl;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.presenter.ProfitDetailPresenter;
import com.zalsalix.ljh.view.service.ProfitDetailView;

import java.util.Map;

public class ProfitDetailPresenterImpl implements ProfitDetailPresenter, OnCallBackListener {

    private ProfitDetailView view;
    private  ProfitDetailModel model;

    public ProfitDetailPresenterImpl(ProfitDetailView view) {
        this.view = view;
        model = new ProfitDetailModelImpl();

    }

    @Override
    public void getProfitDetail(String api, Map map) {
        view.showLoading();
        model.profitDetailLoad(api,map,this);
    }

    @Override
    public void onSuccess(String type, String data) {
        view.hideLoading();
        view.onProfitDetailCallBack(data);
    }

    @Override
    public void onError() {
        view.hideLoading();
        view.onError();
    }
}
