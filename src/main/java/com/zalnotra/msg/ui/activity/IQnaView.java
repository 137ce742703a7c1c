package com.zalnotra.msg.ui.activity;

import com.zalnotra.msg.ui.dto.QaListResponse;
import com.zalnotra.msg.ui.dto.QnaConfigData;

/**
 * The Q&A list page as the presenter reports to it.
 */
public interface IQnaView {
    void obtainConfig(QnaConfigData data);

    void renderList(boolean success, QaListResponse qaListResponse, String message, boolean isLoadMore);

    void showErrorView(String errorHint);
}
