package com.zalnotra.android.share.ui;

import android.content.Context;
import android.graphics.Bitmap;

import com.zalnotra.android.share.api.vo.ShareInfo;
import com.zalnotra.android.share.platform.ISharePlatform;

import java.util.List;

/** A panel that lists the share platforms and reports the user's choice. */
public interface ISharePanel {

    void initView(Context context, boolean isLandscape, String title, String subTitle, ShareInfo shareInfo, ShareUIListener listener);

    void bindSharePlatformList(Context context, List<ISharePlatform> platforms, ShareUIListener listener);

    void bindBannerInfo(Context context, String imageUrl, android.graphics.Bitmap bitmap, ShareUIListener listener);

    void show(ShareUIListener listener);

    void close(ISharePlatform platform);
}
