package com.zalnotra.msg.ui.dto;

import java.util.List;

/**
 * One Q&A conversation, the module of mtop.oblaren.reviews.qa.detail: the product, the buyer and
 * the questions.
 */
public class QnaDetailResponse {
    public String itemName;
    public String itemImage;
    public String itemUrl;
    public boolean bookmarked;
    public String customerName;
    public String customerAvatar;
    public int unreplyQuestionCount;
    public List<QuestionItemData> questions;
}
