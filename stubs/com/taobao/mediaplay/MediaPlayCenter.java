package com.taobao.mediaplay;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taobao.mediaplay.player.IMediaPlayLifecycleListener;
import com.taobao.mediaplay.player.MediaAspectRatio;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Stand-in for the media player SDK's player, a device: it plays the media URL with Android's
 * MediaPlayer (Robolectric's simulated one in tests) and tells its lifecycle listener each step. Its
 * view holds the cover image and draws no picture. The SDK's tuning settings (player type, scenario,
 * business ids, properties) are kept and change nothing.
 */
public class MediaPlayCenter {
    private final FrameLayout view;
    private final ImageView cover;
    private final MediaPlayer player = new MediaPlayer();
    private IMediaPlayLifecycleListener listener;
    private String mediaUrl;
    private boolean prepared;
    private boolean startWhenPrepared;
    private boolean muted;
    private boolean released;
    private boolean destroyed;
    public MediaType mediaType;
    public MediaAspectRatio aspectRatio;
    public boolean needPlayControlView;
    public boolean needScreenButton;
    public boolean touchBlocked;
    public final Map<String, Object> settings = new HashMap<>();

    private final IMediaPlayer mediaPlayer = new IMediaPlayer() {
        @Override
        public long getCurrentPosition() {
            return MediaPlayCenter.this.getCurrentPosition();
        }

        @Override
        public long getDuration() {
            return prepared ? player.getDuration() : 0;
        }

        @Override
        public void setDisplay(SurfaceHolder holder) {
            player.setDisplay(holder);
        }
    };

    public MediaPlayCenter(Context context) {
        view = new FrameLayout(context);
        cover = new ImageView(context);
        view.addView(cover, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (listener != null) {
                listener.onMediaPrepared(mediaPlayer);
            }
            if (startWhenPrepared) {
                start();
            }
        });
        player.setOnCompletionListener(mp -> {
            if (listener != null) {
                listener.onMediaComplete();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (listener != null) {
                listener.onMediaError(mediaPlayer, what, extra);
            }
            return true;
        });
    }

    public void setMediaLifecycleListener(IMediaPlayLifecycleListener listener) {
        this.listener = listener;
    }

    public void setMediaUrl(String url) {
        mediaUrl = url;
    }

    public String getMediaPlayUrl() {
        return mediaUrl;
    }

    public void setMediaType(MediaType type) {
        mediaType = type;
    }

    public void setMediaAspectRatio(MediaAspectRatio ratio) {
        aspectRatio = ratio;
    }

    /** Prepares the player for the media URL, also after a release; start plays once it is prepared. */
    public void setup() {
        if (mediaUrl == null || destroyed) {
            return;
        }
        try {
            player.reset();
            prepared = false;
            released = false;
            player.setDataSource(mediaUrl);
            player.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            if (listener != null) {
                listener.onMediaError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    public void start() {
        if (destroyed) {
            return;
        }
        if (!prepared) {
            startWhenPrepared = true;
            return;
        }
        startWhenPrepared = false;
        player.setVolume(muted ? 0 : 1, muted ? 0 : 1);
        player.start();
        cover.setVisibility(View.GONE);
        if (listener != null) {
            listener.onMediaStart();
            listener.onMediaPlay();
        }
    }

    public void pause() {
        startWhenPrepared = false;
        if (prepared && player.isPlaying()) {
            player.pause();
            if (listener != null) {
                listener.onMediaPause(false);
            }
        }
    }

    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    public void seekTo(int position) {
        if (prepared) {
            player.seekTo(position);
            if (listener != null) {
                listener.onMediaSeekTo(position);
            }
        }
    }

    public int getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    public int getVideoWidth() {
        return prepared ? player.getVideoWidth() : 0;
    }

    public int getVideoHeight() {
        return prepared ? player.getVideoHeight() : 0;
    }

    public void mute(boolean mute) {
        setMute(mute);
    }

    public void setMute(boolean mute) {
        muted = mute;
        if (prepared) {
            player.setVolume(mute ? 0 : 1, mute ? 0 : 1);
        }
    }

    public View getView() {
        return view;
    }

    public void setCoverImg(Drawable drawable, boolean fitScreen) {
        cover.setScaleType(fitScreen ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        cover.setImageDrawable(drawable);
        cover.setVisibility(View.VISIBLE);
    }

    public void setNeedPlayControlView(boolean need) {
        needPlayControlView = need;
    }

    public void setNeedScreenButton(boolean need) {
        needScreenButton = need;
    }

    public void showController() {
        needPlayControlView = true;
    }

    public void hideController() {
        needPlayControlView = false;
    }

    public void hiddenPlayingIcon(boolean hidden) {
        settings.put("hiddenPlayingIcon", hidden);
    }

    public void hiddenThumbnailPlayBtn(boolean hidden) {
        settings.put("hiddenThumbnailPlayBtn", hidden);
    }

    public void blockTouchEvent(boolean block) {
        touchBlocked = block;
    }

    public void setBusinessId(String businessId) {
        settings.put("businessId", businessId);
    }

    public void setBizCode(String bizCode) {
        settings.put("bizCode", bizCode);
    }

    public void setConfigGroup(String group) {
        settings.put("configGroup", group);
    }

    public void setMediaSource(String source) {
        settings.put("mediaSource", source);
    }

    public void setMediaSourceType(String type) {
        settings.put("mediaSourceType", type);
    }

    public void setPlayerType(int type) {
        settings.put("playerType", type);
    }

    public void setScenarioType(int type) {
        settings.put("scenarioType", type);
    }

    public void setUseArtp(boolean useArtp) {
        settings.put("useArtp", useArtp);
    }

    public void setTransH265(boolean transH265) {
        settings.put("transH265", transH265);
    }

    public void setLowDeviceFirstRender(boolean lowDevice) {
        settings.put("lowDeviceFirstRender", lowDevice);
    }

    public void setAccountId(String accountId) {
        settings.put("accountId", accountId);
    }

    public void setUserId(String userId) {
        settings.put("userId", userId);
    }

    public void setPropertyLong(int key, long value) {
        settings.put(String.valueOf(key), value);
    }

    /** Stops playing and drops the stream; a later setup plays the media URL again. */
    public void release() {
        if (!released) {
            released = true;
            prepared = false;
            startWhenPrepared = false;
            player.reset();
            if (listener != null) {
                listener.onMediaClose();
            }
        }
    }

    /** Releases and frees the player; it plays no more. */
    public void destroy() {
        release();
        if (!destroyed) {
            destroyed = true;
            player.release();
        }
    }
}
