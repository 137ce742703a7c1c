package com.global.seller.center.business.dynamic.framework;

/**
 * Told when every card that started loading has finished.
 */
public interface IAllNetworkTasksFinishCallback {
    void onAllNetworkTasksFinished();
}
