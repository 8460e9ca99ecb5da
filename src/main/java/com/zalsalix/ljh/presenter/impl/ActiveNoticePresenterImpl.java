/*
 * Connects the activation-notice screen to its model. Each request shows the loading indicator and
 * hands this object to the model as the OnCallBackListener, and the reply comes back through
 * onSuccess or onError. Both request methods share this one listener, so onSuccess tells their
 * replies apart only by the type tag.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.ActiveNoticeModel;
import com.zalsalix.ljh.model.impl.ActiveNoticeModelImpl;
import com.zalsalix.ljh.presenter.ActiveNoticePresenter;
import com.zalsalix.ljh.presenter.BasePresenter;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.view.wallet.ActiveNoticeView;

import java.util.Map;

/**激活通知业务逻辑实现类
 */
public class ActiveNoticePresenterImpl extends BasePresenter implements ActiveNoticePresenter,OnCallBackListener {

    private ActiveNoticeModel model;

    private ActiveNoticeView view;

    public ActiveNoticePresenterImpl(ActiveNoticeView view){

        this.view = view;

        model = new ActiveNoticeModelImpl();
    }

    @Override
    public void getActiveNotice(String baseUrl, Map params) {

        view.showLoading();

        model.activeNoticeLoad(baseUrl,params,this);

    }

    @Override
    public void getActive(String baseUrl, Map params) {

        view.showLoading();

        model.activeLoad(baseUrl,params,this);

    }

    @Override
    public void onSuccess(String type, String msg) {

        view.hideLoading();

        // hideLoading runs before this check, so a result that arrives while isViewAttached() is
        // false is dropped but loading is still cleared; onError has no such check.
        if(isViewAttached()){

            switch (type){

                case "active_notice":

                    view.onActiveNoticeCallBack(msg);

                    break;

                case "active":

                    view.onActiveCallBack(msg);
                    break;

            }
        }

    }

    @Override
    public void onError() {

        view.hideLoading();

        view.onError();
    }

}
