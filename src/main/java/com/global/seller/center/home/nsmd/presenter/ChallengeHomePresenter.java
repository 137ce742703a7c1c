/*
 * Connects a challenge view with a ChallengeHomeModel it creates itself. obtainChallenge asks the
 * model for the data of one status and passes this presenter as the listener, and obtainData then
 * forwards the result to the view.
 */
package com.global.seller.center.home.nsmd.presenter;

import com.global.seller.center.home.nsmd.IChallengeView;
import com.global.seller.center.home.nsmd.dto.ChallengeItemData;
import com.global.seller.center.home.nsmd.dto.ChallengeStatus;
import com.global.seller.center.home.nsmd.model.ChallengeDataListener;
import com.global.seller.center.home.nsmd.model.ChallengeHomeModel;

import java.util.List;

public class ChallengeHomePresenter implements ChallengeDataListener {

    private IChallengeView view;
    private ChallengeHomeModel homeModel;

    public ChallengeHomePresenter(IChallengeView view) {
        this.view = view;
        homeModel = new ChallengeHomeModel();
    }

    /**
     * On success the list goes to the view as given, with no null check; on failure only the
     * message is shown.
     */
    @Override
    public void obtainData(boolean isSuccess, List<ChallengeItemData> data, String msg) {
        if (isSuccess) {
            view.updataChallengeList(data);
        } else {
            view.showException(msg);
        }
    }

    public void obtainChallenge(ChallengeStatus challengeStatus) {
        homeModel.obtainChallengeData(challengeStatus, this);
    }
}
