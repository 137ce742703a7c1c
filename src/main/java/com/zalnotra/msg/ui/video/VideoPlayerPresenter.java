/*
 * Drives playback, sharing and saving of one video for a view through the IView contract. start()
 * plays a given URL directly or, when it is empty, resolves one through the media-center
 * repository by video key or id. playUrl() routes http URLs through a process-wide
 * HttpProxyCacheServer when caching is on. Cache progress callbacks record the cached file and,
 * once the download reaches 100 percent, finish a save that was waiting for it. Network and
 * background results come back through a static main-thread Handler, with each post tagged by this
 * presenter, so stop() can drop them along with the cache listener.
 */
package com.zalnotra.msg.ui.video;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.zalnotra.msg.ui.mediacenter.IMediaCenterRepository;
import com.zalnotra.msg.ui.mediacenter.bean.NewVideoDto;
import com.zalnotra.msg.ui.mediacenter.bean.VideoInfo;
import com.zalnotra.msg.ui.mediacenter.bean.VideoListResult;
import com.zalnotra.msg.ui.mediacenter.bean.VideoResources;
import com.zalnotra.msg.ui.util.LoginSessionHelper;
import com.zalnotra.msg.ui.video.cache.CacheListener;
import com.zalnotra.msg.ui.video.cache.HttpProxyCacheServer;
import com.taobao.message.kit.core.BaseMsgRunnable;
import com.taobao.message.kit.core.Coordinator;
import com.taobao.message.kit.network.IResultListener;
import com.taobao.message.kit.util.Env;
import com.taobao.message.opensdk.permission.PermissionUtil;

import java.io.File;
import java.util.Map;

import mediacenter.MediaCenterRepository;
import videocache.CacheFileUtils;

public class VideoPlayerPresenter implements IVideoPlayerContract.IPresenter, CacheListener {

    @NonNull
    public final IVideoPlayerContract.IView view;

    @Nullable
    public final String videoId;

    @Nullable
    public final String videoKey;

    @Nullable
    public final String videoUrl;

    /**
     * Set by either fetch method on success to the chosen resource URL and read by requestAndPlay
     * and shareVideo; it stays null while playback uses the URL passed to the constructor.
     */
    @Nullable
    public String resolvedUrl;

    /**
     * The URL most recently given to playUrl, kept before any proxy rewrite.
     */
    @Nullable
    public String playUrl;

    /**
     * Final cache file for the played URL, fixed by the first cache callback and copied by
     * saveVideo once the proxy reports the URL cached.
     */
    @Nullable
    public File cachedFile;

    public final boolean cacheEnabled;

    public static HttpProxyCacheServer cacheServer;

    @NonNull
    public static final IMediaCenterRepository mediaCenterRepository = new MediaCenterRepository();

    /**
     * Bound to the main looper, so view calls made from network, cache and background callbacks
     * run on the UI thread.
     */
    public static @NonNull
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * True while a save waits for the cache to reach 100 percent; it is cleared before the
     * deferred save runs, and also by cancelSaveVideo.
     */
    public boolean saving = false;

    /**
     * Set once a URL fetch has been started; it is never reset, so the fetch happens at most once.
     */
    public boolean requestingUrl = false;

    /**
     * Defaults to caching enabled and no video key.
     */
    public VideoPlayerPresenter(@NonNull IVideoPlayerContract.IView view, @Nullable String videoId, @Nullable String videoUrl) {
        this(view, videoId, videoUrl, true);
    }

    public VideoPlayerPresenter(@NonNull IVideoPlayerContract.IView view, @Nullable String videoId, @Nullable String videoUrl, boolean enableCache) {
        this(view, null, videoId, videoUrl, enableCache);
    }

    /**
     * When both are given, the video key wins over the id in fetchVideoUrl, and a non-empty
     * videoUrl is played directly by start.
     */
    public VideoPlayerPresenter(@NonNull IVideoPlayerContract.IView view, @Nullable String videoKey, @Nullable String videoId, @Nullable String videoUrl, boolean enableCache) {
        this.view = view;
        this.videoId = videoId;
        this.videoKey = videoKey;
        this.videoUrl = videoUrl;
        this.cacheEnabled = enableCache;
    }

