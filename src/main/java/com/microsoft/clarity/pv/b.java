package com.microsoft.clarity.pv;

import com.alibaba.fastjson.JSONObject;
import com.taobao.taolive.sdk.model.common.LiveDetail;
import com.taobao.taolive.sdk.ui.view.VideoViewManager;

/**
 * What the viewer's live page reads from the app: the URL the room was opened with, the room's
 * details, the video's bounds, whether the first frame showed and whether the page takes the back
 * key; and the page's requests to the player (small window, progress bar).
 */
public class b {
    private static final b INSTANCE = new b();
    private String fromUrl;
    private JSONObject liveDetailJson;
    private LiveDetail liveDetail;
    private JSONObject videoBounds;
    private boolean firstFrame;
    private boolean interceptBack;
    private boolean progressShown;

    public static b b() {
        return INSTANCE;
    }

    public String a() {
        return fromUrl;
    }

    public JSONObject d() {
        return liveDetailJson;
    }

    public JSONObject e() {
        return videoBounds;
    }

    public boolean f() {
        return firstFrame;
    }

    public boolean g() {
        return interceptBack;
    }

    /** Forgets the room when its screen closes. */
    public void h() {
        fromUrl = null;
        liveDetailJson = null;
        liveDetail = null;
        videoBounds = null;
        firstFrame = false;
        interceptBack = false;
    }

    public void i(String url) {
        fromUrl = url;
    }

    public void j(boolean shown) {
        firstFrame = shown;
    }

    public void k(boolean intercept) {
        interceptBack = intercept;
    }

    public void l(LiveDetail detail) {
        liveDetail = detail;
    }

    public void m(JSONObject detail) {
        liveDetailJson = detail;
    }

    public void n(JSONObject bounds) {
        videoBounds = bounds;
    }

    /** Shows or hides the player's progress bar. */
    public void o() {
        progressShown = !progressShown;
        if (VideoViewManager.getInstance().getMediaPlayCenter() != null) {
            if (progressShown) {
                VideoViewManager.getInstance().getMediaPlayCenter().showController();
            } else {
                VideoViewManager.getInstance().getMediaPlayCenter().hideController();
            }
        }
    }

    /** Moves the room's video to the floating window, then answers. */
    public void p(Runnable done) {
        if (liveDetail != null && VideoViewManager.getInstance().getMediaPlayCenter() != null) {
            VideoViewManager.getInstance().showFloatingWindow(VideoViewManager.getInstance().getMediaPlayCenter().getView().getContext(),
                    liveDetail.uuid, "Online".equals(liveDetail.roomStatus) ? 0 : 1, false);
        }
        done.run();
    }
}
