/*
 * Presenter for the card-detail screen, which loads a card's details and deletes a card through
 * one model. Both requests show loading and register this object as the model's listener.
 * onSuccess routes the reply by its type tag, deleteCard or cardDetail, while onError hides
 * loading and shows the error state whichever request failed.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.CardDetailModel;
import com.zalsalix.ljh.model.impl.CardDetailModelImpl;
import com.zalsalix.ljh.presenter.CardDetailPresenter;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.view.popularize.CardDetailView;

import java.util.Map;

public class CardDetailPresenterImpl implements CardDetailPresenter, OnCallBackListener {

    private CardDetailModel model;
    private CardDetailView view;
    private String type = null;
    public CardDetailPresenterImpl(CardDetailView view) {
        this.view = view;
        model = new CardDetailModelImpl();
    }

    @Override
    public void getCardDetail(String baseUrl, Map params) {
        view.showLoading();
        model.cardDetailLoad(baseUrl, params, this);
    }

    @Override
    public void delCreditCard(String baseUrl, Map<String, String> params) {

        view.showLoading();
        model.deleteDetailLoad(baseUrl, params, this);
    }


    @Override
    public void onSuccess(String type, String msg) {
        view.hideLoading();
        // An unmatched tag leaves the view unchanged apart from the loading indicator, which is
        // already hidden.
        switch (type) {
            case "deleteCard":
                view.setDeleteCard(msg);
                break;
            case "cardDetail":
                 view.setCardDetail(msg);
                break;
        }
    }

    @Override
    public void onError() {
        view.hideLoading();
        view.showError();
    }

}
