package com.global.seller.center.home.nsmd.dto;

public class ChallengeRewardAppliedItem {
}
