/*
 * Declares the card-detail view callbacks: loading toggles, an error hook, and String results for
 * the card detail and for deleting the card.
 */
package com.zalsalix.ljh.view.popularize;

public interface CardDetailView {
    void showLoading();

    void hideLoading();

    void showError();

    void setCardDetail(String result);

    void setDeleteCard(String result);
}
