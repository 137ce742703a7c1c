// Stand-in for the media engine's tracker of the first rendered frame (com.taobao.taopai).
package com.taobao.taopai.tracking;

public interface FirstFrameRenderTracker {
    void onStop();
}
