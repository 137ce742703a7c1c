package com.global.seller.center.home.nsmd.dto;

/**
 * One challenge of the growth challenge list (an entry of data.dataSource).
 */
public class ChallengeItemData {
    public String id;
    public String title;
    public String status;
    public String action;
    public String challengeTag;
    /** The share of the challenge done, 0 to 1; -1 when the reply gives none. */
    public double progress = -1;
    public ChallengeRewardData rewardVO;
    /** The list's "load more" row, not a challenge. */
    public boolean isLoadMore;

    public ChallengeStatus getStatus() {
        return ChallengeStatus.obtainStatus(status);
    }

    /** The reward a challenge gives. */
    public static class ChallengeRewardData {
        public String title;
        public String type;
        public String unit;
        public String rewardValue;
        /** Epoch milliseconds, as a string. */
        public String expiredTime;

        public ChallengeRewardType getType() {
            return ChallengeRewardType.getRewardType(type);
        }
    }
}
