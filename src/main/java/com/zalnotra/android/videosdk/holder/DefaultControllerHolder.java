/*
 * Fills the view and drawable fields of ControllerHolder from the default controller layout. The
 * constructor first assigns drawable ids for the play, pause, stop, error, fullscreen and sound
 * states. It then looks up each control by id in the given root view. create() inflates the layout
 * with no parent and wraps the result.
 */
package com.zalnotra.android.videosdk.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalnotra.android.videosdk.R;
import com.zalnotra.android.videosdk.widget.LazVideoLoadingIcon;

public class DefaultControllerHolder extends ControllerHolder {

    private View rootView;

    /**
     * The root view must already contain the controller ids. A missing id leaves its field null,
     * and a view of the wrong type makes its cast throw ClassCastException.
     */
    public DefaultControllerHolder(View rootView) {
        setupRes();
        setupRootView(rootView);
    }

    private void setupRes() {
        pauseResId = R.drawable.vs_pause;
        startResId = R.drawable.vs_play;
        stopResId = R.drawable.vs_stop;
        errorResId = R.drawable.vs_error;
        fullscreenResId = R.drawable.vs_enter_full_screen;
        unFullscreenResId = R.drawable.vs_exit_full_screen;
        muteResId = R.drawable.vs_sound_enable;
        unmuteResId = R.drawable.vs_sound_disable;
    }

    private void setupRootView(View rootView) {
        this.rootView = rootView;
        // These three containers stay as plain View, so their ids may belong to any view type.
        controllerLayout = rootView.findViewById(R.id.video_controller_layout);
        controllerBottom = rootView.findViewById(R.id.video_controller_bottom);
        controllerTop = rootView.findViewById(R.id.video_controller_top);
        playOrPauseButton = (ImageView) rootView.findViewById(R.id.video_controller_play_btn);
        currentTimeTv = (TextView) rootView.findViewById(R.id.video_controller_current_time);
        totalTimeTv = (TextView) rootView.findViewById(R.id.video_controller_total_time);
        seekBar = (SeekBar) rootView.findViewById(R.id.video_controller_seekBar);
        progressBarBottom = (ProgressBar) rootView.findViewById(R.id.video_controller_progressBar_bottom);
        toggleScreenButton = (ImageView) rootView.findViewById(R.id.video_controller_fullscreen);
        back = (ImageView) rootView.findViewById(R.id.video_controller_back);
        mute = (ImageView) rootView.findViewById(R.id.video_controller_mute);
        loadingBar = (LazVideoLoadingIcon) rootView.findViewById(R.id.video_controller_loading_bar);
    }

    public static DefaultControllerHolder create(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With no parent and attachToRoot false, the inflated root is not attached, and its XML
        // layout params are not applied until a caller adds it to a parent.
        View view = inflater.inflate(R.layout.vs_player_controller, null, false);
        return new DefaultControllerHolder(view);
    }

    @Override
    public View getRootView() {
        // Returns the same view passed to the constructor, which is the inflated layout when built
        // through create().
        return rootView;
    }

}
