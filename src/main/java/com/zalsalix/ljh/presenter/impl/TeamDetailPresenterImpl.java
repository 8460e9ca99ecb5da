/*
 * Drives a team-detail screen: getTeamDetail shows the loading indicator and asks the model to
 * load the detail, with this presenter as listener.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.TeamsDetailModel;
import com.zalsalix.ljh.model.impl.TeamsDetailModelImpl;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.presenter.TeamDetailPresenter;
import com.zalsalix.ljh.view.service.TeamDetailView;

import java.util.Map;

public class TeamDetailPresenterImpl implements TeamDetailPresenter, OnCallBackListener {

    private TeamDetailView view;
    private TeamsDetailModel model;

    public TeamDetailPresenterImpl(TeamDetailView view) {
        this.view = view;
        model = new TeamsDetailModelImpl();
    }

    @Override
    public void getTeamDetail(String url, Map map) {
        view.showLoading();
        model.teamDetailLoad(url, map, this);
    }


    @Override
    public void onSuccess(String  type,String data) {
        // The type tag is ignored because this presenter issues only one kind of request, so the
        // data goes straight to onTeamDetailCallBack.
        view.hideLoading();
        view.onTeamDetailCallBack(data);
    }

    @Override
    public void onError() {
        view.hideLoading();
        view.onError();
    }
}
