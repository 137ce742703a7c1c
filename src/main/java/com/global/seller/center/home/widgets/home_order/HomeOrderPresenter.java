package com.global.seller.center.home.widgets.home_order;

/**
 * Hands the order figures that were loaded to the order card.
 */
public class HomeOrderPresenter implements HomeOrderContract.Presenter {

    public final HomeOrderContract.View view;

    public HomeOrderPresenter(HomeOrderContract.View view) {
        this.view = view;
    }

    @Override
    public void onGetData(HomeOrderEntity entity) {
        view.updateView(entity);
    }
}
