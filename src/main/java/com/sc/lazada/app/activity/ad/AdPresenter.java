/*
 * Fetches splash ads from the network, caches them on disk, and later reads that cache back to
 * choose what the view shows. A network success serializes the list under cacheDir and downloads
 * the file of each type "1" entry that has a srcUrl. dispatchCachedAds reads the cache on a
 * background task named "ad" and, depending on adType, prepares image or text ads; image results
 * reach IAdView.showAd through AppContextHolder.post. Ads are shown only from whatever the cache
 * held when it was read, never straight from a response. cacheDir and cacheFile are set in the
 * constructor, before any load method can run.
 */
package com.sc.lazada.app.activity.ad;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import com.global.seller.center.middleware.core.utils.FileRootUtils;
import com.global.seller.center.middleware.kit.utils.FileNameUtils;
import com.global.seller.center.middleware.kit.utils.ObjectUtils;
import com.global.seller.center.middleware.kit.utils.StringCompareUtils;
import com.global.seller.center.middleware.net.mtop.OnLazadaMtopCallback;
import com.global.seller.center.middleware.ui.view.widget.IModel;

import download.FileDownloader;

import environment.AppContextHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tasks.BackgroundTasks;

public class AdPresenter implements IAdPresenter, OnLazadaMtopCallback {

    public IModel model;
    public IAdView view;
    public String cacheDir;
    public String cacheFile;
    /**
     * "1" selects image ads and "2" selects text ads. With any other value, a cached list leads to
     * no call on the view at all.
     */
    public String adType = "1";

    public AdPresenter(IAdView view) {
        this.view = view;
        this.model = new AdModel(this);
        initCacheDir();
    }

    @Override
    public void loadAdInBackground(){
        // Only fetches and caches; this method shows nothing by itself.
        if (model != null) {
            model.loadData(false);
        }
    }

    @Override
    public void loadData(String type) {
        // Stores the type, then calls loadData(boolean), which only reads the cache and sends no
        // network request.
        this.adType = type;
        loadData(false);
    }

    @Override
    public void loadLoacalAndNet() {
        // The cache read runs on a background task while the request starts at once. The two are
        // not ordered, so what is shown comes from the cache as it stood before this fetch
        // finishes.
        BackgroundTasks.execute(new Runnable() {
            @Override
            public void run() {
                dispatchCachedAds();
            }
        },"ad");
        if (model != null) {
            model.loadData(true);
        }
    }

    @Override
    public void loadData(boolean backgroundThread) {
        // backgroundThread is ignored; the cache is always read on the "ad" background task.
        BackgroundTasks.execute(new Runnable() {
            @Override
            public void run() {
                dispatchCachedAds();
            }
        },"ad");
    }

    public final void dispatchCachedAds() {
        // Any result that is not a List, including null, is reported as no ad.
        Object object = ObjectUtils.readObject(cacheFile);

        if (object instanceof List) {
            // The cast relies on the cache holding the list that onResponseSuccess wrote.
            ArrayList<AdEntity> list = (ArrayList<AdEntity>) object;
            if (StringCompareUtils.isEqual(adType, "1")) {
                prepareImageAds(list);
            } else if (StringCompareUtils.isEqual(adType, "2")) {
                prepareTextAds(list);
            }
        } else {
            notifyNoAd();
        }
    }

    @Override
    public void onResponseSuccess(Object obj) {
        if (obj instanceof List) {
            final List<AdEntity> list = (ArrayList<AdEntity>) obj;
            BackgroundTasks.execute(new Runnable() {
                @Override
                public void run() {
                    // The whole list is cached before any download, so a later read can list
                    // images whose files are not on disk yet.
                    ObjectUtils.writeObject(cacheDir,"ad",list);
                    int count = list.size();
                    for (int i = 0; i < count; i++) {
                        AdEntity entity = list.get(i);
                        if (TextUtils.isEmpty(entity.srcUrl)) {
                            continue;
                        }
                        String type = entity.type;
                        // Only type "1" entries get their file downloaded.
                        if (StringCompareUtils.isEqual(type,"1")) {// just download for 1
                            String fileName = FileNameUtils.getFileName(entity.srcUrl);
                            // The local name comes from the URL's file name. An existing file is
                            // reused without fetching again, so new content under the same name is
                            // not picked up.
                            String filePath = cacheDir + fileName;
                            File file = new File(filePath);
                            if (file.exists()) {
                                continue;
                            }
                            try {
                                FileDownloader.download(entity.srcUrl, filePath);
                            }catch (Exception e) {
                                // A partial file is deleted right away.
                                if (file.exists()) {
                                    file.delete();
                                }
                            }
                        }
                    }
                }
            },"ad");
        }
    }

