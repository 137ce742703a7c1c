package com.global.seller.center.home.nsmd.dto;

/**
 * A row of the challenge history: a challenge, or a time heading above them.
 */
public class ChallengeHistoryData {
    public boolean isTimeTitle;
}
