// Stand-in for the media engine's event callback (com.taobao.tixel.api.media).
package com.taobao.tixel.api.media;

public interface OnEventCallback<S, T> {
    void onEvent(S sender, T payload);
}
