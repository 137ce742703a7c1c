package com.zalnotra.msg.ui.dto;

import com.global.seller.center.middleware.ui.base.list.BaseListData;

/**
 * One Q&A conversation of the list: the product, the latest question and its buyer.
 */
public class MessageItemData extends BaseListData {
    public static final String STATUS_REPLIED = "REPLIED";
    public static final String STATUS_REPORTED = "REPORTED";

    public String conversationId;
    public String itemName;
    public String itemImage;
    public String questionContent;
    public String customerName;
    public String questionStatus;
    public long questionTimestamp;
    public long answerTimestamp;
    public boolean bookmarked;
    public int unreadCount;

    public boolean isReplied() {
        return STATUS_REPLIED.equals(questionStatus);
    }

    public boolean isReported() {
        return STATUS_REPORTED.equals(questionStatus);
    }

    public boolean hasUnRead() {
        return unreadCount > 0;
    }
}
