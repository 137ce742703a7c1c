/*
 * Request payload for editing a promotion: it reuses every response field, adds the chosen region
 * codes and a numeric long-term flag, and rebuilds region DTO lists from those codes.
 */
package com.global.seller.center.business.freeshipping.freeshipping.model.dto;

import com.global.seller.center.business.freeshipping.dto.FreeShippingRegionDto;

import java.util.ArrayList;
import java.util.List;

public class FreeShippingDetailRequestData extends FreeShippingDetailResponse {
    
    /**
     * Hides the parent's regions field, so inside this class regions means the selected code
     * strings.
     */
    public List<String> regions;
    
    public List<FreeShippingRegionDto> originalRegions;
    
    /**
     * 默认值为 false
     */
    public boolean isNewCreateFlow = false;

    /**
     * 活动类型：
     * no_condition: 无门槛
     * order_sub_total: 订单价格
     * total_amount_of_items: 订单商品件数
     */
    public String conditionType;
    
    public String conditionValue;

    /**
     * Hides the parent's boolean longTerm; this class reads it as an int flag.
     */
    public int longTerm;
    
    /**
     * Each code becomes a new DTO with only regionCode set and selected true, in the order of
     * regions; a null list gives an empty list.
     */
    public List<FreeShippingRegionDto> codes2RegionList() {
        if (regions == null) {
            return new ArrayList<>();
        }
        List<FreeShippingRegionDto> dtoList = new ArrayList<>();
        for (int i = 0; i < regions.size(); i++) {
            FreeShippingRegionDto dto = new FreeShippingRegionDto();
            dto.regionCode = regions.get(i);
            dto.selected = true;
            dtoList.add(dto);
        }
        return dtoList;
    }
    
    /**
     * Marks matches in originalRegions in place and returns that same list. It only ever sets
     * selected to true, so entries already selected stay selected even when their code is missing
     * from regions. A null originalRegions is replaced by an empty list first.
     */
    public List<FreeShippingRegionDto> obtainSelectedOriginalRegionList() {
        if (originalRegions == null) {
            originalRegions = new ArrayList<>();
        }
        if (regions == null || regions.isEmpty()) {
            return originalRegions;
        }
        for (int i = 0; i < originalRegions.size(); i++) {
            if (regions.contains(originalRegions.get(i).regionCode)) {
                originalRegions.get(i).selected = true;
            }
        }
        return originalRegions;
    }

    /**
     * Only 1 counts as long-term; 0, 2 or any other value gives false.
     */
    public boolean isLongTermFreeShipping() {
        if (longTerm == 1) {
            return true;
        }
        return false;
    }
}
