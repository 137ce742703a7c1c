package com.zalnotra.android.videoproduction.tixel.spielplatz;

import android.content.Context;
import android.graphics.Bitmap;

import io.reactivex.Single;
import com.zalnotra.android.videoproduction.tixel.dlc.DefaultCacheStorage;
import com.zalnotra.android.videoproduction.tixel.dlc.DefaultDownloadableContentCache;
import com.zalnotra.android.videoproduction.tixel.dlc.DownloadableContentCatalog;
import com.zalnotra.android.videoproduction.tixel.dlc.DownloadableContentService;
import com.zalnotra.android.videoproduction.tixel.dlc.data.ContentCategory;
import com.zalnotra.android.videoproduction.tixel.dlc.data.ContentDetail;
import com.zalnotra.android.videoproduction.tixel.dlc.data.ContentMetadata;
import com.zalnotra.android.videoproduction.tixel.dlc.data.CoverContentMetadata;
import com.zalnotra.android.videoproduction.tixel.dlc.data.MusicCategory;
import com.zalnotra.android.videoproduction.tixel.dlc.data.MusicDetail;
import com.zalnotra.android.videoproduction.tixel.dlc.data.MusicMetadata;

import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.List;

/** What the playground screens are made of. */
public class Bootstrap {

    /**
     * The sticker, filter and music catalog, cached in the app's cache folders. The content server
     * is not named in the program (no API of it is known), so each of its requests fails: the
     * catalog shows its directories and nothing in them.
     */
    public static DownloadableContentCatalog newDownloadableContentCatalog(Context context) {
        File[] cacheDirs = {new File(context.getCacheDir(), "dlc")};
        return new DownloadableContentCatalog(new NoContentServer(),
                new DefaultDownloadableContentCache(new DefaultCacheStorage(cacheDirs)));
    }

    private static class NoContentServer implements DownloadableContentService {

        private static <T> Single<T> none() {
            return Single.error(new IOException("no content server"));
        }

        @Override
        public Single<List<ContentMetadata>> getContentMetadataList(long categoryId, int pageCount, long orderNum) {
            return none();
        }

        @Override
        public Single<ContentCategory[]> getCategoryList(int type, int channelCode, int version) {
            return none();
        }

        @Override
        public Single<ContentDetail> getContentDetail(String tid) {
            return none();
        }

        @Override
        public Single<MusicDetail> getMusicDetail(String musicId, int type) {
            return none();
        }

        @Override
        public Single<SoftReference<Bitmap>> getBitmapRef(String url, int size) {
            return none();
        }

        @Override
        public Single<CoverContentMetadata[]> getCoverContentList(String userId, long categoryId) {
            return none();
        }

        @Override
        public Single<ContentMetadata[]> getContentMetadataList(int pageIndex, int pageSize, int version, String countryCode) {
            return none();
        }

        @Override
        public Single<MusicCategory[]> getMusicCategoryList(int channelCode) {
            return none();
        }

        @Override
        public Single<MusicMetadata[]> getMusicMetadataList(int channelCode, int tag) {
            return none();
        }
    }
}
