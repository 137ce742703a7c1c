package com.zalnotra.msg.ui.presenter;

import com.zalnotra.msg.ui.activity.IQnaAbuseCallback;
import com.zalnotra.msg.ui.activity.IQnaAnswerCallback;
import com.zalnotra.msg.ui.activity.IQnaDetailCallback;
import com.zalnotra.msg.ui.activity.IQnaSaveCallback;
import com.zalnotra.msg.ui.activity.IQnaView;
import com.zalnotra.msg.ui.view.viewwraper.viewinterface.IUnAnswerCallback;

/**
 * The Q&A requests: list, detail, bookmark, report, answer, the settings and the unanswered count.
 */
public interface IQnaPresenter {
    void setViewInterface(IQnaView viewInterface);

    void requestUnAnswerCount(IUnAnswerCallback callback);

    void requestQaConfig();

    void searchQaList(String keyword, String status, int pageNo, int pageSize, boolean isLoadMore, IQnaView qnaView);

    void searchQaDetail(String conversationId, String userNick, String conversationType, IQnaDetailCallback detailCallback);

    void doSaveAction(String conversationId, boolean bookmark, IQnaSaveCallback saveCallback);

    void doReport(String conversationId, String reasonType, String comment, IQnaAbuseCallback abuseCallback);

    void doAnswer(String conversationId, String messageContent, IQnaAnswerCallback answerCallback);
}
