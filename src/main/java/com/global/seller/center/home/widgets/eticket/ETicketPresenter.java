package com.global.seller.center.home.widgets.eticket;

import com.global.seller.center.business.dynamic.framework.base.BasePresenter2;

/**
 * Loads the e-ticket card's config through ETicketModel, renders it and tells the card its load
 * has ended.
 */
public class ETicketPresenter extends BasePresenter2 implements ETicketContract.Presenter {

    public final ETicketContract.View view;

    public ETicketPresenter(ETicketContract.View view) {
        this.view = view;
        model = new ETicketModel(this);
    }

    @Override
    public void onGetETicketData(String model) {
        view.updateView(model);
        view.onNetworkTaskFinished();
    }
}
