package com.global.seller.center.home.nsmd.dto;

/**
 * The seller's challenge rewards (data of the rewards reply).
 */
public class ChallengeRewardData {
}
