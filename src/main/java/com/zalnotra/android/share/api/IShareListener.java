package com.zalnotra.android.share.api;

import androidx.annotation.Nullable;

/** The result of a share request. */
public interface IShareListener {
    void onSuccess(ShareRequest.SHARE_PLATFORM platform);

    void onError(ShareRequest.SHARE_PLATFORM platform, Throwable throwable);

    void onCancel(@Nullable ShareRequest.SHARE_PLATFORM platform);
}
