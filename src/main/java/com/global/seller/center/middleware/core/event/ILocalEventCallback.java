package com.global.seller.center.middleware.core.event;

/** Receives the app's local events while registered. */
public interface ILocalEventCallback {
    String getEventType();

    void onEvent(LocalMessage message);
}
