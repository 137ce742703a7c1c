package com.taobao.taolive.sdk.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.mediaplay.MediaPlayCenter;

/**
 * The floating (small window) player: shows the player's view, a "Replay" or "Live" tag by type,
 * and a hint while the anchor has left or a link-mic is on.
 */
public class FloatingVideoView extends FrameLayout {
    private final MediaPlayCenter mediaPlayCenter;
    private final TextView tagView;
    private final TextView hintView;

    public FloatingVideoView(Context context, MediaPlayCenter mediaPlayCenter, boolean anchorLeave) {
        super(context);
        this.mediaPlayCenter = mediaPlayCenter;
        setBackgroundColor(Color.BLACK);
        View playerView = mediaPlayCenter.getView();
        if (playerView != null) {
            if (playerView.getParent() != null) {
                ((ViewGroup) playerView.getParent()).removeView(playerView);
            }
            addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        tagView = new TextView(context);
        tagView.setTextColor(Color.WHITE);
        addView(tagView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        hintView = new TextView(context);
        hintView.setTextColor(Color.WHITE);
        addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setAnchorLeave(anchorLeave);
    }

    /** 1 a replay, else a live. */
    public void setType(int type) {
        tagView.setText(type == 1 ? "Replay" : "Live");
    }

    public void setAnchorLeave(boolean anchorLeave) {
        hintView.setText(anchorLeave ? "The host has left for a moment" : "");
    }

    public void updateLinkLiveState(boolean connected) {
        hintView.setText(connected ? "Connecting with a guest" : "");
    }

    public void destroy() {
        View playerView = mediaPlayCenter.getView();
        if (playerView != null && playerView.getParent() == this) {
            removeView(playerView);
        }
    }
}
