package com.taobao.windmill.bundle.container.service;

/** The host app's pull-to-refresh header of mini-app pages; the container's own is used when none is registered. */
public interface IWMLPullRefreshService {
    /** The header's height in pixels; 0 or less keeps the container's. */
    int getRefreshViewHeight();
}
