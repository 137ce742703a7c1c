/*
 * Plain serializable holder of free-shipping thresholds, currency and available regions, with
 * public fields set directly.
 */
package com.global.seller.center.business.freeshipping.freeshipping.model.dto;

import com.global.seller.center.business.freeshipping.dto.FreeShippingRegionDto;

import java.io.Serializable;
import java.util.List;

public class FreeShippingConfigData implements Serializable {
    
    public int budgetMinThreshold = 0;
    
    /**
     * Boxed, so null can mean no fixed minimum, unlike the int thresholds that default to 0.
     */
    public Long fixedMinOrderValue;
    
    public int minItemQuantityThreshold = 0;
    
    public int minOrderValueThreshold = 0;
    
    public String currency;
    
    public List<FreeShippingRegionDto> regions;
}
