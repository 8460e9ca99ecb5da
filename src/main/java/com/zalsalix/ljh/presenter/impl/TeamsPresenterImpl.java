/*
 * Drives a teams list screen: getTeams shows the loading indicator and asks the model to load
 * teams, passing this presenter to receive the reply.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.TeamsModel;
import com.zalsalix.ljh.model.impl.TeamsModelImpl;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.presenter.TeamsPresenter;
import com.zalsalix.ljh.view.service.TeamsView;

import java.util.Map;

public class TeamsPresenterImpl implements TeamsPresenter, OnCallBackListener {

    private TeamsView view;
    private TeamsModel model;

    public TeamsPresenterImpl(TeamsView view) {
        this.view = view;
        model = new TeamsModelImpl();
    }

    @Override
    public void getTeams(String url, Map map) {
        view.showLoading();
        model.teamsLoad(url, map, this);
    }

    @Override
    public void onSuccess(String  type,String data) {
        // With a single request there is no routing: the tag is ignored and the data goes to
        // onTeamsCallBack.
        view.hideLoading();
        view.onTeamsCallBack(data);
    }

    @Override
    public void onError() {
        view.hideLoading();
        view.onError();
    }
}
