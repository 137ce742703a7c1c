package com.taobao.qianniu.qap.bridge;

import com.taobao.qianniu.qap.container.IPageContext;

/** Decides whether a plugin page may make a bridge call; without one that allows it, every call is refused. */
public interface QAPApiAuthCheck {
    boolean apiAuthCheck(IPageContext pageContext, RequestContext request);
}
