package com.global.seller.center.business.freeshipping.dto;

import com.global.seller.center.middleware.ui.base.list.BaseListData;

/**
 * One option of a promotion attribute (no time limit, specific period, entire shop ...);
 * selected marks the option chosen.
 */
public class FreeShippingAttributeDto extends BaseListData {
    public String attributeItemTitle;
}
