// Stand-in for the IM SDK's result callback (com.taobao.message): a result or an error code and text.
package com.taobao.message.common.inter.service.listener;

public interface GetResultListener<T, C> {
    void onSuccess(T result, C context);

    void onError(String code, String info, C context);
}
