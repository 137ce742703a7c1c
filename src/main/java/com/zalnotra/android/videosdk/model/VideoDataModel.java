/*
 * Holds the VideoInfo for one video and wraps it in null-checked getters that return empty
 * strings, empty lists or null when the data or its nested DTO is missing. fetchVideoData() first
 * passes over ids that are really local, http or rtmp addresses. It then reuses a VideoInfo from
 * the CacheManager singleton if that yields a playable URL, and otherwise asks VideoDataSource. On
 * success the response data is stored both here and in CacheManager before the listener is told;
 * on error the ServiceError is kept for getErrorMessage() and the listener gets onError().
 */
package com.zalnotra.android.videosdk.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnotra.android.videosdk.manager.CacheManager;
import com.zalnotra.android.videosdk.rpc.VideoDataSource;
import com.zalnotra.android.videosdk.rpc.callback.MtopCallback;
import com.zalnotra.android.videosdk.rpc.model.GoodsItem;
import com.zalnotra.android.videosdk.rpc.model.VideoInfo;
import com.zalnotra.android.videosdk.rpc.model.VideoInfoDetail;
import com.zalnotra.android.videosdk.rpc.model.VideoUrlItem;
import com.zalnotra.android.videosdk.rpc.response.GetVideoInfoResponse;
import com.zalnotra.android.videosdk.utils.CommonUtils;

import java.util.Collections;
import java.util.List;

public class VideoDataModel {
    private static final String TAG = "VideoDataModel";
    private final Object mLock = new Object();
    /**
     * Set either by the cache lookup in fetchVideoData, which can reset it to null, or by the
     * success callback.
     */
    private VideoInfo mVideoInfo;
    private VideoDataSource mSource;
    /**
     * Assigned only in the error callback and never cleared, so hasErrorMessage() stays true even
     * after a later successful fetch.
     */
    private VideoDataSource.ServiceError mServiceError;
    private Context mContext;
    private MtopCallback mListener;

    public VideoDataModel(Context mContext, MtopCallback mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
        mSource = new VideoDataSource();
    }

    /**
     * 进行数据请求，提供给外部使用
     *
     * @param videoId 资源 ID
     */
    public boolean fetchVideoData(String videoId) {
        // Passing isReport as false means the request is made with noCache, isOnlyCache and
        // isOnlyNetwork all set to true.
        return fetchVideoData(videoId,false);
    }

    public String getCommentCount() {
        return (mVideoInfo != null&&mVideoInfo.interactiveTotalNumDTO !=null)? mVideoInfo.interactiveTotalNumDTO.getCommentsTotalNum() : "";
    }

    @NonNull
    public List<GoodsItem> getGoodsList() {
        // Returns the products list held by VideoInfo itself when present, and the shared
        // immutable empty list otherwise.
        return mVideoInfo != null ?(mVideoInfo.products != null? mVideoInfo.products : Collections.<GoodsItem>emptyList()) : Collections.<GoodsItem>emptyList();
    }

    public String getOwerId() {
        return mVideoInfo != null && mVideoInfo.videoDto!= null? mVideoInfo.videoDto.getOwner_id() : "";
    }

    public String getOwerType() {
        return mVideoInfo != null&& mVideoInfo.videoDto!=null ? mVideoInfo.videoDto.getOwner_type() : "";
    }

    public String getShareCount() {
        return mVideoInfo != null && mVideoInfo.interactiveTotalNumDTO != null? mVideoInfo.interactiveTotalNumDTO.getShareTotalNum() : "";
    }

    public String getShareUrl() {
        return mVideoInfo != null&& mVideoInfo.videoDto!=null ?mVideoInfo.videoDto.getJumpUrl() : "";
    }

    public String getVideoId() {
        return mVideoInfo != null&& mVideoInfo.videoDto!=null  ? mVideoInfo.videoDto.getId() : "";
    }

    @NonNull
    public List<VideoUrlItem> getVideoList() {
        return mVideoInfo != null ? (mVideoInfo.resources != null? mVideoInfo.resources : Collections.<VideoUrlItem>emptyList()) : Collections.<VideoUrlItem>emptyList();
    }

