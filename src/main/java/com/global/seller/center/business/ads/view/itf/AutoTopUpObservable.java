/*
 * Contract for a source that tells observers when auto top-up turns on or off.
 */
package com.global.seller.center.business.ads.view.itf;

public interface AutoTopUpObservable {
    void notifyAutoTopUpStatusChanged(boolean isOnAutoTopUp);
}
