/*
 * Drives a MineView from a MineModelImpl for user data and a link request. Both requests show
 * loading and register this presenter as the model's listener. Results come back through
 * onSuccess, which hides loading and dispatches by type key to the matching view callback, but
 * only when the inherited isViewAttached check passes.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.MineModel;
import com.zalsalix.ljh.model.impl.MineModelImpl;
import com.zalsalix.ljh.presenter.BasePresenter;
import com.zalsalix.ljh.presenter.MinePresenter;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.view.personal.MineView;

import java.util.Map;

public class MinePresenterImpl extends BasePresenter implements MinePresenter, OnCallBackListener {

    private MineView view;
    private MineModel model;


    public MinePresenterImpl(MineView view) {

        this.view = view;
        this.model = new MineModelImpl();
    }


    @Override
    public void getUserData(String api, Map map) {
        view.showLoading();
        model.userDataLoad(api, map, this);
    }

    @Override
    public void getLink(String api, Map map) {
        view.showLoading();
        model.linkLoad(api, map, this);
    }


    @Override
    public void onSuccess(String type, String data) {

        // Loading is hidden before the attachment check, so this line runs even when the callback
        // below is skipped.
        view.hideLoading();

        // Keys other than user_data and link are ignored once loading is hidden.
        if (isViewAttached())
        switch (type) {
            case "user_data" :
                view.onUserDataCallBack(data);
                break;

            case "link":
                view.onLinkCallBack(data);
                break;
        }
    }

    @Override
    public void onError() {
        view.hideLoading();
        view.onError();
    }
}
