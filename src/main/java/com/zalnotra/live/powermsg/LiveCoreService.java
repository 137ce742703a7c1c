package com.zalnotra.live.powermsg;

import com.microsoft.clarity.oe0.PowerMessage;
import com.taobao.taolive.sdk.ui.view.VideoViewManager;

/**
 * Joins the live player to the live message channel: the stream breaking or coming back (type
 * 10002: "liveVideoStreamBreak", "liveVideoStreamRestore") pauses or resumes the player as the
 * anchor leaving or coming back, and the live ending (type 10001: "endLiveVideo") ends the video.
 */
public class LiveCoreService implements VideoViewManager.IPowerMessageConnector, MessageReceiverImpl.OnPowerMessageListener {
    public static final int TYPE_LIVE_STATUS = 10001;
    public static final int TYPE_STREAM_STATUS = 10002;

    private VideoViewManager viewManager;

    @Override
    public void onRegisterPowerMessage(VideoViewManager manager) {
        viewManager = manager;
        PowerMessageService.getInstance().getMessageReceiver().registerListener(this);
    }

    @Override
    public void onUnregisterPowerMessage(VideoViewManager manager) {
        PowerMessageService.getInstance().getMessageReceiver().unregisterListener(this);
        viewManager = null;
    }

    @Override
    public void onMsgError(int code, Object data) {
    }

    @Override
    public void onReceivePowerMessage(PowerMessage message) {
        if (viewManager == null || message.a_7 == null) {
            return;
        }
        String topic = com.microsoft.clarity.uf0.f.d(new String(message.a_7));
        if (message.a_9 == TYPE_STREAM_STATUS && "liveVideoStreamBreak".equals(topic)) {
            viewManager.leaveAnchor();
        } else if (message.a_9 == TYPE_STREAM_STATUS && "liveVideoStreamRestore".equals(topic)) {
            viewManager.resumeFromAnchor();
        } else if (message.a_9 == TYPE_LIVE_STATUS && "endLiveVideo".equals(topic)) {
            viewManager.onVideoEnd();
        }
    }
}
