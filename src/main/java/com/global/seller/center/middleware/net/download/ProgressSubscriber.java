/*
 * Single callback that receives download progress as a float.
 */
package com.global.seller.center.middleware.net.download;

public interface ProgressSubscriber {

    void inProgress(float progress);
}
