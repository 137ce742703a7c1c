package com.taobao.qianniu.qap.bridge;

import com.taobao.qianniu.qap.container.IPageContext;

/** A bridge call check that answers later: true means it took the call and will answer through the callback. */
public interface QAPAsyncApiAuthCheck {
    boolean asyncApiAuthCheck(IPageContext pageContext, RequestContext request, AsyncAuthCheckCallBack callBack);

    interface AsyncAuthCheckCallBack {
        void callBackSuccess(RequestContext request);

        void callBackFail(RequestContext request);
    }
}
