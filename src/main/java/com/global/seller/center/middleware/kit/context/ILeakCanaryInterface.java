package com.global.seller.center.middleware.kit.context;

/**
 * Watches objects that should be freed, for leak reports.
 */
public interface ILeakCanaryInterface {

    void watch(Object obj);
}
