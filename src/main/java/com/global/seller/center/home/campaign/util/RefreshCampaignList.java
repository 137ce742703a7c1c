package com.global.seller.center.home.campaign.util;

/**
 * Posted on the event bus when a campaign's joined products changed and its lists must reload.
 */
public class RefreshCampaignList {
}
