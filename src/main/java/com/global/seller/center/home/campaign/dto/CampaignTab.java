package com.global.seller.center.home.campaign.dto;

import java.io.Serializable;
import java.util.List;

/**
 * A tab of the campaign home: its code, the text shown and the type and status filters it offers.
 */
public class CampaignTab implements Serializable {
    public String tabCode;
    public String value;
    public CampaignTabFilter typeFilter;
    public CampaignTabFilter extFilter;

    /** A filter: the request parameter it sets and its choices. */
    public static class CampaignTabFilter implements Serializable {
        public String filterType;
        public List<CampaignTabFilterData> data;
    }

    /** One choice of a filter: the code sent and the text shown. */
    public static class CampaignTabFilterData implements Serializable {
        public String filterCode;
        public String value;
    }
}
