// Stand-in for the data prefetch SDK (com.taobao.weaver.prefetch): the answer to a request for prefetched data.
package com.taobao.weaver.prefetch;

import com.microsoft.clarity.fi0.a;

public interface GetPrefetchCallback {
    void onComplete(a result);

    void onError(a result);
}
