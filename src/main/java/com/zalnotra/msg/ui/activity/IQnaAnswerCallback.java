package com.zalnotra.msg.ui.activity;

public interface IQnaAnswerCallback {
    void afterAnswer(boolean success, boolean hasAnswered, String message);
}
