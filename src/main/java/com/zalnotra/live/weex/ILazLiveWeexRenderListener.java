package com.zalnotra.live.weex;

/**
 * Told when a live Weex page has rendered, or has failed and fallen back (degraded) with its error.
 */
public interface ILazLiveWeexRenderListener {
    void onRenderSuccess();

    void handlerDegrade(String errCode, String msg);
}
