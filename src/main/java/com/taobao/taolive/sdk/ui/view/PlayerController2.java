package com.taobao.taolive.sdk.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.taobao.mediaplay.MediaPlayCenter;

/**
 * The replay player's controller bar: a play / pause button and a seek bar over the bottom of the
 * player, added to its parent view.
 */
public class PlayerController2 {
    public interface PlayProgressListener {
        void onPlayProgress(int position);
    }

    private final MediaPlayCenter mediaPlayCenter;
    private final ViewGroup parent;
    private LinearLayout controllerView;
    private ImageView playButton;

    public PlayerController2(Context context, MediaPlayCenter mediaPlayCenter, ViewGroup parent) {
        this.mediaPlayCenter = mediaPlayCenter;
        this.parent = parent;
        controllerView = new LinearLayout(context);
        controllerView.setGravity(Gravity.CENTER_VERTICAL);
        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_pause);
        playButton.setOnClickListener(v -> {
            if (mediaPlayCenter.isPlaying()) {
                mediaPlayCenter.pause();
                playButton.setImageResource(android.R.drawable.ic_media_play);
            } else {
                mediaPlayCenter.start();
                playButton.setImageResource(android.R.drawable.ic_media_pause);
            }
        });
        SeekBar seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    mediaPlayCenter.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        controllerView.addView(playButton);
        controllerView.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addControllerView();
    }

    /** Uses the default controller (the play button and seek bar), shown over the player. */
    public void setDefaultControllerHolder() {
        addControllerView();
    }

    public void addControllerView() {
        if (parent != null && controllerView != null && controllerView.getParent() == null) {
            parent.addView(controllerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    public void removeControllerView() {
        if (controllerView != null && controllerView.getParent() != null) {
            ((ViewGroup) controllerView.getParent()).removeView(controllerView);
        }
    }

    public boolean isVisible() {
        return controllerView != null && controllerView.getParent() != null && controllerView.getVisibility() == android.view.View.VISIBLE;
    }

    public void showController() {
        if (controllerView != null) {
            controllerView.setVisibility(android.view.View.VISIBLE);
        }
    }

    public void hideController() {
        if (controllerView != null) {
            controllerView.setVisibility(android.view.View.GONE);
        }
    }

    public void destroy() {
        removeControllerView();
        controllerView = null;
    }
}
