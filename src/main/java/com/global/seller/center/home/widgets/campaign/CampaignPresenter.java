package com.global.seller.center.home.widgets.campaign;

import com.global.seller.center.business.dynamic.framework.base.BasePresenter2;

import java.util.List;

/**
 * Loads the home index's widgets through CampaignModel and shows their campaigns.
 */
public class CampaignPresenter extends BasePresenter2 implements CampaignContract.Presenter {

    public final CampaignContract.View view;

    public CampaignPresenter(CampaignContract.View view) {
        this.view = view;
        model = new CampaignModel(this);
    }

    @Override
    public void onResponseSuccess(List<CampaignEntity> campaigns) {
        view.showView(campaigns);
        view.onNetworkTaskFinished();
    }

    @Override
    public void onResponseError() {
        view.onNetworkTaskFinished();
    }
}
