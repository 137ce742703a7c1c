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
    /** The picture of the challenge. */
    public String logo;
    /** The home card's celebration row: the reward logos of the challenges it folds in, and its tap. */
    public java.util.List<Integer> logoRes;
    public boolean isCongratulation;
    public android.view.View.OnClickListener congratulationClickListener;

    public void setStatusByEnum(ChallengeStatus challengeStatus) {
        status = challengeStatus == null ? null : challengeStatus.des;
    }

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
        /** Whether the seller has already seen this reward. */
        public boolean read;

        public ChallengeRewardType getType() {
            return ChallengeRewardType.getRewardType(type);
        }
    }
}
