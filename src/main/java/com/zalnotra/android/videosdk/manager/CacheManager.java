/*
 * Process-wide singleton that keeps three soft-referenced caches for video playback: fetched
 * VideoInfo objects keyed by video id, a pool of preconfigured TaoLiveVideoView instances split
 * into an idle queue and an in-use queue, and a thread pool that downloads the start of remote
 * videos. get() hands out a view and records it as in use. processInUseQueue() later moves that
 * same view instance between the two queues. preLoad() creates the proxy cache server on its first
 * call, then reads a bounded byte range on a background thread and drops the bytes. Because every
 * cached object sits behind a SoftReference, each lookup must cope with a cleared reference.
 */
package com.zalnotra.android.videosdk.manager;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zalnotra.android.videosdk.params.LazVideoViewParams;
import com.zalnotra.android.videosdk.rpc.model.VideoInfo;
import com.zalnotra.android.videosdk.widget.LazVideoView;
import com.microsoft.clarity.bf0.b;
import com.taobao.taobaoavsdk.cache.library.HttpProxyCacheServer;
import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CacheManager {
    /**
     * Entries hold soft references, so a key can stay in the map after its VideoInfo has been
     * collected; getCacheVideoInfo then returns null for it.
     */
    private ConcurrentHashMap<String, SoftReference<VideoInfo>> videoInfoCacheMap = new ConcurrentHashMap<>();
    //缓存的列队
    private Queue<SoftReference<TLVideoViewState>> notUseQueue = new ArrayDeque<>();
    /**
     * Views handed out by get() wait here until processInUseQueue moves them back to notUseQueue
     * with STATE_NOT_USE.
     */
    private Queue<SoftReference<TLVideoViewState>> inUserQueue = new ArrayDeque<>();
    /**
     * Up to 10 threads plus 5 queued tasks: with 15 preloads outstanding, further preloads are
     * discarded.
     */
    ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
            5,
            10,
            5000,
            TimeUnit.MILLISECONDS,
            new ArrayBlockingQueue<Runnable>(5),
            new ThreadPoolExecutor.DiscardPolicy()
    );

    /**
     * Null until the first preLoad call creates it, then reused by every later preload.
     */
    HttpProxyCacheServer httpProxyCacheServer;

    /**
     * Private so the only instance is the one built by InnerModelManager.
     */
    private CacheManager() {

    }

    /**
     * Holder class: sInstance is built when this class is first initialised, which happens on the
     * first getInstance call, and JVM class initialisation makes that creation happen once.
     */
    public static class InnerModelManager {
        private static CacheManager sInstance = new CacheManager();

        private InnerModelManager() {
        }
    }

    public static CacheManager getInstance() {
        return InnerModelManager.sInstance;
    }


    public VideoInfo getCacheVideoInfo(String videoId) {
        SoftReference<VideoInfo> videoInfoSoftReference = videoInfoCacheMap.get(videoId);
        // Null both when the id was never cached and when the garbage collector has cleared the
        // cached VideoInfo.
        return videoInfoSoftReference == null ? null : videoInfoSoftReference.get();
    }

    public void cacheVideoInfo(String videoId, VideoInfo videoInfo) {
        // Replaces any earlier entry for the same id; a null videoId makes ConcurrentHashMap throw
        // NullPointerException.
        videoInfoCacheMap.put(videoId, new SoftReference<>(videoInfo));
    }


    public LazVideoView onViewAttachedToWindow(ViewGroup container, @NonNull LazVideoViewParams params) {
        return null;
    }

    public void onViewDetachedFromWindow(ViewGroup container, @NonNull LazVideoViewParams params) {


    }

    /**
     * Three cases. With both queues empty, it creates two views, leaves one idle and returns the
     * other as in use. If views exist but none is idle, it returns null. Otherwise it takes the
     * oldest idle entry and returns its view.
     */
    public TaoLiveVideoView get(Context context) {
        // Only the very first call, or a call after every entry has been dropped, takes this
        // branch; it pre-creates a spare idle view for the next call.
        if (notUseQueue.isEmpty() && inUserQueue.isEmpty()) {
            TLVideoViewState tlVideoViewState = TLVideoViewState.newState(context);
            notUseQueue.add(new SoftReference<>(tlVideoViewState));
            TLVideoViewState tlVideoViewState1 = TLVideoViewState.newState(context);
            tlVideoViewState1.state = TLVideoViewState.STATE_IN_USING;
            inUserQueue.add(new SoftReference<>(tlVideoViewState1));
            return tlVideoViewState1.taoLiveVideoView;

        } else if (notUseQueue.isEmpty()) {
            return null;
        } else {
            SoftReference<TLVideoViewState> tlVideoViewStateSoftReference = notUseQueue.poll();
            if (tlVideoViewStateSoftReference != null && tlVideoViewStateSoftReference.get() != null) {
                tlVideoViewStateSoftReference.get().state = TLVideoViewState.STATE_IN_USING;
                inUserQueue.offer(tlVideoViewStateSoftReference);
                return tlVideoViewStateSoftReference.get().taoLiveVideoView;
            } else {
                TLVideoViewState tlVideoViewState1 = TLVideoViewState.newState(context);
                tlVideoViewState1.state = TLVideoViewState.STATE_IN_USING;
                inUserQueue.offer(new SoftReference<>(tlVideoViewState1));
                return tlVideoViewState1.taoLiveVideoView;
            }

        }
    }

    public void preLoad(Context context,String urlStr){
        if (httpProxyCacheServer == null){
            // Created lazily because a Context is needed; the same server is then reused for every
            // later URL.
            httpProxyCacheServer = b.c(context);
        }
        threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                InputStream inputStream = null;
                final int DEFAULT_TIMEOUT = 5000;
                try {
                    // The connection goes to whatever URL httpProxyCacheServer.k returns for
                    // urlStr, not to urlStr itself.
                    URL url = new URL(httpProxyCacheServer.k(urlStr));
                    URLConnection connection = url.openConnection();
                    // 1024 * 200 = 204800, so the header reads "bytes=0-204799" and asks for the
                    // first 200 KiB.
                    int totalSize = 1024 * 200;
                    //请求预加载数据
                    connection.setRequestProperty("Range",
                            "bytes=" + 0 + "-" + (totalSize - 1));
                    connection.setConnectTimeout(DEFAULT_TIMEOUT);
                    connection.setRequestProperty("User-Agent",
                            "appVersion/99.99.99;appID/com.zalnotra.android.dev;systemVersion/24;systemName/Android");
                    connection.setUseCaches(false);
                    connection.connect();
                    inputStream = connection.getInputStream();
                    int readBytes;
                    int bytes = 0;
                    byte[] buffer = new byte[1024];
                    while ((readBytes = inputStream.read(buffer)) != -1) {
                        bytes += readBytes;
                        Log.d("cacheTest","runnable 1: "+ bytes);
                        // Reading stops once at least 102400 bytes (100 KiB) have arrived; with
                        // full 1024-byte reads that is after the 100th read, so at most half of
                        // the requested range is read.
                        if (bytes >= 102400) {
                            //请求超过限制，停止下载
                            inputStream.close();
                            break;
                        }
                    }
                    inputStream.close();


                } catch (IOException e) {
                    e.printStackTrace();
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ioException) {
                            ioException.printStackTrace();
                        }
                    }
                }
            }
        });
    }
    public void release() {

    }

    /**
     * Finds the entry by identity (==) on the view, moves only the first match and returns. Any
     * other targetState, such as STATE_HAS_LOAD_DATA, does nothing. Entries whose view was
     * collected are skipped and stay where they are.
     */
    public void processInUseQueue( TaoLiveVideoView mVideoView,int targetState){
        if (targetState == TLVideoViewState.STATE_NOT_USE){
            Iterator<SoftReference<TLVideoViewState>> iterator = inUserQueue.iterator();
            while ((iterator).hasNext()){
                SoftReference<TLVideoViewState> next = iterator.next();
                if (next != null && next.get() != null && next.get().taoLiveVideoView == mVideoView) {
                    next.get().state = targetState;
                    iterator.remove();
                    notUseQueue.offer(next);
                    return;
                }
            }
        }else if (targetState == TLVideoViewState.STATE_IN_USING){
            for (SoftReference<TLVideoViewState> next : notUseQueue) {
                if (next != null && next.get() != null && next.get().taoLiveVideoView == mVideoView) {
                    next.get().state = targetState;
                    // The return right after this removal keeps the for-each iterator from
                    // advancing over a queue it did not modify itself.
                    notUseQueue.remove(next);
                    inUserQueue.offer(next);
                    return;
                }
            }
        }
    }

    private void updateList(List<String> urls) {

    }

    private void addList(List<String> urls) {

    }

    private void removeUrl(String url) {

    }

    public static class TLVideoViewState {
        public static final int STATE_NOT_USE = 0;
        public static final int STATE_IN_USING = 1;
        public static final int STATE_HAS_LOAD_DATA = 2;

        public TaoLiveVideoView taoLiveVideoView;
        public int state;

        /**
         * Each call builds a new view with a fresh configuration and starts it as STATE_NOT_USE;
         * callers set STATE_IN_USING themselves when they hand it out.
         */
        private static TLVideoViewState newState(Context context) {
            TLVideoViewState entity = new TLVideoViewState();
            TaoLiveVideoView taoLiveVideoView = new TaoLiveVideoView(context);
            entity.taoLiveVideoView = taoLiveVideoView;
            taoLiveVideoView.initConfig(setupTaoLiveVideoViewConfig());
            entity.state = STATE_NOT_USE;
            return entity;
        }
        /**
         * Returns a new config object on each call with fixed values; only f_5 depends on the
         * platform, being 0 below API level 23 (Android M) and 1 from there on.
         */
        private static com.microsoft.clarity.if0.b setupTaoLiveVideoViewConfig() {
            com.microsoft.clarity.if0.b config = new com.microsoft.clarity.if0.b("TBVideo");
            config.b_4 = 2;
            config.d_5 = 0;
            config.a_5 = 3;
            config.c_5 = 2;
            config.c_4 = true;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                config.f_5 = 0;
            } else {
                config.f_5 = 1;
            }
            config.g_4 = 0;
            config.b_5 = false;
            config.a_6 = true;
            return config;
        }
    }


}
