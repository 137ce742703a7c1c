/*
 * Fetches the latest live-stream detail for a creator with a single mtop request and reports the
 * parsed result or error code to one listener. Each getVideoInfo call cancels the pending client,
 * takes a new sequence number and builds a fresh client, so only the newest request reaches the
 * listener. Callbacks deliver only while a listener is set and their captured sequence still
 * equals requestSeq. destroy clears the listener and cancels the request; getChatRoomUsers only
 * logs.
 */
package com.taobao.taolive.sdk.core.impl;

import com.alibaba.fastjson.JSONObject;
import com.zalnotra.android.compat.network.LazAbsRemoteListener;
import com.zalnotra.android.compat.network.LazMtopClient;
import com.zalnotra.android.compat.network.LazMtopRequest;
import com.microsoft.clarity.qf0.a;
import com.microsoft.clarity.uf0.i;
import com.taobao.taolive.sdk.core.interfaces.ILiveDataProvider;
import com.taobao.taolive.sdk.model.common.LiveDetail;

import mtopsdk.mtop.domain.MtopResponse;

public class TBLiveDataProvider implements ILiveDataProvider{
    public final static String TAG = "TBLiveDataProvider";
    public IGetVideoInfoListener videoInfoListener;
    public LazMtopClient mtopClient;
    public String apiName = "mtop.lazada.live.query.latest";
    public String apiVersion = "1.0";
    /**
     * Incremented once per getVideoInfo call and compared by each callback, so answers from an
     * older request are ignored.
     */
    private int requestSeq;

    @Override
    public void destroy() {
        // Clearing the listener first makes any callback that still arrives fail its null check
        // and report nothing.
        videoInfoListener = null;
        if (mtopClient != null) {
            mtopClient.cancelRequest();
        }
    }

    @Override
    public void getVideoInfo(String uniqueId, String creatorId, String reason, IGetVideoInfoListener listener) {
        // uniqueId and reason are used only in this log line; the request itself carries just
        // bizCode and creatorId.
        i.c(TAG, "getVideoInfo --- feedId = " + uniqueId + " userId = " + creatorId + " jsonStr = " + reason);
        // Only the latest listener gets results. A second call while a request is pending cancels
        // it and replaces the listener; only the latest request reports to it.
        videoInfoListener = listener;
        if (mtopClient != null) {
            mtopClient.cancelRequest();
        }
        // For example, two quick calls give seq 1 and then 2, leaving requestSeq at 2; a late
        // reply to the first call compares 1 with 2 and is dropped.
        final int seq = ++requestSeq;
        LazMtopRequest mtopRequest = new LazMtopRequest(apiName, apiVersion);
        JSONObject params = new JSONObject();
        params.put("bizCode", a.d().c());
        params.put("creatorId", creatorId);
        mtopRequest.requestParams = params;
        mtopRequest.sessionSensitive = true;
        mtopClient = new LazMtopClient(mtopRequest, new LazAbsRemoteListener(){
            @Override
            public void onResultError(MtopResponse mtopResponse, String result) {
                if(videoInfoListener != null && seq == requestSeq){
                    videoInfoListener.onGetVideoInfoFail(mtopResponse.getRetCode());
                }
            }

            @Override
            public void onResultSuccess(JSONObject jsonObject) {
                if(videoInfoListener != null && seq == requestSeq){
                    // Only the "data" field of the reply is mapped onto LiveDetail before it is
                    // handed on.
                    LiveDetail data = jsonObject.getObject("data", LiveDetail.class);
                    videoInfoListener.onGetVideoInfoSuccess(data);
                }
            }
        });
        mtopClient.startRequest();
    }

    @Override
    public void getChatRoomUsers(String roomId, int currentOffset, int limit, IGetChatRoomUsersListener chatRoomUsersListener) {
        // No request is made and chatRoomUsersListener is never called.
        i.c(TAG, "getChatRoomUserList --- roomId = " + roomId + " startIndex = " + currentOffset + " size = " + limit);
    }
}