    @Override
    public void start() {

        view.showLoading();
        // With no direct URL, the loading state stays until the fetched URL plays, or until
        // requestAndPlay hides it on failure.
        if (TextUtils.isEmpty(videoUrl)) {
            requestAndPlay();
            return;
        }

        playUrl(videoUrl);
    }

    @Override
    public void stop() {
        // Stop receiving cache callbacks and drop this presenter's pending posts.
        if (cacheEnabled) {
            getCacheServer().unregisterCacheListener(this);
        }
        // The handler is static, so posts are tagged with this presenter and only its own fetch
        // results and proxy retries are dropped.
        mainHandler.removeCallbacksAndMessages(this);
    }


    @Override
    public boolean isCacheEnabled() {
        return this.cacheEnabled;
    }

    /**
     * Resolve the web video URL, preferring the video key over the video id.
     */
    public final void fetchVideoUrl(OnGetWebVideoUrlListener listener) {
        // Both supported source types are handled through MediaCenter.
        if (!TextUtils.isEmpty(videoKey)) {
            fetchVideoUrlByKey(listener);
            return;
        }
        if (!TextUtils.isEmpty(videoId)) {
            fetchVideoUrlById(listener);
            return;
        }
        if (listener != null) {
            listener.onFailed();
        }
    }

    public final void fetchVideoUrlById(OnGetWebVideoUrlListener listener) {
        // The result is handled inside a main-thread post, so resolvedUrl is written and the
        // listener called on the UI thread, and stop() can cancel the pending post.
        mediaCenterRepository.getVideoInfo(videoId, new IResultListener() {
            @Override
            public void onResult(int code, Map<String, Object> result) {
                postToMain(new Runnable() {
                    @Override
                    public void run() {

                        // Success needs code 200, a String responseData that parses to a non-empty
                        // list, a playable first entry with resources, and a non-empty URL; every
                        // other branch falls through to onFailed.
                        if (200 == code) {
                            Object object = result.get("responseData");
                            if (object instanceof String) {
                                VideoListResult videoListResult = JSON.parseObject((String) object, VideoListResult.class);
                                if (videoListResult != null && videoListResult.videoInfos != null && !videoListResult.videoInfos.isEmpty()) {
                                    // Only the first video entry is used, and from its resources
                                    // the last one is taken; for example, with three resources
                                    // index 2 is chosen.
                                    final VideoInfo videoInfo = videoListResult.videoInfos.get(0);
                                    if (videoInfo.videoDto != null && videoInfo.videoDto.canPlay()
                                            && videoInfo.resources != null && !videoInfo.resources.isEmpty()) {
                                        // Use the last resource
                                        final VideoResources videoResources = videoInfo.resources.get(videoInfo.resources.size() - 1);
                                        if (!TextUtils.isEmpty(videoResources.video_url)) {
                                            resolvedUrl = videoResources.video_url;
                                            if (listener != null) {
                                                listener.onSuccess();
                                            }
                                            return;
                                        }
                                    }
                                }
                            }
                        }

                        if (listener != null) {
                            listener.onFailed();
                        }
                    }
                });
            }
        });
    }

    public final void fetchVideoUrlByKey(OnGetWebVideoUrlListener listener) {
        mediaCenterRepository.getVideoInfoByVideoKey(videoKey, new IResultListener() {
            @Override
            public void onResult(int code, Map<String, Object> result) {
                postToMain(new Runnable() {
                    @Override
                    public void run() {
                        if (200 == code) {
                            Object object = result.get("responseData");
                            if (object instanceof String) {

                                // The key lookup parses a single NewVideoDto rather than a list,
                                // so the playable and resource checks apply to it directly.
                                NewVideoDto newVideoDto = JSON.parseObject((String) object, NewVideoDto.class);
                                if (newVideoDto != null && newVideoDto.canPlay()
                                        && newVideoDto.resources != null && !newVideoDto.resources.isEmpty()) {
                                    // Use the last resource
                                    final VideoResources videoResources = newVideoDto.resources.get(newVideoDto.resources.size() - 1);
                                    if (!TextUtils.isEmpty(videoResources.video_url)) {
                                        resolvedUrl = videoResources.video_url;
                                        if (listener != null) {
                                            listener.onSuccess();
                                        }
                                        return;
                                    }
                                }
                            }
                        }

                        if (listener != null) {
                            listener.onFailed();
                        }
                    }
                });
            }
        });
    }

