package com.global.seller.center.business.dynamic.framework.base;

/**
 * A card's presenter as the older cards' createPresenter gives it: it loads the card's data.
 */
public interface IPresenter {

    void loadData(boolean useCache);
}