    /**
     * Returns the given url for local, http and rtmp sources; otherwise the last
     * video in the list on Wi-Fi and the first one elsewhere.
     */
    @Nullable
    public String getVideoUrl(String url) {
        if (notPrefechData(url)) {
            return url;
        }

        List<VideoUrlItem> data = getVideoList();

        if(data.size()>0 ){
            if( CommonUtils.isWifi(mContext)){
                // getVideoUrlCount() reads the same list as data. With three resources on Wi-Fi
                // this picks index 2, and on any other network index 0.
                VideoUrlItem videoUrlItem = data.get(getVideoUrlCount()-1);
                return videoUrlItem.getVideo_url() ;
            }else {
                VideoUrlItem videoUrlItem = data.get(0);
                return videoUrlItem.getVideo_url() ;
            }
        }
        // Reached when there are no resources, which includes the case where no VideoInfo has
        // loaded yet.
        return null;
    }

    /**
     * Returns true only when a request was sent, and the result then arrives later through
     * mListener. It returns false for address-like ids and for cache hits, and in those cases no
     * callback fires.
     */
    public boolean fetchVideoData(String videoId,boolean isReport) {

        Log.i(TAG, this + "\tfetchVideoData");
        if( notPrefechData(videoId )){
            return false;
        }

        // A cache miss sets mVideoInfo to null, dropping any data loaded before for another id.
        mVideoInfo = CacheManager.getInstance().getCacheVideoInfo(videoId);
        // Since videoId already failed notPrefechData, getVideoUrl picks from the resources; a
        // cached entry without resources therefore leads to a new request.
        if (mVideoInfo != null && !TextUtils.isEmpty(getVideoUrl(videoId))) {
            //数据已加载
            return false;
        }
        // All three flags share one value: isReport false makes each of them true, and isReport
        // true makes each false.
        boolean isOnlyNetwork = !isReport;
        boolean isOnlyCache = !isReport;
        boolean noCache = !isReport;
        mSource.getVideoInfo(mContext, videoId,noCache, isOnlyCache,isOnlyNetwork, new VideoDataSource.Listener<GetVideoInfoResponse>() {
            @Override
            public void error(VideoDataSource.ServiceError error) {
                mServiceError = error;
                if (mListener != null) {
                    mListener.onError();
                }
                Log.i(TAG, this + "\tmtop error");
            }

            @Override
            public void onSuccess(GetVideoInfoResponse getVideoInfoResponse) {
                mVideoInfo = getVideoInfoResponse.getData();
                CacheManager.getInstance().cacheVideoInfo(videoId, mVideoInfo);
                if (mListener != null) {
                    mListener.onSuccess();
                }
                Log.i(TAG, this + "\tmtop onSuccess");
            }

        });
        return true;
    }

    @Nullable
    public String getAvatarUrl() {
        // Returns "" rather than null when nothing has loaded, unlike getCoverUrl and the other
        // nullable getters.
        return mVideoInfo != null ? mVideoInfo.avatarUrl : "";
    }

    @Nullable
    public String getCoverUrl() {
        return mVideoInfo != null && mVideoInfo.videoDto != null  ? mVideoInfo.videoDto.getCover_url() : null;
    }

    public String getErrorMessage() {
        // "" when no error has been recorded.
        return mServiceError == null ? "" : mServiceError.getMessage();
    }

    public int getGoodsCount() {
        return getGoodsList().size();
    }

    @Nullable
    public String getVideoDesc() {
        return mVideoInfo != null && mVideoInfo.videoDto != null ? mVideoInfo.videoDto.getDescription() : null;
    }

    @Nullable
    public String getVideoTitle() {
        return mVideoInfo != null && mVideoInfo.videoDto != null ?  mVideoInfo.videoDto.getTitle() : null;
    }

    public int getVideoUrlCount() {
        return getVideoList().size();
    }

    public boolean hasErrorMessage() {
        return mServiceError != null && !TextUtils.isEmpty(mServiceError.getMessage());
    }

    public boolean notPrefechData( String url){
        // Used on both video ids and URLs: a value that CommonUtils recognises as a local file,
        // http or rtmp address is treated as a direct source and skips the data lookup.
        return CommonUtils.isLocalFile( url)||CommonUtils.isHttp(url)||CommonUtils.isRtmp(url);
    }



}
