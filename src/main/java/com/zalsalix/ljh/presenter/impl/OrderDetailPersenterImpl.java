/*
 * Loads one order's detail for an OrderDetailView from an OrderDetailModelImpl. getOrderDetail
 * shows loading and passes this presenter as listener. Both callbacks notify the view first and
 * hide loading second, so the view's handler runs while the indicator is still shown.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.OrderDetailModel;
import com.zalsalix.ljh.model.impl.OrderDetailModelImpl;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.presenter.OrderDetailPresenter;
import com.zalsalix.ljh.view.personal.OrderDetailView;

import java.util.Map;

public class OrderDetailPersenterImpl implements OrderDetailPresenter, OnCallBackListener {

    private OrderDetailView orderDetailView;
    private OrderDetailModel orderDetailModel;

    public OrderDetailPersenterImpl(OrderDetailView orderDetailView) {
        this.orderDetailView = orderDetailView;
        orderDetailModel = new OrderDetailModelImpl();
    }

    @Override
    public void getOrderDetail (String api, Map map) {
        orderDetailView.showLoading();
        orderDetailModel.orderDetailLoad(api, map, this);
    }

    @Override
    public void onSuccess(String type, String data) {
        // The type key is not checked, so every success goes to setOrderDetailCallBack.
        orderDetailView.setOrderDetailCallBack(data);
        orderDetailView.hideLoading();
    }

    @Override
    public void onError() {
        orderDetailView.showError();
        orderDetailView.hideLoading();
    }
}
