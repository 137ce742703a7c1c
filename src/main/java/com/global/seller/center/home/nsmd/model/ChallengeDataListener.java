package com.global.seller.center.home.nsmd.model;

import com.global.seller.center.home.nsmd.dto.ChallengeItemData;

import java.util.List;

/**
 * Receives the challenge list that ChallengeHomeModel loads.
 */
public interface ChallengeDataListener {
    void obtainData(boolean isSuccess, List<ChallengeItemData> data, String msg);
}
