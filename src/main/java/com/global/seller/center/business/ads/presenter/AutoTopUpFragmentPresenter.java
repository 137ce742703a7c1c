/*
 * Specializes TopUpPresenter for automatic top-up by tagging every detail fetch and submission
 * with the mode string "auto". It delegates the actual work to the parent's fetchTopUpData and
 * submitTopUp. Enabling requires recommended Amount data, while disabling sends only the switch.
 */
package com.global.seller.center.business.ads.presenter;

import androidx.fragment.app.Fragment;

import com.global.seller.center.business.ads.data.model.Amount;
import com.global.seller.center.business.ads.data.model.req.TopUpReq;

public class AutoTopUpFragmentPresenter extends TopUpPresenter<AutoTopUpFragmentPresenter.IView> {

    @Override
    public void loadTopUpDetail(int campaignType, Long startDate, Long endDate) {
        fetchTopUpData("auto", campaignType, startDate, endDate);
    }

    public void disableAutoTopUp() {
        // Disabling sends only the mode and enable=false, with no amount, frequency or threshold
        // set.
        TopUpReq req = new TopUpReq("auto");
        req.enable = false;
        super.submitTopUp(req);
    }

    public void enableAutoTopUp(int frequency, Amount amount) {
        TopUpReq req = new TopUpReq("auto");
        req.enable = true;
        // A null amount stops the submission and shows an error tip instead. Otherwise the amount
        // and threshold come from the Amount object, and the frequency comes from the argument.
        if (amount == null) {
            view.showErrorTip("no recommend data");
        } else {
            req.amount = amount.amount;
            req.frequency = frequency;
            req.threshold = amount.threshold;
            super.submitTopUp(req);
        }
    }

    public interface IView extends TopUpPresenter.IView {

    }

    public AutoTopUpFragmentPresenter(Fragment fragment) {
        super(fragment);
    }


}
