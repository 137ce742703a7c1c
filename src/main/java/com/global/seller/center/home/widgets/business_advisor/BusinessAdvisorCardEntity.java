package com.global.seller.center.home.widgets.business_advisor;

import java.io.Serializable;
import java.util.List;

/**
 * The business advisor card's model: the link of the advisor's home page and the two rankings.
 */
public class BusinessAdvisorCardEntity implements Serializable {

    public String baHomePageUrl;
    public List<RankItem> productRanking;
    public List<RankItem> trafficSourceRanking;

    /** One row of a ranking: what is ranked and its figure. */
    public static class RankItem implements Serializable {
        public String name;
        public String value;
    }
}
