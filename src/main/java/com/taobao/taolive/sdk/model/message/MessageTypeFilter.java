package com.taobao.taolive.sdk.model.message;

/** Chooses which message ids a listener of the live engine gets. */
public interface MessageTypeFilter {
    boolean filter(int messageId);
}
