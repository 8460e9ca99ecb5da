/*
 * Coordinates a NewPaymentPlanView through one NewPaymentPlanModelImpl for five requests: adding a
 * plan, listing plan types, submitting a plan, requesting a code and submitting that code. Each
 * request method shows loading and then passes this presenter as listener, so all five results
 * share a single onSuccess that hides loading and dispatches on the type key. onError carries no
 * type, so a failure in any of the five reaches the view as the same showError call.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.NewPaymentPlanModel;
import com.zalsalix.ljh.model.impl.NewPaymentPlanModelImpl;
import com.zalsalix.ljh.presenter.NewPaymentPlanPresenter;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.view.popularize.NewPaymentPlanView;

import java.util.Map;

public class NewPaymentPlanPresenterImpl implements NewPaymentPlanPresenter, OnCallBackListener {

    private NewPaymentPlanView view;
    private NewPaymentPlanModel model;



    public NewPaymentPlanPresenterImpl(NewPaymentPlanView view) {

        this.view = view;
        model = new NewPaymentPlanModelImpl();
    }



    @Override
    public void getNewPlan(String api, Map params) {

        view.showLoading();
        model.addPlanLoad(api, params, this);
    }

    @Override
    public void getPlanType(String api, Map params) {

        view.showLoading();
        model.planTypeLoad(api, params, this);
    }

    @Override
    public void submit(String api, Map<String, String> params) {

        view.showLoading();
        model.planSubmitLoad(api, params, this);
    }

    /**
     * getCode and subCode call the model's getCode and submitCode, and their replies are told
     * apart below by the get_code and submit_code keys.
     */
    @Override
    public void getCode(String api, Map<String,String> params) {

        view.showLoading();
        model.getCode(api,params,this);
    }

    @Override
    public void subCode(String api, Map<String, String> params) {

        view.showLoading();
        model.submitCode(api,params,this);
    }

    @Override
    public void onSuccess(String type, String data) {

        view.hideLoading();
        // Keys here use snake case (add_plan, plan_type, plan_submit, get_code, submit_code),
        // unlike the addPlan key in the consume plan presenter. Each must equal the model's key,
        // or the result is dropped once loading is hidden.
        switch (type) {

            case "add_plan":
                view.setAddPlan(data);
                break;

            case "plan_type":
                view.setPlanType(data);
                break;

            case "plan_submit":
                view.setSubmit(data);
                break;

            case "get_code":
                view.setGetCode(data);
                break;

            case "submit_code":
                view.setSubmitCode(data);
                break;
        }
    }

    @Override
    public void onError() {

        view.hideLoading();
        view.showError();
    }
}
