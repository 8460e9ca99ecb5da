/*
 * Drives an upgrade screen with three requests: levels, pay channels and pay url. Each shows the
 * loading indicator and delegates to the model with this presenter as listener. onSuccess hides
 * the indicator and routes the response by type tag to one of three view callbacks.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.UpgradeModel;
import com.zalsalix.ljh.model.impl.UpgradeModelImpl;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.presenter.UpgradePresenter;
import com.zalsalix.ljh.view.UpgradeView;

import java.util.Map;

public class UpgradePresenterImpl implements UpgradePresenter,OnCallBackListener {

    private UpgradeView view;
    private UpgradeModel model;
    public UpgradePresenterImpl(UpgradeView upgradeView) {
        this.view = upgradeView;
        model = new UpgradeModelImpl();
    }


    @Override
    public void getLevels(String url, Map map) {
        view.showLoading();
        model.levelsLoad(url,map,this);
    }

    @Override
    public void getPayChannels(String url, Map map) {
        view.showLoading();
        model.payChannelsLoad(url , map , this);
    }

    @Override
    public void getPayUrl(String url, Map map) {
        view.showLoading();
        model.payUrlLoad(url,map,this);
    }

    @Override
    public void onSuccess(String type,String response) {
        view.hideLoading();
        // Tags use underscores ("pay_channels", "pay_url") and must match exactly; an unmatched
        // tag only hides the indicator.
        switch (type){
            case "levels":
                view.onLevelsCallBack(response);
                break;
            case "pay_channels":
                view.onPayCahannelCallBack(response);
                break;
            case "pay_url":
                view.onPayUrlCallBack(response);
                break;
        }

    }

    @Override
    public void onError() {

    }
}
