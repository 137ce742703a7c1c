package com.global.seller.center.home.nsmd.dto;

/**
 * The seller's challenge rewards (data of the rewards reply).
 */
public class ChallengeRewardData {
    public ChallengeRewardItemData freeshipping;
    public ChallengeRewardItemData boost;
    public ChallengeRewardItemData packageDiscount;

    /** One reward: how much was won (quota) and used, in unit; locked until its challenge is done. */
    public static class ChallengeRewardItemData {
        public boolean lock;
        public int quota;
        public int usedQuota;
        public String unit;
    }
}
