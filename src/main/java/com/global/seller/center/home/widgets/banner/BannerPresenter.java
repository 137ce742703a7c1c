package com.global.seller.center.home.widgets.banner;

import com.global.seller.center.business.dynamic.framework.base.BasePresenter2;

import java.util.List;

/**
 * Loads the banners through BannerModel, shows them and tells the card its load has ended.
 */
public class BannerPresenter extends BasePresenter2 implements BannerContract.Presenter {

    public final BannerContract.View view;

    public BannerPresenter(BannerContract.View view) {
        this.view = view;
        model = new BannerModel(this);
    }

    @Override
    public void onGetBannerData(List<BannerEntity> bannerEntities) {
        view.updateView(bannerEntities);
        view.onNetworkTaskFinished();
    }
}
