package com.global.seller.center.home.nsmd.dto;

import java.util.List;

/**
 * The details of one challenge (data of the challenge detail reply).
 */
public class ChallengeDetailData {
    public String title;
    public String description;
    public String logo;
    public String status;
    /** The share of the challenge done, 0 to 1; -1 when the reply gives none. */
    public double progress = -1;
    public ChallengeItemData.ChallengeRewardData rewardDTO;
    public List<ChallengeTask> tasks;

    public ChallengeStatus getStatus() {
        return ChallengeStatus.obtainStatus(status);
    }

    public static class ChallengeTask {
        public String label;
        public String description;
        public String courseUrl;
        public String videoUrl;
        public List<ChallengeTaskAction> actions;
    }

    /** A button of a task: type "primary" or "secondary", opening href or sending request. */
    public static class ChallengeTaskAction {
        public String text;
        public String type;
        public String href;
        public ChallengeSubRequest request;
    }

    /** The mtop request an action sends: the API name in url, with the challenge and task ids. */
    public static class ChallengeSubRequest {
        public String url;
        public ChallengeSubRequestData data;
    }

    public static class ChallengeSubRequestData {
        public String challengeId;
        public String taskId;
    }
}
