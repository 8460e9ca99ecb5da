/*
 * Backs a NewConsumePlanView with two requests on a NewConsumePlanModelImpl, one for dates and one
 * for adding a plan. Both show loading and register this presenter as listener. onSuccess hides
 * loading and routes the result by type key, and onError hides loading and calls showError.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.NewConsumePlanModel;
import com.zalsalix.ljh.model.impl.NewConsumePlanModelImpl;
import com.zalsalix.ljh.presenter.NewConsumePlanPresenter;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.view.popularize.NewConsumePlanView;

import java.util.Map;

public class NewConsumePlanPresenterImpl implements NewConsumePlanPresenter, OnCallBackListener {

    private String type = null;
    private NewConsumePlanView view;
    private NewConsumePlanModel model;

    public NewConsumePlanPresenterImpl(NewConsumePlanView view) {
        this.view = view;
        model = new NewConsumePlanModelImpl();
    }


    @Override
    public void getDate(String api, Map params) {

        view.showLoading();
        model.dateLoad(api, params, this);
    }

    @Override
    public void getNewPlan(String api, Map params) {

        view.showLoading();
        model.addPlanLoad(api, params, this);
    }

    @Override
    public void onSuccess(String type, String data) {

        view.hideLoading();
        // The keys are written as addPlan and date and must match the model's keys exactly, case
        // included. An unknown key leaves the view with loading hidden but no data.
        switch (type) {

            case "addPlan":
                view.setAddPlan(data);
                break;

            case "date":
                view.setDate(data);
                break;
        }
    }

    @Override
    public void onError() {

        view.hideLoading();
        view.showError();
    }
}
