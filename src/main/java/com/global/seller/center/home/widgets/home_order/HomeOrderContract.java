package com.global.seller.center.home.widgets.home_order;

/**
 * The order card's view and presenter.
 */
public interface HomeOrderContract {

    interface View {
        /** Shows the order figures; null when the load failed. */
        void updateView(HomeOrderEntity entity);
    }

    interface Presenter {
        void onGetData(HomeOrderEntity entity);
    }
}
