/*
 * Callback contract: a host receives a loader on/off flag and a finished crop result.
 */
package com.global.seller.center.middleware.ucrop;

public interface UCropFragmentCallback {

    void loadingProgress(boolean showLoader);

    void onCropFinish(UCropFragment.CropResult result);
}
