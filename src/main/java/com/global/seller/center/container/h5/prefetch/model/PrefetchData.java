package com.global.seller.center.container.h5.prefetch.model;

/**
 * The reply body of a prefetched request, as the server sent it.
 */
public class PrefetchData {
    public final String data;

    public PrefetchData(String data) {
        this.data = data;
    }
}
