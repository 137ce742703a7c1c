package com.global.seller.center.home.nsmd.model;

import com.global.seller.center.home.nsmd.dto.ChallengeRewardData;

/**
 * Receives the rewards that ChallengeHomeModel loads or applies.
 */
public interface ChallengeRewardDataListener {
    void obtainReward(boolean success, ChallengeRewardData data, String msg);
}
