package com.global.seller.center.home.widgets.campaign;

import java.util.List;

/**
 * The older campaign card's view and presenter.
 */
public interface CampaignContract {

    interface View {
        void showView(List<CampaignEntity> campaigns);

        void onNetworkTaskFinished();
    }

    interface Presenter {
        void onResponseSuccess(List<CampaignEntity> campaigns);

        void onResponseError();
    }
}
