package com.global.seller.center.home.campaign.dto;

/**
 * A campaign's free-shipping setup: the confirmed region codes (comma separated) and the budget.
 */
public class CampaignConfirmData {
    public String confirmedRegionCodes;
    public String budget;
    public String remainBudget;
}
