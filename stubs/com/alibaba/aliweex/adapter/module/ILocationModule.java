package com.alibaba.aliweex.adapter.module;

/**
 * Stand-in for the AliWeex location module's host contract: the page host reloads or replaces the
 * page when the page's JS asks for it.
 */
public interface ILocationModule {
    void reload(boolean ignoreCache);

    void replace(String url);
}
