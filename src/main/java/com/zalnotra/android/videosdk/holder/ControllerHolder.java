package com.zalnotra.android.videosdk.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalnotra.android.videosdk.widget.LazVideoLoadingIcon;

/** A player controller's views and the icons it shows for each state; subclasses fill them. */
public abstract class ControllerHolder {

    public int pauseResId;
    public int startResId;
    public int stopResId;
    public int errorResId;
    public int fullscreenResId;
    public int unFullscreenResId;
    public int muteResId;
    public int unmuteResId;

    public View controllerLayout;
    public View controllerBottom;
    public View controllerTop;
    public ImageView playOrPauseButton;
    public TextView currentTimeTv;
    public TextView totalTimeTv;
    public SeekBar seekBar;
    public ProgressBar progressBarBottom;
    public ImageView toggleScreenButton;
    public ImageView back;
    public ImageView mute;
    public LazVideoLoadingIcon loadingBar;

    public abstract View getRootView();
}
