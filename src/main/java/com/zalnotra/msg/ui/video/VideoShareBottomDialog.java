/*
 * Bottom dialog offering share, save and cancel for a video. onCreate inflates the layout and
 * points all three views' clicks at onClick, which forwards share or save to the optional listener
 * and then dismisses.
 */
package com.zalnotra.msg.ui.video;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dialog.BaseBottomDialog;

import com.oblaren.sellercenter.R;

public class VideoShareBottomDialog extends BaseBottomDialog implements View.OnClickListener {

    /**
     * May stay null, in which case a click only dismisses the dialog.
     */
    public @Nullable
    OnItemSelectListener listener;

    public interface OnItemSelectListener {
        void onShareVideoSelected();

        void onSaveVideoSelected();
    }

    public VideoShareBottomDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView() {
    }

    public void setListener(@Nullable OnItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The cancel view matches neither id, so its click only reaches the dismiss below.
        if (view.getId() == R.id.tv_share_video) {
            if (listener != null) {
                listener.onShareVideoSelected();
            }
        } else if (view.getId() == R.id.tv_save_video) {
            if (listener != null) {
                listener.onSaveVideoSelected();
            }
        }

        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_video_share_bottom);

        // Each view is wired only if the layout contains it.
        View shareVideoView = findViewById(R.id.tv_share_video);
        if (shareVideoView != null) {
            shareVideoView.setOnClickListener(this);
        }

        View saveVideoView = findViewById(R.id.tv_save_video);
        if (saveVideoView != null) {
            saveVideoView.setOnClickListener(this);
        }

        View cancelView = findViewById(R.id.tv_cancel);
        if (cancelView != null) {
            cancelView.setOnClickListener(this);
        }
    }

}
