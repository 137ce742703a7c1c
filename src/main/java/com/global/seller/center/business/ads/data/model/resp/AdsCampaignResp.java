/*
 * Serializable response holding one page of campaign list items, the paging info for that page,
 * and a visibility flag. It has no behaviour of its own.
 */
package com.global.seller.center.business.ads.data.model.resp;

import com.global.seller.center.business.ads.data.model.AdsCampaignItemInfo;
import com.global.seller.center.business.ads.data.model.PageInfo;

import java.io.Serializable;
import java.util.List;

public class AdsCampaignResp implements Serializable {
    public boolean visible;
    public List<AdsCampaignItemInfo> dataSource;
    public PageInfo pageInfo;
}
