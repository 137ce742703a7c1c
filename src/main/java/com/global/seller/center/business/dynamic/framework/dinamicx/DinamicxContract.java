package com.global.seller.center.business.dynamic.framework.dinamicx;

/**
 * The DinamicX card's view and presenter.
 */
public interface DinamicxContract {

    interface View {

        void updateView(String jsonObject);

        void onNetworkTaskFinished();
    }

    interface Presenter {

        void onGetDinamicxData(String model);
    }
}
