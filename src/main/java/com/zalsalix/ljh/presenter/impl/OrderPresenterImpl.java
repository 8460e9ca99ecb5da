/*
 * Serves the personal-section OrdersView with an order list and a list of order types, both from
 * an OrderModelImpl. Each request shows loading and registers this presenter as listener.
 * onSuccess hides loading and routes the result string by type key, while onError hides loading
 * and calls showError.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.OrderModel;
import com.zalsalix.ljh.model.impl.OrderModelImpl;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.presenter.OrderPresenter;
import com.zalsalix.ljh.view.personal.OrdersView;

import java.util.Map;

public class OrderPresenterImpl implements OrderPresenter, OnCallBackListener {

    private OrdersView ordersView;

    private OrderModel ordersModel;

    public OrderPresenterImpl(OrdersView ordersView) {
        this.ordersView = ordersView;
        ordersModel =  new OrderModelImpl();

    }

    @Override
    public void getOrders(String api, Map map) {
        ordersView.showLoading();
        ordersModel.ordersLoad(api, map, this);
    }

    @Override
    public void getOrdersType(String api, Map map) {

        ordersView.showLoading();
        ordersModel.ordersTypeLoad(api, map, this);
    }

    @Override
    public void onSuccess(String type, String result) {
        ordersView.hideLoading();

        // The keys orders and ordersType select the two view setters. There is no default branch,
        // so any other key only hides loading.
        switch (type) {

            case "orders":
                ordersView.setOrdersCallBack(result);
                break;

            case "ordersType":
                ordersView.setOrdersTypeCallBack(result);
                break;

        }
    }

    @Override
    public void onError() {
        ordersView.hideLoading();
        ordersView.showError();

    }
}
