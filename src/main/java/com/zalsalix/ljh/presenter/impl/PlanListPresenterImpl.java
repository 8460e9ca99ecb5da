/*
 * Supplies a PlanListView with the list of plans and the list of banks for plans, both from a
 * PlanListModelImpl. Both requests show loading and register this presenter as listener. onSuccess
 * hides loading and dispatches on planList or planBanks, and onError hides loading and calls
 * showError.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.PlanListModel;
import com.zalsalix.ljh.model.impl.PlanListModelImpl;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.presenter.PlanListPresenter;
import com.zalsalix.ljh.view.popularize.PlanListView;

import java.util.Map;

public class PlanListPresenterImpl implements PlanListPresenter, OnCallBackListener {

    private PlanListView view;
    private PlanListModel model;



    public PlanListPresenterImpl(PlanListView view) {

        this.view = view;
        model = new PlanListModelImpl();
    }



    @Override
    public void getPlanList(String api, Map map) {

        view.showLoading();
        model.planListLoad(api, map, this);
    }

    @Override
    public void getPlanBanks(String api, Map<String, String> params) {

        view.showLoading();
        model.planBanksLoad(api, params, this);
    }

    @Override
    public void onSuccess(String type, String data) {

        view.hideLoading();

        // The keys must match the model's exactly, case included. Anything else leaves the view
        // with loading hidden and no data.
        switch (type) {

            case "planList":
                view.setPlanListCallBack(data);
                break;

            case "planBanks":
                view.setPlanBanksCallBack(data);
                break;
        }
    }

    @Override
    public void onError() {

        view.hideLoading();
        view.showError();;
    }
}
