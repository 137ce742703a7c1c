package com.global.seller.center.home.campaign.dto;

import java.util.List;

/**
 * One page of a campaign's products (to choose, drafts, joined or invited).
 */
public class SelectProductData {
    public int currentPage;
    public int totalCount;
    public List<ProductItemData> listData;
}
