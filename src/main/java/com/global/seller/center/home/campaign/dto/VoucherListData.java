package com.global.seller.center.home.campaign.dto;

import java.util.List;

/**
 * One page of a campaign's vouchers.
 */
public class VoucherListData {
    public int currentPage;
    public int totalCount;
    public List<VoucherItemDto> listData;
}
