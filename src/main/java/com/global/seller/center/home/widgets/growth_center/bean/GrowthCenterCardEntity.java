package com.global.seller.center.home.widgets.growth_center.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One package of the growth center card: its series, group, name, lock and challenges, and the
 * card's label.
 */
public class GrowthCenterCardEntity implements Serializable {

    public String seriesId;
    public String groupCode;
    public String name;
    public boolean lockStatus;
    public String label;
    public List<Challenge> challengeList;

    /** One challenge of the package: its name, its reward and the link a tap opens. */
    public static class Challenge implements Serializable {
        public String name;
        public String rewardDesc;
        public String linkUrl;
    }
}
