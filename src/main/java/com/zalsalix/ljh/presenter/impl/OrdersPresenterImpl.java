/*
 * Fetches orders for the home-section OrdersView, a different view type from the personal one,
 * using an OrdersModelImpl. getOrders shows loading and passes this presenter as listener.
 * onSuccess hides loading and forwards the data to onOrdersCallBack regardless of type key, and
 * onError hides loading and reports.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.OrdersModel;
import com.zalsalix.ljh.model.impl.OrdersModelImpl;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.presenter.OrdersPresenter;
import com.zalsalix.ljh.view.home.OrdersView;

import java.util.Map;

public class OrdersPresenterImpl implements OrdersPresenter,OnCallBackListener {

    private OrdersView view;
    private OrdersModel model;

    public OrdersPresenterImpl(OrdersView view){
        this.view = view;
        model = new OrdersModelImpl();
    }


    @Override
    public void getOrders(String api, Map map) {
        view.showLoading();
        model.ordersLoad(api,map,this);
    }

    @Override
    public void onSuccess(String type, String data) {
        view.hideLoading();
        view.onOrdersCallBack(data);
    }

    @Override
    public void onError() {
        view.hideLoading();
        view.onError();

    }
}
