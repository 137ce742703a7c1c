package com.zalnotra.android.videosdk.rpc;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.zalnotra.android.videoenable.network.Request;
import com.zalnotra.android.videoenable.network.SimpleRemoteListener;
import com.zalnotra.android.videosdk.rpc.response.GetVideoInfoResponse;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * The video info service: a video's details (its record, renditions, goods and counts) by its id.
 * No file gives the service's API name: it is named here, after the media center's video APIs.
 */
public class VideoDataSource {

    public static final String API_VIDEO_INFO = "mtop.lazada.taemediacenter.video.detail";

    public interface Listener<T> {
        void error(ServiceError error);

        void onSuccess(T response);
    }

    /** A failed request: the server's message. */
    public static class ServiceError {
        private final String message;

        public ServiceError(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Asks for the video's details. The request has no cache of its own here (the caller keeps the
     * answers), so the cache flags change nothing.
     */
    public void getVideoInfo(Context context, String videoId, boolean noCache, boolean isOnlyCache, boolean isOnlyNetwork,
                             Listener<GetVideoInfoResponse> listener) {
        JSONObject params = new JSONObject();
        params.put("videoId", videoId);
        Request.create(API_VIDEO_INFO)
                .setResponseClass(GetVideoInfoResponse.class)
                .setRequestParams(params)
                .setListener(new SimpleRemoteListener() {
                    @Override
                    public void onSuccess(int requestType, MtopResponse response, BaseOutDo output, Object context) {
                        if (output instanceof GetVideoInfoResponse && ((GetVideoInfoResponse) output).getData() != null) {
                            listener.onSuccess((GetVideoInfoResponse) output);
                        } else {
                            listener.error(new ServiceError(response.getRetMsg()));
                        }
                    }

                    @Override
                    public void onError(int requestType, MtopResponse response, Object context) {
                        listener.error(new ServiceError(response.getRetMsg()));
                    }
                })
                .startRequest();
    }
}
