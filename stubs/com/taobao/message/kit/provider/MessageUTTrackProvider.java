// Stand-in for the IM SDK's tracking hook (com.taobao.message): told when a chat push is opened.
package com.taobao.message.kit.provider;

public interface MessageUTTrackProvider {
    void onOpenPush(String messageId, String channel);
}
