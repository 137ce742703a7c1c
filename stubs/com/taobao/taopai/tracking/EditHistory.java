// Stand-in for the media engine's edit history type (com.taobao.taopai.tracking): the stages a video went through.
package com.taobao.taopai.tracking;

public interface EditHistory {
    void beginStage(String stage);
}
