package com.global.seller.center.business.freeshipping.dto;

import com.global.seller.center.middleware.ui.base.list.BaseListData;

/**
 * A region a promotion can apply to; selected marks the ones it applies to.
 */
public class FreeShippingRegionDto extends BaseListData {
    public String regionCode;
    public String regionName;
}
