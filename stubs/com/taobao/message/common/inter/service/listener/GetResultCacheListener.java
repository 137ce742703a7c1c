// Stand-in for the IM SDK's result callback with a cached first answer (com.taobao.message).
package com.taobao.message.common.inter.service.listener;

public interface GetResultCacheListener<T, C> extends GetResultListener<T, C> {
    void onCache(T result, C context);
}
