package com.global.seller.center.business.freeshipping.freeshipping.model.dto;

import com.global.seller.center.business.freeshipping.dto.FreeShippingItemData;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the promotion list, the "model" of the list query's reply.
 */
public class FreeShippingListResponse implements Serializable {
    public List<FreeShippingItemData> dataList;
}
