/*
 * Loads a Lottie animation from a URL into this view, choosing the path by whether the URL ends in
 * "zip" (JSON plus images) or not (a single JSON file). Each load tries the memory cache on the
 * calling thread, then the disk cache inside a TaskExecutor task, then the network loader, and
 * posts any result back through TaskExecutor.postUI before it is played. Network results are
 * written into both caches under the current mUrl so later calls hit earlier tiers. The caches and
 * loader start as null, so setDefaultCacheAndLoader or the three setters must be called before
 * setLottieUrl for anything to load.
 */
package com.zalnotra.android.lottie;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.zalnotra.android.lottie.diskcache.LazLottieDiskCacheImpl;
import com.zalnotra.android.lottie.memcache.LazLottieMemCacheImpl;
import com.zalnotra.android.lottie.network.ILazHttpLoader;
import com.zalnotra.android.lottie.network.LazNetworkLoaderImpl;
import com.zalnotra.android.lottie.network.LazResponseData;
import com.zalnotra.android.lottie.util.LazLottieUtil;
import com.zalnotra.android.threadpool.TaskExecutor;
import com.zalnotra.android.utils.LLog;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieImageAsset;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class LazLottieAnimationView extends LottieAnimationView {
    private static final String TAG = "LazLottieAnimationView";
    /**
     * Integer.MIN_VALUE marks "no error image set"; the network error path only shows an image
     * when this was changed.
     */
    private int errorImageResId = Integer.MIN_VALUE;
    /**
     * Key for both caches and the check that drops stale network responses; it is replaced on
     * every accepted setLottieUrl call.
     */
    private String mUrl;
    private ILazLottieMemCache mLottieMemCache;
    private ILazLottieDiskCache mLottieDiskCache;
    private ILazNetworkLoader mLottieHttpLoader;
    /**
     * Records which branch the last URL took; it is read only in log lines.
     */
    private boolean mContainImage = false;
    /**
     * Starts true and turns false after a network error, which lets setLottieUrl reload a URL
     * equal to the last one.
     */
    private boolean mNetworkSuccess = true;

    public LazLottieAnimationView(Context context) {
        super(context);
    }

    public LazLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LazLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Together with autoPlay, this resumes playback when a view that was animating is detached and
     * later reattached.
     */
    protected boolean wasAnimatingWhenDetached = false;
    protected boolean autoPlay = false;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        LLog.i("LazLottieInfo", "play animation when attach : " + autoPlay + ", " + wasAnimatingWhenDetached);
        // Both flags are needed: autoPlay alone does not start an idle view on attach, and the
        // flag is cleared afterwards so a second attach does not replay.
        if (autoPlay && wasAnimatingWhenDetached) {
            playAnimation();
        }
        wasAnimatingWhenDetached = false;
    }

    @Override
    public void onDetachedFromWindow() {
        // The check runs before super.onDetachedFromWindow, so it sees the animation state before
        // detaching.
        if (isAnimating()) {
            wasAnimatingWhenDetached = true;
        }
        LLog.i("LazLottieInfo", "cancel animation when detach: " + wasAnimatingWhenDetached);
        super.onDetachedFromWindow();
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void release() {
        if (isAnimating()) {
            cancelAnimation();
        }
    }

    public void setErrorImageResId(int errorImageResId) {
        this.errorImageResId = errorImageResId;
    }

    /**
     * 设置lottie内存缓存
     *
     * @param memCache
     */
    public void setLottieMemCache(ILazLottieMemCache memCache) {
        mLottieMemCache = memCache;
    }

    /**
     * <p>
     * 设置lottie磁盘缓存
     * </p>
     *
     * @param diskCache
     */
    public void setLottieDiskCache(ILazLottieDiskCache diskCache) {
        mLottieDiskCache = diskCache;
    }

    /**
     * 设置lottie网络请求加载器
     *
     * @param loader
     */
    public void setNetworkLoader(ILazNetworkLoader loader) {
        mLottieHttpLoader = loader;
    }

    /**
     * 设置默认的缓存和加载器
     */
    public void setDefaultCacheAndLoader() {
        // Each part is created only when still null, so a cache or loader set earlier through a
        // setter is kept.
        if (mLottieMemCache == null) {
            mLottieMemCache = new LazLottieMemCacheImpl();
            mLottieMemCache.build();
        }

        if (mLottieDiskCache == null) {
            mLottieDiskCache = new LazLottieDiskCacheImpl();
            // The disk cache is built with these arguments exactly as written here.
            mLottieDiskCache.build("", 0L);
        }

        if (mLottieHttpLoader == null) {
            mLottieHttpLoader = new LazNetworkLoaderImpl();
        }
    }

    /**
     * 启动动画
     *
     * @param url
     */
    public void setLottieUrl(String url) {
        setLottieUrl(url, false);
    }

    public void setPlaceHoldImageResId(int resId) {
        // Skipped while animating so a placeholder never replaces a playing animation; this also
        // applies to the error image.
        if (isAnimating()) {
            return;
        }
        setImageResource(resId);
    }

    /**
     * 启动动画
     *
     * @param url
     * @param preferNet 为true时即使url与上次相同也重新加载，默认为false
     */
    public void setLottieUrl(String url, boolean preferNet) {
        // Null or empty URLs are ignored, leaving the current animation and mUrl unchanged.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The same URL is skipped only if preferNet is false and the last network request did not
        // fail; after an error, repeating the URL triggers a reload.
        if (!preferNet && mNetworkSuccess) {
            if (TextUtils.equals(mUrl, url)) {
                LLog.i("LazLottieInfo", "lottie url is the same as last");
                return;
            }
        }

        mUrl = url;

        if (isContainsImage(url)) {
            mContainImage = true;
            fetchZipContainsImages();
        } else {
            mContainImage = false;
            fetchSingleJson();
        }
    }

    /**
     * 是否包含图片(以zip结尾)
     *
     * @param url
     * @return
     */
    private boolean isContainsImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // True when the last "zip" sits at the very end, e.g. "a/b.zip" has length 7 and
        // lastIndexOf returns 4, which equals 7 - 3.
        return url.lastIndexOf("zip") == url.length() - 3;
    }

    /**
     * 获取单个json文件，先从内存中获取，没有再次从磁盘中获取，最后从网络获取
     */
    private void fetchSingleJson() {

        // 首先从内存中获取
        if (null != mLottieMemCache) {
            // A memory hit plays at once, without starting a task.
            LazLottieDataEntity entity = mLottieMemCache.get(mUrl);
            if (null != entity) {
                LLog.i("LazLottieInfo", "fetch single lottie in memory");
                setAndPlayAnimation(entity.getComposition());
                return;
            }
        }

        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // 其次从磁盘中获取
                if (null != mLottieDiskCache) {
                    byte[] data = mLottieDiskCache.get(mUrl);
                    // transferToComposition returns null for a missing entry, an empty string or
                    // unparsable JSON, and each of these falls through to the network.
                    final LottieComposition composition = transferToComposition(data);
                    if (null != composition) {
                        LLog.i("LazLottieInfo", "fetch single lottie in disk");
                        TaskExecutor.postUI(new Runnable() {
                            @Override
                            public void run() {
                                setAndPlayAnimation(composition);
                            }
                        });
                        // Returning here keeps the network fetch from also running after a disk
                        // hit.
                        return;
                    }
                }

                // 最后从网络获取
                fetchFromNet(mUrl);
            }
        });
    }

    /**
     * 设置lottie，播放动画
     *
     * @param composition
     */
    private void setAndPlayAnimation(LottieComposition composition) {
        if (null == composition) {
            LLog.e("LazLottieInfo", "lottie composition is invalid");
            return;
        }
        setComposition(composition);
        playAnimation();
    }

    /**
     * 从网络获取
     *
     * @param request
     */
    private void fetchFromNet(final String request) {
        // build() must return a non-null loader; it is called again below to issue the request.
        if (null == mLottieHttpLoader || null == mLottieHttpLoader.build()) {
            LLog.e("LazLottieInfo", "current lottie network loader is null");
            return;
        }
        final long fetchStartTime = System.currentTimeMillis();
        // 请求网络
        mLottieHttpLoader.build().load(request, null, new ILazHttpLoader.FinishCallback() {

            @Override
            public void onFinished(LazResponseData response) {
                long fetchTime = (System.currentTimeMillis() - fetchStartTime);
                LLog.i("LazLottieInfo", "fetch data from net success and cost: " + fetchTime
                        + ", contain Image is " + mContainImage);
                if (null == response) {
                    LLog.e("LazLottieInfo", "fetch data from net success but data is null ");
                    return;
                }
                try {
                    // Responses for a URL that has since been replaced by setLottieUrl are
                    // discarded, so a slow earlier request cannot override a newer animation.
                    if (!TextUtils.equals(request, mUrl)) {
                        LLog.i("LazLottieInfo", "lottie url changed, drop response of " + request);
                        return;
                    }
                    // The branch is chosen from the request URL, not from mContainImage, so it
                    // matches the URL that was actually fetched.
                    if (!isContainsImage(request)) {
                        final LazLottieDataEntity entity = parseJsonFromNet(response);
                        if (null != entity) {
                            TaskExecutor.postUI(new Runnable() {
                                @Override
                                public void run() {
                                    setAndPlayAnimation(entity.getComposition());
                                    // mNetworkSuccess is only set back to true once a parsed
                                    // result reaches the UI-posted task; a response that fails to
                                    // parse leaves it unchanged.
                                    mNetworkSuccess = true;
                                }
                            });
                        }
                    } else {
                        final LazLottieDataEntity entity = parseZipFromNet(response);
                        if (null != entity) {
                            TaskExecutor.postUI(new Runnable() {
                                @Override
                                public void run() {
                                    playAnimationWithImages(entity);
                                    mNetworkSuccess = true;
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    LLog.w("LazLottieInfo", "Lottie parse occurs error: " + e.getMessage());
                } finally {
                    // release runs on every path after the null check, including the stale-URL
                    // return and parse exceptions.
                    response.release();
                }
            }

            @Override
            public void onError(Exception e) {
                long fetchTime = (System.currentTimeMillis() - fetchStartTime);
                LLog.e("LazLottieInfo", "fetch data from net error: " + e
                        + ", and cost: " + fetchTime + ", contain Image: " + mContainImage);
                // 网络加载失败添加默认图片
                TaskExecutor.postUI(new Runnable() {
                    @Override
                    public void run() {
                        // Setting this false lets a retry with the same URL get past the duplicate
                        // check in setLottieUrl.
                        mNetworkSuccess = false;
                        if (errorImageResId != Integer.MIN_VALUE) {
                            setPlaceHoldImageResId(errorImageResId);
                        }
                    }
                });
            }
        });
    }

    /**
     * 从网络获取json
     *
     * @param data
     * @return
     * @throws IOException
     */
    private LazLottieDataEntity parseJsonFromNet(LazResponseData data) throws IOException {
        String jsonData = null;

        if (null != data.inputStream) {
            InputStreamReader inputStreamReader
                    = new InputStreamReader(data.inputStream, "utf-8");
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String str ;
            StringBuffer sb = new StringBuffer("");
            // Lines are appended without separators, so the JSON text loses its line breaks. It
            // still parses because JSON does not depend on them.
            while ((str = bufferedReader.readLine()) != null) {
                sb.append(str);
            }
            jsonData = sb.toString();
        }

        LazLottieDataEntity entity = null;
        if (null != jsonData) {
            LottieComposition composition = LottieComposition.Factory.fromJsonSync(jsonData);
            if (null != composition) {
                entity = new LazLottieDataEntity(composition);
                // Size is rounded up to whole KB plus one, e.g. 2048 characters gives 2048 / 1024
                // + 1 = 3.
                entity.setJsonSizeKB(jsonData.length() / 1024 + 1);
                // 缓存
                if (null != mLottieMemCache) {
                    mLottieMemCache.put(mUrl, entity);
                }
                if (null != mLottieDiskCache) {
                    // The disk copy is the raw JSON text, which transferToComposition turns back
                    // into a composition on a later disk hit.
                    mLottieDiskCache.put(mUrl, jsonData.getBytes());
                }
            }
        }

        return entity;
    }

    /**
     * 从网络获取zip文件
     *
     * @param data
     * @return
     * @throws IOException
     */
    private LazLottieDataEntity parseZipFromNet(LazResponseData data) throws IOException {
        ZipInputStream inputStream = null;
        try {
            LazLottieDataEntity entity = null;
            if (null != data.inputStream) {
                // The whole body is read into memory so the same bytes can be parsed now and
                // stored on disk for fetchZipContainsImages to parse again.
                byte[] byteData = LazLottieUtil.convertInputStream2Bytes(data.inputStream);
                if (null == byteData) {
                    LLog.e("LazLottieInfo", "should not happen server input data is null");
                    return null;
                }
                ByteArrayInputStream is = new ByteArrayInputStream(byteData);
                entity = new LazLottieDataEntity();
                inputStream = new ZipInputStream(is);
                parseLottieFromInputStream(entity, inputStream);
                // A zip without a parsable root data.json is neither cached nor returned.
                if (null == entity.getComposition()) {
                    LLog.e("LazLottieInfo", "lottie zip contains no valid data.json");
                    return null;
                }
                if (null != mLottieMemCache) {
                    mLottieMemCache.put(mUrl, entity);
                }
                if (null != mLottieDiskCache) {
                    mLottieDiskCache.put(mUrl, byteData);
                }
            }
            return entity;
        } catch (Throwable e) {
            LLog.e(TAG, "parse Zip from net error:", e);
        } finally {
            if (null != inputStream) {
                inputStream.close();
            }
        }

        return null;
    }

    /**
     * 从zip中解析lottie
     * @param entity
     * @param inputStream
     * @throws IOException
     */
    private void parseLottieFromInputStream(LazLottieDataEntity entity, ZipInputStream inputStream) throws IOException {
        // Only the first directory entry sets the root. Files listed before it are skipped, and
        // both data.json and images are looked up relative to it.
        ZipEntry mZipEntry;
        String zipRootName = null;
        while ((mZipEntry = inputStream.getNextEntry()) != null) {
            // 判断zip包中的第一层文件夹，一般称之为根目录
            if (mZipEntry.isDirectory()) {
                if (TextUtils.isEmpty(zipRootName)) {
                    zipRootName = mZipEntry.getName();
                }
                continue;
            }

            if (TextUtils.isEmpty(zipRootName)) {
                continue;
            }

            // data.json文件
            String jsonFile = zipRootName + "data.json";
            // For a root "anim/", only "anim/data.json" is accepted; a data.json in another folder
            // is ignored.
            if (TextUtils.equals(jsonFile, mZipEntry.getName())) {
                StringBuffer sb = new StringBuffer();
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "utf-8");
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String str;
                while ((str = bufferedReader.readLine()) != null) {
                    sb.append(str);
                }
                entity.setJsonSizeKB(sb.toString().length() / 1024 + 1);
                LottieComposition composition
                        = LottieComposition.Factory.fromJsonSync(sb.toString());
                entity.setComposition(composition);
                // The reader stops at the end of the current zip entry, and the loop then moves on
                // to the next entry.
                continue;
            }

            // 资源文件
            String imageFile = zipRootName + "images" + File.separator;
            // Images are keyed by the name after the last separator, e.g. "anim/images/img_0.png"
            // is stored as "img_0.png", matching the file names that fetchBitmap looks up.
            if (mZipEntry.getName().contains(imageFile)) {
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, new BitmapFactory.Options());
                int index = mZipEntry.getName().lastIndexOf(File.separator);
                entity.addBitmap(mZipEntry.getName().substring(index + 1), bitmap);
            }
        }
    }

    /**
     * 播放加载动画
     *
     * @param lazLottieDataEntity
     */
    private void playAnimationWithImages(final LazLottieDataEntity lazLottieDataEntity) {
        if (null == lazLottieDataEntity) {
            LLog.e("LazLottieInfo", "lottie data entity is invalid");
            return;
        }

        // 替换资源文件
        setImageAssetDelegate(new ImageAssetDelegate() {
            @Override
            public Bitmap fetchBitmap(LottieImageAsset asset) {
                Bitmap bitmap = lazLottieDataEntity.getBitmap(asset.getFileName());
                if (null == bitmap) {
                    LLog.w("LazLottieInfo", "$$ImageAssetDelegate :" + asset.getFileName() + " is null");
                    return null;
                }

                // 返回bitmap的可变副本
                Bitmap displayBitmap
                        = bitmap.copy(bitmap.getConfig(), true);

                return displayBitmap;
            }
        });

        // set composition
        setAndPlayAnimation(lazLottieDataEntity.getComposition());
    }

    /**
     * 获取zip中复合资源文件，先从内存中获取，没有再次从磁盘中获取，最后从网络获取
     */
    private void fetchZipContainsImages() {
        // 首先从内存中获取
        if (null != mLottieMemCache) {
            LazLottieDataEntity entity = mLottieMemCache.get(mUrl);
            if (null != entity) {
                // 替换资源文件
                LLog.i("LazLottieInfo", "fetch lottie with images in memory");
                playAnimationWithImages(entity);
                return;
            }
        }

        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (null != mLottieDiskCache) {
                    byte[] data = mLottieDiskCache.get(mUrl);
                    // A missing disk entry, or a parse failure below, goes to the network.
                    if (data == null) {
                        LLog.i("LazLottieInfo", "fetch lottie with images from disk is null and fetch from net directly");
                        // 请求网络
                        fetchFromNet(mUrl);
                        return;
                    }
                    // A disk entry is parsed into a fresh entity each time and is not put back
                    // into the memory cache.
                    final LazLottieDataEntity entity = new LazLottieDataEntity();
                    InputStream is = new ByteArrayInputStream(data);
                    ZipInputStream zipInputStream = null;
                    try {
                        zipInputStream = new ZipInputStream(is);
                        parseLottieFromInputStream(entity, zipInputStream);
                    } catch (Throwable e) {
                        Log.w("LazLottieInfo", "parse lottie with images from disk error: " + e.getMessage());
                        fetchFromNet(mUrl);
                        return;
                    } finally {
                        if (zipInputStream != null) {
                            try {
                                zipInputStream.close();
                            } catch (IOException e) {
                                Log.w("LazLottieInfo", "input stream close error: " + e.getMessage());
                            }
                        }
                    }

                    LLog.i("LazLottieInfo", "fetch lottie with images in disk");
                    // 替换资源文件
                    TaskExecutor.postUI(new Runnable() {
                        @Override
                        public void run() {
                            // An entity whose zip had no data.json still reaches here;
                            // setAndPlayAnimation then logs its null composition and plays
                            // nothing.
                            playAnimationWithImages(entity);
                        }
                    });
                } else {
                    // 请求网络
                    fetchFromNet(mUrl);
                }
            }
        });
    }

    /**
     * <p>
     * 将data转换成LottieComposition
     * </p>
     *
     * @param data
     * @return
     */
    private LottieComposition transferToComposition(byte[] data) {
        // Null, empty text and parse exceptions all return null, which callers treat as a cache
        // miss.
        if (null == data) {
            LLog.w("LazLottieInfo", "cache data is null");
            return null;
        }
        try {
            String jsonStr = new String(data, "utf-8");
            if (!TextUtils.isEmpty(jsonStr)) {
                return LottieComposition.Factory.fromJsonSync(jsonStr);
            }
        } catch (Exception e) {
            LLog.e("LazLottieInfo", "parse data from disk occurs error: " + e);
        }
        return null;
    }
}
