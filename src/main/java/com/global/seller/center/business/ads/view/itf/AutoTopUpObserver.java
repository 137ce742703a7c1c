/*
 * Callback that receives the latest auto top-up flag whenever a source reports a change.
 */
package com.global.seller.center.business.ads.view.itf;

public interface AutoTopUpObserver {
    void onAutoTopUpStatusChanged(boolean isOnAutoTopUp);
}
