package com.taobao.taolive.sdk.core.interfaces;

import com.taobao.taolive.sdk.model.common.LiveDetail;
import com.taobao.taolive.sdk.model.common.UserAvatar;

import java.util.ArrayList;

/**
 * Fetches a live's details and the users in its chat room for the live engine.
 */
public interface ILiveDataProvider {

    void getVideoInfo(String uniqueId, String creatorId, String reason, IGetVideoInfoListener listener);

    void getChatRoomUsers(String roomId, int currentOffset, int limit, IGetChatRoomUsersListener listener);

    void destroy();

    interface IGetVideoInfoListener {
        void onGetVideoInfoSuccess(LiveDetail liveDetail);

        void onGetVideoInfoFail(String errMsg);
    }

    interface IGetChatRoomUsersListener {
        void onGetChatRoomUsersSuccess(ArrayList<UserAvatar> users);

        void onGetChatRoomUsersFail();
    }
}
