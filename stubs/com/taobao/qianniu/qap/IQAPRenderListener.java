package com.taobao.qianniu.qap;

import android.view.View;

/** Stand-in for the QAP runtime's page render callbacks, which a page container hands to its page host. */
public interface IQAPRenderListener {
    void onViewCreated(View view, String url);

    void onViewRefreshed(String url);

    void onError(String errorCode, String description);

    void onProgress(int progress);
}