    @Override
    public void onResponseFailure(String errCode, String errMsg) {

    }

    @Override
    public void setMtopApi(String mtopApi) {

    }

    @Override
    public void setMtopParams(String mtopParams) {

    }


    /**
     * choose an ad to show and not expired
     */
    public final void prepareImageAds(final List<AdEntity> list) {
        // Keeps type "1" entries that have not expired and points each one's localPath at the
        // downloaded file. endDate is compared in seconds: with endDate "100", any current time
        // past 100 s skips the entry. A non-numeric or empty endDate makes Long.valueOf throw; the
        // exception is swallowed, so that entry is kept.
        final List<AdEntity> localAdList = new ArrayList<>();final int count = list.size();

        for (int i = 0; i < count; i++) {
            AdEntity entity = list.get(i);
            if ("1".equals(entity.type)) {
                final String fileName = FileNameUtils.getFileName(entity.srcUrl);
                entity.localPath = cacheDir + fileName;
                try {
                    long date = Long.valueOf(entity.endDate);
                    if (System.currentTimeMillis() / 1000 > date) {
                        continue;
                    }
                } catch (Exception e) {
                }
                localAdList.add(entity);
            }
        }
        if (localAdList.size() > 0) {
            final List<Bitmap> bitmaps = new ArrayList<>();
            // Decodes on the calling background thread. Because adType is "1" on this path, the
            // loop stops after the first bitmap, so three kept ads yield one bitmap and three
            // entities. decodeFile returns null for a missing file, and that null is still added.
            for (int i = 0; i < localAdList.size(); i++) {
                Bitmap bitmap = BitmapFactory.decodeFile(localAdList.get(i).localPath);
                bitmaps.add(bitmap);
                if (StringCompareUtils.isEqual(adType,"1")) {
                    break;
                }
            }
            AppContextHolder.post(new Runnable() {
                @Override
                public void run() {
                    notifyShowAd(bitmaps,localAdList);
                }
            });
        } else {
            // An empty selection reaches the view as showAd(null, null), the same as notifyNoAd.
            AppContextHolder.post(new Runnable() {
                @Override
                public void run() {
                    notifyShowAd(null,null);
                }
            });
        }

    }

    public final void prepareTextAds(final List<AdEntity> list) {
        final List<String> localAdList = new ArrayList<>();final int count = list.size();

        for (int i = 0; i < count; i++) {
            final AdEntity entity = list.get(i);
            if ("2".equals(entity.type)) {
                final String fileName = FileNameUtils.getFileName(entity.srcUrl);
                // localPath uses the same cacheDir plus URL-file-name rule as the image path.
                entity.localPath = cacheDir + fileName;
                localAdList.add(cacheDir + fileName);
            }
        }
        if (localAdList.size() > 0) {
            AppContextHolder.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        } else {
            AppContextHolder.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    public final void initCacheDir() {
        // Runs only while cacheDir is empty. For a root "/r" it yields "/r/Download/ad/" and the
        // cache file "/r/Download/ad/ad". The trailing slash matters because file names are
        // appended directly to cacheDir.
        if (TextUtils.isEmpty(cacheDir)) {
            String rootPath =  FileRootUtils.getRootDir();
            cacheDir = rootPath + "/" + Environment.DIRECTORY_DOWNLOADS + "/ad/";
            cacheFile = cacheDir + "ad";
        }
    }

    public final void notifyNoAd(){
        // Posted rather than called directly, because dispatchCachedAds runs on a background task.
        AppContextHolder.post(new Runnable() {
            @Override
            public void run() {
                notifyShowAd(null, null);
            }
        });
    }

    public final void notifyShowAd(List<Bitmap> bitmap,List<AdEntity> entities) {
        if (view != null) {
            view.showAd(bitmap,entities);
        }
    }
}
