package com.global.seller.center.home.advisor.data;

import java.util.List;

/**
 * One page of the product ranking.
 */
public class AdvisorProductResultData {
    public List<AdvisorProductDataItem> data;
    public String pageNo;
    public String totalPage;
}
