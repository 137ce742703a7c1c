package com.global.seller.center.chameleon.bridge;

/**
 * Hears a named Chameleon event ("laz event") with its arguments.
 */
public interface CMLLazEventObserver {

    void handleEvent(String eventId, Object[] args);
}
