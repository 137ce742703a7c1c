/*
 * Declares the asynchronous calls that the downloadable-content nodes use to fetch category lists,
 * metadata lists, item details and images. Each call returns an RxJava Single, which emits one
 * result or an error. In the shown nodes, directories call the music list methods. Item nodes call
 * getContentDetail or getMusicDetail to resolve a download URL before caching. The two
 * getContentMetadataList overloads page differently: one takes a category id, count and order
 * number and emits a List, and the other takes a page index, page size, version and country and
 * emits an array.
 */
package com.zalnotra.android.videoproduction.tixel.dlc;

import android.graphics.Bitmap;

import com.zalnotra.android.videoproduction.tixel.dlc.data.ContentCategory;
import com.zalnotra.android.videoproduction.tixel.dlc.data.ContentDetail;
import com.zalnotra.android.videoproduction.tixel.dlc.data.ContentMetadata;
import com.zalnotra.android.videoproduction.tixel.dlc.data.CoverContentMetadata;
import com.zalnotra.android.videoproduction.tixel.dlc.data.MusicCategory;
import com.zalnotra.android.videoproduction.tixel.dlc.data.MusicDetail;
import com.zalnotra.android.videoproduction.tixel.dlc.data.MusicMetadata;
import io.reactivex.Single;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * 提供可下载内容的元数据的服务
 */
public interface DownloadableContentService {

    /**
     * Sticker version levels 1 through 3, declared as interface constants so that implementations
     * and callers can use them without qualification.
     */
    int STICKER_VERSION_1 = 1;
    int STICKER_VERSION_2 = 2;
    int STICKER_VERSION_3 = 3;
    //  获取STICKER categoryId下的内容列表
    Single<List<ContentMetadata>> getContentMetadataList(long categoryId, int pageCount, long orderNum);

    // 获取内容类别列表
    Single<ContentCategory[]> getCategoryList(int type, int channelCode, int version);

    // 获取指定tid的内容详细数据
    Single<ContentDetail> getContentDetail( String tid);

    /**
     * ItemMusicNode calls this with its metadata's musicId and type; a null detail or an error
     * leaves that node without a download URL.
     */
    Single<MusicDetail> getMusicDetail(String musicId, int
            type);

    // 获取内容图片的Bitmap
    Single<SoftReference<Bitmap>> getBitmapRef(String url, int size);

    // 获取封面列表
    Single<CoverContentMetadata[]> getCoverContentList(String userId, long categoryId);

    /**
     * 获取内容元数据列表
     * @param pageIndex 页面索引
     * @param pageSize 页面尺寸
     * @return 内容元数据列表
     */
    Single<ContentMetadata[]> getContentMetadataList(int pageIndex, int pageSize, int version, String countryCode);

    /**
     * 获取音乐类别列表
     * @param channelCode 下载渠道
     * @return 音乐类别列表
     */
    Single<MusicCategory[]> getMusicCategoryList( int channelCode);

    /**
     * 获取音乐元数据列表
     * @param channelCode 下载渠道
     * @param tag Music类别的标识
     * @return 音乐元数据列表
     */
    Single<MusicMetadata[]> getMusicMetadataList( int channelCode, int tag);
}