    /**
     * Whether video source is available (videoId or videoKey)
     */
    public final boolean hasVideoSource() {
        // requestAndPlay uses this to decide whether a fetch is possible at all.
        return !TextUtils.isEmpty(videoId) || !TextUtils.isEmpty(videoKey);
    }

    /**
     * Check if the URL is an HTTP/HTTPS URL that should be routed through HttpProxyCacheServer.
     *
     * @param url The URL to check.
     * @return true if the URL needs proxy caching.
     */
    public final boolean isHttpUrl(String url) {
        // The prefix check matches both http and https. An empty or null URL counts as not http,
        // so playUrl passes it to the view unchanged and saveVideo reports a failure for it.
        return !TextUtils.isEmpty(url) && url.startsWith("http");
    }

    /**
     * Launch playback: optionally via the proxy cache server, then hand off to the view.
     *
     * <p>When {@code cacheEnabled} is {@code true}, the proxy server is only engaged for
     * HTTP/HTTPS URLs. Other paths are played directly regardless of the flag.
     */
    public final void playUrl(String url) {
        // Stored before the proxy rewrite below, so the retry and saveVideo work with the origin
        // URL rather than the proxy one.
        this.playUrl = url;
        if (isHttpUrl(url) && cacheEnabled) {
            HttpProxyCacheServer proxyServer = getCacheServer();
            proxyServer.registerCacheListener(this, url);

            // The retry is posted with this presenter as token, so stop() cancels a pending retry;
            // it replays the stored origin URL every 500 ms until the proxy is alive.
            if (!proxyServer.isAlive()) {
                // Proxy server not ready yet; retry shortly.
                mainHandler.postAtTime(new Runnable() {
                    @Override
                    public void run() {
                        playUrl(getPlayUrl());
                    }
                }, this, SystemClock.uptimeMillis() + 500);
                return;
            }
            // The view receives the proxy's URL for playback, while playUrl keeps the origin URL
            // that saveVideo checks with isCached.
            url = proxyServer.getProxyUrl(url);
        }

        view.playVideo(url);
    }

    /**
     * Asynchronously fetch a video URL via MediaCenter, then launch playback.
     * The fetch is attempted only once; later calls show the play error.
     */
    public final void requestAndPlay() {
        // requestingUrl makes this one-shot. onPlayError calls here, so a first play error starts
        // the fetch, while a second error, including one from the fetched URL, ends in the error
        // state instead of fetching again.
        if (!hasVideoSource() || requestingUrl) {
            // Nothing to request, or a fetch was already attempted.
            view.hideLoading();
            view.showPlayError();
            return;
        }
        requestingUrl = true;
        fetchVideoUrl(new OnGetWebVideoUrlListener() {
            @Override
            public void onSuccess() {
                // The fetched URL goes through playUrl, so the proxy routing and the retry apply
                // to it as well.
                playUrl(getResolvedUrl());
            }

            @Override
            public void onFailed() {
                view.hideLoading();
                view.showPlayError();
            }
        });
    }

    public final void saveToGallery(File videoFile) {
        final File file = videoFile;

        int version = Build.VERSION.SDK_INT;
        String[] permissions;
        // API 33 and above request the granular media read permissions; earlier levels request
        // READ_EXTERNAL_STORAGE.
        if (version >= 33) {
            permissions = new String[]{android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO,
                    android.Manifest.permission.READ_MEDIA_AUDIO};
        } else {
            permissions = new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE};
        }

