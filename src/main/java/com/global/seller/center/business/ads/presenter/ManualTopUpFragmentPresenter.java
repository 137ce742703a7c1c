/*
 * Top-up presenter for the "one time" type: loading details makes a single request that yields no
 * recommended amount, and submitting sends a "one time" TopUpReq carrying the given amount through
 * the shared submitTopUp.
 */
package com.global.seller.center.business.ads.presenter;

import androidx.fragment.app.Fragment;

import com.global.seller.center.business.ads.data.model.req.TopUpReq;

public class ManualTopUpFragmentPresenter extends TopUpPresenter<ManualTopUpFragmentPresenter.IView> {

    public ManualTopUpFragmentPresenter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public void loadTopUpDetail(int op, Long campaignId, Long targetDailyBudget) {
        fetchTopUpData("one time", op, campaignId, targetDailyBudget);
    }

    public void submitManualTopUp(long manualAmount) {
        TopUpReq req = new TopUpReq("one time");
        req.amount = manualAmount;
        super.submitTopUp(req);
    }

    public interface IView extends TopUpPresenter.IView {
    }

}
