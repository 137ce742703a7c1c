package com.taobao.windmill.bundle.container.context;

/** The host of a running mini app as its pages and navigation bars know it (the container's context). */
public interface IWMLContext extends com.taobao.windmill.bundle.container.core.IWMLContext {
}
