package com.global.seller.center.home.nsmd.dto;

/**
 * The details of one challenge (data of the challenge detail reply).
 */
public class ChallengeDetailData {
}
