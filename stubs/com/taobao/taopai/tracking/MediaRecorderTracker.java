// Stand-in for the media engine's recorder tracker type (com.taobao.taopai.tracking).
package com.taobao.taopai.tracking;

public interface MediaRecorderTracker {
    void onError(Throwable error);

    void startRecord();

    void stopRecord();
}
