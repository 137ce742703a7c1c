package com.zalnotra.msg.ui.dto;

import com.global.seller.center.middleware.ui.base.list.BaseListData;

/**
 * One question of a Q&A conversation, with its answer or the seller's unsent draft.
 */
public class QuestionItemData extends BaseListData {
    public String questionId;
    public String questionContent;
    public long questionTimestamp;
    public String questionStatus;
    public String answerContent;
    public long answerTimestamp;
    public String draftContent;

    public boolean hasAnswer() {
        return MessageItemData.STATUS_REPLIED.equals(questionStatus);
    }

    public boolean isReported() {
        return MessageItemData.STATUS_REPORTED.equals(questionStatus);
    }
}
