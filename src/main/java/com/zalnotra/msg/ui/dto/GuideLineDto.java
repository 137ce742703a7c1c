package com.zalnotra.msg.ui.dto;

import com.global.seller.center.middleware.ui.base.list.BaseListData;

/**
 * One answer guideline: a title and what it asks.
 */
public class GuideLineDto extends BaseListData {
    public String title;
    public String description;
}
