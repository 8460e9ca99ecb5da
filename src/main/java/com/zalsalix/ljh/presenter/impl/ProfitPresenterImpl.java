/*
 * Loads profit data for a ProfitView from a ProfitModelImpl. getProfit shows loading and registers
 * this presenter as listener. onSuccess hides loading and passes the data on only for the profit
 * key.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.ProfitModel;
import com.zalsalix.ljh.model.impl.ProfitModelImpl;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.presenter.ProfitPresenter;
import com.zalsalix.ljh.view.service.ProfitView;

import java.util.Map;

public class ProfitPresenterImpl implements ProfitPresenter, OnCallBackListener {

    private ProfitView view;

    private ProfitModel model;

    public ProfitPresenterImpl(ProfitView view) {
        this.view = view;
        model = new ProfitModelImpl();

    }

    @Override
    public void getProfit(String api, Map map) {
        view.showLoading();
        model.profitLoad(api, map, this);
    }

    @Override
    public void onSuccess(String type, String data) {

        view.hideLoading();

        // A switch with the single case profit means any other key from the model is ignored once
        // loading is hidden.
        switch (type) {

            case "profit":
                view.onProfitCallBack(data);
                break;

        }
    }

    @Override
    public void onError() {
        // Here the error reaches the view before loading is hidden, the reverse of the order in
        // onSuccess.
        view.onError();
        view.hideLoading();
    }
}
