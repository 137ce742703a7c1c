package com.zalnotra.msg.ui.dto;

import com.global.seller.center.middleware.ui.base.list.BaseListData;

/**
 * One reason a question can be reported for; the "OTHER" reason takes the seller's own words.
 */
public class QaReportItemDto extends BaseListData {
    public String type;
    public String name;
    public String otherReason;

    public boolean isOtherItem() {
        return "OTHER".equalsIgnoreCase(type);
    }
}
