// Stand-in for the media engine's compositor statistics type (com.taobao.taopai): what the compositor reports of each frame it renders.
package com.taobao.taopai.tracking;

public interface CompositorStatistics {
    void onBeginFrame();

    void onRenderProgress(int stage);

    void onEndFrame();
}
