package com.global.seller.center.container.h5.prefetch;

import com.global.seller.center.container.h5.prefetch.model.PrefetchData;
import com.global.seller.center.container.h5.prefetch.model.PrefetchRequestModel;
import com.global.seller.center.container.h5.prefetch.net.DataPrefetchNetUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sends the requests pages ask for ahead and keeps each reply by API name until the page takes it.
 */
public class PrefetchManager {
    private static final PrefetchManager INSTANCE = new PrefetchManager();
    private final Map<String, PrefetchData> replies = new ConcurrentHashMap<>();

    public static PrefetchManager getInstance() {
        return INSTANCE;
    }

    public void prefetch(final PrefetchRequestModel request) {
        DataPrefetchNetUtils.fetchPrefetchData(request, new DataPrefetchNetUtils.OnGetPrefetchDataListener() {
            @Override
            public void onSuccess(PrefetchData prefetchData) {
                replies.put(request.api, prefetchData);
            }

            @Override
            public void onFail(String code, String message) {
                replies.remove(request.api);
            }
        });
    }

    /** The reply kept for the API, taken once; null when none came. */
    public PrefetchData take(String api) {
        return api == null ? null : replies.remove(api);
    }
}
