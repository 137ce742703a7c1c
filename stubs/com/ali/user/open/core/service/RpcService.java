// Stand-in for the Alibaba account SDK (com.ali.user.open): binding a Taobao account and trusted login.
package com.ali.user.open.core.service;

import com.ali.user.open.core.model.RpcRequest;
import com.ali.user.open.core.model.RpcRequestCallbackWithCode;

public interface RpcService {
    void remoteBusiness(RpcRequest request, Class<?> resultClass, RpcRequestCallbackWithCode callback);
}
