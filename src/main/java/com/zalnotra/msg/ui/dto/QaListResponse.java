package com.zalnotra.msg.ui.dto;

import java.util.List;

/**
 * One page of Q&A conversations, as the body of mtop.oblaren.reviews.qa.list gives it.
 */
public class QaListResponse {
    public int pageNo;
    public int pageSize;
    public int totalQuestionNum;
    public List<MessageItemData> modelList;
}
