package com.global.seller.center.home.widgets.campaign;

import java.io.Serializable;
import java.util.List;

/**
 * One widget of the home index: its type ("campaign" for the campaigns), the link of its "more"
 * row and its campaigns.
 */
public class CampaignEntity implements Serializable {

    public String widgetsType;
    public String reDirectUrl;
    public List<CampaignContent> widgetsList;

    /** One campaign: its picture and link, and its title, times (seconds) and deadline. */
    public static class CampaignContent implements Serializable {
        public String imgUrl;
        public String reDirectUrl;
        public ContentMap contentMap;
    }

    public static class ContentMap implements Serializable {
        public String title;
        public long startTime;
        public long endTime;
        /** The end of the countdown, in seconds since the epoch. */
        public long countDown;
    }
}
