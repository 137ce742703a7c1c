package com.global.seller.center.home.widgets.banner;

import java.util.List;

/**
 * The banner card's view and presenter.
 */
public interface BannerContract {

    interface View {
        void updateView(List<BannerEntity> bannerEntities);

        void onNetworkTaskFinished();
    }

    interface Presenter {
        void onGetBannerData(List<BannerEntity> bannerEntities);
    }
}
