package com.global.seller.center.home.campaign.widget;

import com.global.seller.center.home.campaign.dto.CampaignMainInfoData;

/**
 * Told which tab of a campaign tab or category row was tapped.
 */
public interface OnItemClickListener {
    void clickItem(int position, CampaignMainInfoData.CampaignStatusTab tab);
}
