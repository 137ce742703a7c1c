/*
 * Builds a campaign edit request from AdsCampaignInfo. The constructor copies and normalises
 * fields: a null name becomes empty, a missing start becomes the current time, and products become
 * a list of ids. getParams then turns them into a string map, adding each nullable value only when
 * it is set and passing the product id list through a serializer. The constructor never fills
 * campaignType, so the caller must set it when it is needed.
 */
package com.global.seller.center.business.ads.data.model.req;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.global.seller.center.business.ads.data.model.AdGroup;
import com.global.seller.center.business.ads.data.model.AdsCampaignInfo;
import com.global.seller.center.business.ads.data.model.Product;
import com.global.seller.center.middleware.net.model.Request;
import com.microsoft.clarity.yj.a;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EditCampaignReq implements Request {
    public Long campaignId;
    @NonNull
    public String campaignName;
    public String adEntityName;
    public long adEntityId;
    public long startDate;
    public Long endDate;
    public Long dailyBudget;
    /**
     * The constructor leaves this null; unless a caller assigns it, no campaignType key is sent.
     */
    public Integer campaignType;
    public List<Long> promotedProducts;
    public String keywordBids;
    public String keywordBidType;

    public EditCampaignReq(AdsCampaignInfo info) {
        campaignId = info.campaignId;
        // A null name becomes "", which keeps the @NonNull contract and lets getParams put it
        // without a check.
        campaignName = info.campaignName == null ? "" : info.campaignName;
        dailyBudget = info.dailyBudget;
        // Without an ad entity, adEntityId stays 0 and adEntityName stays null, so getParams sends
        // "0" and omits the name key. With an entity but no current group, only the name is
        // missing.
        if (info.adEntity != null) {
            adEntityId = info.adEntity.value;
            AdGroup group = info.adEntity.getCurrentAdEntity();
            if (group != null) {
                adEntityName = group.label;
            }
        }
        if (info.startAt != null) {
            startDate = info.startAt;
        } else {
            // A missing start time falls back to the moment this object is built, in epoch
            // milliseconds, so the start date is always sent.
            startDate = System.currentTimeMillis();
        }
        endDate = info.endAt;
        keywordBids = info.keywordBids;
        keywordBidType = info.keywordBidType;
        // Ids are copied in list order. A null product list leaves promotedProducts null and its
        // key is omitted, while an empty list still produces a key.
        if (info.promotedProducts != null) {
            promotedProducts = new ArrayList<>(info.promotedProducts.size());
            for (Product product : info.promotedProducts) {
                promotedProducts.add(Long.valueOf(product.id));
            }
        }
    }

    @Override
    @NonNull
    public Map<String, String> getParams() {
        Map<String, String> params = new ArrayMap<>();
        if (campaignId != null) {
            params.put("campaignId", campaignId.toString());
        }
        if (campaignType != null) {
            params.put("campaignType", campaignType.toString());
        }
        // The id is always sent, unlike the name, because the primitive field cannot be null.
        params.put("adEntityId", String.valueOf(adEntityId));
        if (adEntityName != null) {
            params.put("adEntityName", adEntityName);
        }
        params.put("campaignName", campaignName);
        params.put("startDate", String.valueOf(startDate));
        if (keywordBids != null) {
            params.put("keywordBids", keywordBids);
        }
        if (keywordBidType != null) {
            params.put("keywordBidType", keywordBidType);
        }
        if (endDate != null) {
            params.put("endDate", endDate.toString());
        }
        if (dailyBudget != null) {
            params.put("dailyBudget", dailyBudget.toString());
        }
        if (promotedProducts != null) {
            // serialized as JSON
            params.put("promotedProducts", a.a().z(promotedProducts));
        }
        return params;
    }
}
