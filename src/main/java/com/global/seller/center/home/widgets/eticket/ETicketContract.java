package com.global.seller.center.home.widgets.eticket;

/**
 * The e-ticket card's view and presenter.
 */
public interface ETicketContract {

    interface View {
        void updateView(String resultJsonString);

        void onNetworkTaskFinished();
    }

    interface Presenter {
        void onGetETicketData(String model);
    }
}
