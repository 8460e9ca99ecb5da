/*
 * Drives the TranferList screen: getTranferList shows the loading indicator and asks the model for
 * the list, with this presenter as listener.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.TranferListModel;
import com.zalsalix.ljh.model.impl.TranferListModelImpl;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.presenter.TranferListPresenter;
import com.zalsalix.ljh.view.personal.TranferListView;

import java.util.Map;

public class TranferListPresenterImpl implements TranferListPresenter, OnCallBackListener {

    private TranferListView view;
    private TranferListModel model;

    public TranferListPresenterImpl(TranferListView view) {
        this.view = view;
        model = new TranferListModelImpl();
    }

    @Override
    public void getTranferList(String url, Map map) {
        view.showLoading();
        model.tranferListLoad(url, map, this);
    }

    @Override
    public void onSuccess(String  type,String data) {
        // Only one request kind exists, so every success goes to onTranferListCallBack whatever
        // its tag, with the indicator hidden beforehand.
        view.hideLoading();
        view.onTranferListCallBack(data);
    }

    @Override
    public void onError() {
        view.hideLoading();
        view.onError();
    }
}
