// Stand-in for the IM SDK's chat video page: a video message's player, run by the program's
// VideoPlayerPresenter (extras "videoId", "videoUrl"). It plays in Android's VideoView; a long press
// offers the program's share and save sheet (VideoShareBottomDialog).
package com.taobao.message.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import com.zalnotra.msg.ui.video.IVideoPlayerContract;
import com.zalnotra.msg.ui.video.VideoPlayerPresenter;
import com.zalnotra.msg.ui.video.VideoShareBottomDialog;

public class VideoPlayerActivity extends Activity implements IVideoPlayerContract.IView {
    public VideoView videoView;
    public ProgressBar loading;
    public VideoPlayerPresenter presenter;

    public static void start(Context context, String videoId, String videoUrl) {
        context.startActivity(new Intent(context, VideoPlayerActivity.class)
                .putExtra("videoId", videoId).putExtra("videoUrl", videoUrl));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        videoView = new VideoView(this);
        root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        loading = new ProgressBar(this);
        root.addView(loading, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        presenter = new VideoPlayerPresenter(this, getIntent().getStringExtra("videoId"), getIntent().getStringExtra("videoUrl"));
        videoView.setOnPreparedListener(player -> hideLoading());
        videoView.setOnErrorListener((player, what, extra) -> {
            presenter.onPlayError();
            return true;
        });
        videoView.setOnLongClickListener(v -> {
            VideoShareBottomDialog sheet = new VideoShareBottomDialog(this);
            sheet.setListener(new VideoShareBottomDialog.OnItemSelectListener() {
                @Override
                public void onShareVideoSelected() {
                    presenter.shareVideo();
                }

                @Override
                public void onSaveVideoSelected() {
                    presenter.saveVideo();
                }
            });
            sheet.show();
            return true;
        });
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        presenter.stop();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void playVideo(String url) {
        videoView.setVideoPath(url);
        videoView.start();
    }

    @Override
    public void showPlayError() {
        Toast.makeText(this, "The video can't be played", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void doShare(String url) {
        startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, url), null));
    }

    @Override
    public void shareFailed() {
        Toast.makeText(this, "The video can't be shared", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void saveSuccess() {
        Toast.makeText(this, "Saved to the gallery", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void saveFailed() {
        Toast.makeText(this, "The video can't be saved", Toast.LENGTH_SHORT).show();
    }
}
