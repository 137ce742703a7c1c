package com.taobao.taolive.sdk.core.interfaces;

import com.taobao.taolive.sdk.model.common.ChatRoomInfo;

/**
 * Reports a chat room's counts.
 */
public interface IRoomDataProvider {

    interface IGetChatRoomInfoListener {
        void onGetChatRoomInfoSuccess(ChatRoomInfo info);

        void onGetChatRoomInfoFail();
    }
}
