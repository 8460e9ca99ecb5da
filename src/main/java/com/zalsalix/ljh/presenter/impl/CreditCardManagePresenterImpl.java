/*
 * Presenter for credit card management, each task through its own model call: it loads the bank
 * list and the card list, and it adds or deletes a card. Every request shows loading and registers
 * this object as the model's listener. onSuccess hides loading and uses the type tag to choose
 * among four view callbacks; onError hides loading and reports the failure without naming the
 * request.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.CreditCardManageModel;
import com.zalsalix.ljh.model.impl.CreditCardManageModelImpl;
import com.zalsalix.ljh.presenter.CreditCardManagePresenter;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.view.personal.CreditCardManageView;

import java.util.Map;

public class CreditCardManagePresenterImpl implements CreditCardManagePresenter, OnCallBackListener {

    private CreditCardManageModel model;

    private CreditCardManageView view;

    public CreditCardManagePresenterImpl(CreditCardManageView view) {

        this.view = view;

        model = new CreditCardManageModelImpl();

    }

    @Override
    public void getBanks(String baseUrl, Map params) {

        view.showLoading();

        model.banksLoad(baseUrl,params,this);

    }

    @Override
    public void getCards(String baseUrl, Map params) {

        view.showLoading();

        model.cardsLoad(baseUrl,params,this);

    }

    @Override
    public void getAddCard(String baseUrl, Map params) {

        view.showLoading();

        model.addCardLoad(baseUrl,params,this);

    }

    @Override
    public void getDelCard(String baseUrl, Map params) {

        view.showLoading();

        model.delCardLoad(baseUrl,params,this);

    }

    @Override
    public void onSuccess(String type, String msg) {

        view.hideLoading();

        // The tags are banks, cards, add_card and del_card. Each branch ends in break, so the
        // order of the cases carries no meaning, and an unknown tag produces no callback.
        switch (type){

            case "banks":

                view.onBanksCallBack(msg);

                break;

            case "del_card":

                view.onDelCallBack(msg);

                break;

            case "cards":

                view.onCardsCallBack(msg);

                break;

            case "add_card":

                view.onAddCallBack(msg);

                break;

        }

    }

    @Override
    public void onError() {

        view.hideLoading();

        view.onError();

    }

}