        PermissionUtil.buildPermissionTask(Env.getApplication(), permissions).setRationalStr("You need permission to access file")
                .setTaskOnPermissionGranted(new Runnable() {
                    @Override
                    public void run() {
                        // The copy runs as a background task, and both outcomes are posted back to
                        // the main thread before the view is touched.
                        Coordinator.doBackGroundTask(new BaseMsgRunnable() {
                            @Override
                            public void execute() {
                                try {
                                    LoginSessionHelper.copyToGallery(Env.getApplication(), file);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    postToMain(new Runnable() {
                                        @Override
                                        public void run() {
                                            view.saveFailed();
                                        }
                                    });
                                    return;
                                }

                                postToMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        view.saveSuccess();
                                    }
                                });
                            }
                        });

                    }
                }).setTaskOnPermissionDenied(new Runnable() {
                    // On denial the view receives neither saveSuccess nor saveFailed, and the
                    // loading state is left as it is.
                    @Override
                    public void run() {
                        // Nothing to do when permission is denied
                    }
                }).execute();
    }

    @Nullable
    private String getResolvedUrl() {
        return resolvedUrl;
    }

    private @Nullable
    String getPlayUrl() {
        return playUrl;
    }

    private void postToMain(Runnable r) {
        // Posting at the current uptime with this presenter as token runs r on a coming main-loop
        // pass, while letting removeCallbacksAndMessages(this) in stop() drop it.
        mainHandler.postAtTime(r, this, SystemClock.uptimeMillis());
    }

    private boolean isSaving() {
        return saving;
    }

    /**
     * Returns the value just assigned; the callers here ignore it.
     */
    private boolean setSaving(boolean value) {
        return this.saving = value;
    }

    public static HttpProxyCacheServer getCacheServer() {
        // Created on the first call and shared by every presenter afterwards.
        if (cacheServer == null) {
            cacheServer = createCacheServer(Env.getApplication());
        }
        return cacheServer;
    }

    public static HttpProxyCacheServer createCacheServer(Context context) {
        // Built from the application context, so the static instance holds no Activity reference.
        return new HttpProxyCacheServer.Builder(context.getApplicationContext())
                .build();
    }

    @Override
    public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
        // Only the first callback sets the file. For a temp file, the final file keeps the same
        // directory and takes the temp name with its last nine characters removed.
        if (cachedFile == null) {
            if (!CacheFileUtils.isTempFile(cacheFile)) {
                cachedFile = cacheFile;
            } else {
                String name = cacheFile.getName();
                cachedFile = new File(cacheFile.getParentFile() + File.separator + name.substring(0, name.length() - 9));
            }
        }

        // At 100 percent, a save that saveVideo deferred now runs. The flag is cleared first
        // because saveVideo returns early while it is set.
        if (percentsAvailable == 100) {
            postToMain(new Runnable() {
                @Override
                public void run() {
                    if (isSaving()) {
                        setSaving(false);
                        saveVideo();
                    }
                    view.hideLoading();
                }
            });

        }
    }

    @Override
    public void onPlayError() {
        // A playback failure falls back to fetching a URL by key or id, at most once per
        // presenter.
        requestAndPlay();
    }

    @Override
    public void shareVideo() {
        // Sharing uses only a URL resolved by a fetch, not the constructor's videoUrl, and the
        // fetch started here does not set requestingUrl.
        String cachedUrl = getResolvedUrl();
        if (!TextUtils.isEmpty(cachedUrl)) {
            view.doShare(cachedUrl);
            return;
        }

        view.showLoading();
        fetchVideoUrl(new OnGetWebVideoUrlListener() {
            @Override
            public void onSuccess() {
                view.hideLoading();
                view.doShare(getResolvedUrl());
            }

            @Override
            public void onFailed() {
                view.hideLoading();
                view.shareFailed();
            }
        });
    }

    @Override
    public void saveVideo() {
        if (isSaving()) {
            return;
        }
        // Cached http playback is saved from cachedFile when the proxy reports the URL cached;
        // otherwise the save waits for onCacheAvailable to reach 100 percent. A non-http URL is
        // treated as a local path, while an empty URL, or http with caching off, reports
        // saveFailed.
        if (isHttpUrl(playUrl) && cacheEnabled) {
            HttpProxyCacheServer proxyServer = getCacheServer();
            if (proxyServer.isCached(playUrl)) {
                saveToGallery(cachedFile);
            } else {
                setSaving(true);
                view.showLoading();
            }
        } else {
            if (!TextUtils.isEmpty(playUrl) && !isHttpUrl(playUrl)) {
                saveToGallery(new File(playUrl));
            } else {
                view.saveFailed();
            }
        }
    }

    @Override
    public boolean isSavingVideo() {
        return this.isSaving();
    }

    @Override
    public void cancelSaveVideo() {
        // Clearing the flag stops onCacheAvailable from starting the deferred save when the
        // download completes.
        this.setSaving(false);
        view.hideLoading();
    }

    /**
     * Callback for fetchVideoUrl; on success the URL is read from resolvedUrl, not passed in.
     */
    public interface OnGetWebVideoUrlListener {
        void onSuccess();
        void onFailed();
    }
}
