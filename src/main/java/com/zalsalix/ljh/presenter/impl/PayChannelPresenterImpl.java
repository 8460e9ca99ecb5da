/*
 * Drives a PayChannelView through a PayChannelModelImpl with two requests: loading payment
 * channels and paying. Each request shows loading and registers this presenter as listener.
 * onSuccess hides loading and uses the type key to reach the matching view callback, and onError
 * hides loading and signals the view.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.PayChannelModel;
import com.zalsalix.ljh.model.impl.PayChannelModelImpl;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.presenter.PayChannelPresenter;
import com.zalsalix.ljh.view.home.PayChannelView;

import java.util.Map;

public class PayChannelPresenterImpl implements PayChannelPresenter, OnCallBackListener {

    private PayChannelView view;
    private PayChannelModel model;

    public PayChannelPresenterImpl(PayChannelView view) {
        this.view = view;
        model = new PayChannelModelImpl();

    }

    @Override
    public void getChannel(String api, Map map) {
        view.showLoading();
        model.channelLoad(api, map, this);
    }

    @Override
    public void getPay(String api, Map map) {

        view.showLoading();
        model.payLoad(api, map, this);
    }

    @Override
    public void onSuccess(String type, String data) {
        view.hideLoading();
        // Only the channel and pay keys are handled, so the two replies stay apart only as long as
        // the model reports them under these distinct keys.
        switch (type) {

            case "channel":
                view.onChannelCallBack(data);
                break;

            case "pay":
                view.onPayCallBack(data);
                break;
        }
    }

    @Override
    public void onError() {
        view.hideLoading();
        view.onError();
    }
}
