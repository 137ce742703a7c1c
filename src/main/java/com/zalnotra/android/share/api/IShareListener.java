package com.zalnotra.android.share.api;

import androidx.annotation.Nullable;

/** Told how a share request ended, with the platform it went to. */
public interface IShareListener {

    void onSuccess(ShareRequest.SHARE_PLATFORM platform);

    void onError(ShareRequest.SHARE_PLATFORM platform, Throwable throwable);

    void onCancel(@Nullable ShareRequest.SHARE_PLATFORM platform);
}
