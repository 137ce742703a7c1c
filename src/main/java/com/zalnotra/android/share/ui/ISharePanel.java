package com.zalnotra.android.share.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnotra.android.share.api.vo.ShareInfo;
import com.zalnotra.android.share.platform.ISharePlatform;

import java.util.List;

/** A share panel: built, filled with platforms, shown and closed by the share flow. */
public interface ISharePanel {
    View initView(Context context, boolean landscape, @Nullable String title, @Nullable String description,
                  @Nullable ShareInfo shareInfo, @NonNull ShareUIListener listener);

    void bindBannerInfo(Context context, String title, Bitmap cover, @NonNull ShareUIListener listener);

    void bindSharePlatformList(Context context, List<ISharePlatform> platforms, ShareUIListener listener);

    void show(ShareUIListener listener);

    void close(ISharePlatform platform);
}
