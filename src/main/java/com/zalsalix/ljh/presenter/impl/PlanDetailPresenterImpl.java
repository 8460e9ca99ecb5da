/*
 * Handles one plan's detail screen for a PlanDetailView: loading the detail, deleting the plan and
 * stopping it, all through a PlanDetailModelImpl. Each action shows loading and passes this
 * presenter as listener, so the three replies share onSuccess, which hides loading and chooses the
 * view setter by type key. A failure in any action arrives at the same onError and ends in
 * showError.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.PlanDetailModel;
import com.zalsalix.ljh.model.impl.PlanDetailModelImpl;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.presenter.PlanDetailPresenter;
import com.zalsalix.ljh.view.popularize.PlanDetailView;

import java.util.Map;

public class PlanDetailPresenterImpl implements PlanDetailPresenter,OnCallBackListener{

    private PlanDetailView view;
    private PlanDetailModel model;

    public PlanDetailPresenterImpl(PlanDetailView view){

        this.view = view;
        model = new PlanDetailModelImpl();
    }

    @Override
    public void getPlanDetail(String api, Map map) {

        view.showLoading();
        model.planDetailLoad(api,map,this);

    }

    @Override
    public void delPlan(String api, Map<String, String> params) {

        view.showLoading();
        model.planDeleteLoad(api,params,this);
    }

    @Override
    public void stopPlan(String api, Map<String, String> params) {

        view.showLoading();
        model.planStopLoad(api,params,this);
    }

    @Override
    public void onSuccess(String type, String data) {

        view.hideLoading();

        // The keys are planDetail, planStop and planDelete, and each reply reaches only its own
        // setter. Unknown keys are dropped after loading is hidden.
        switch (type){

            case "planDetail":
                view.setPlanDetailCallBack(data);
                break;

            case "planStop":
                view.setPlanStopCallBack(data);
                break;

            case "planDelete":
                view.setPlanDeleteCallBack(data);
                break;
        }

    }

    @Override
    public void onError() {

        view.hideLoading();
        view.showError();
    }
}
