package com.zalnotra.android.share.analytics;

import com.zalnotra.android.share.api.ShareRequest;

/** Receives the share panel's tracking events. */
public interface IShareMonitor {
    void lazada_share_sdk_banner_click(ShareRequest request);

    void lazada_share_sdk_banner_show(ShareRequest request);

    void lazada_share_sdk_cancel_click(ShareRequest request);

    void lazada_share_sdk_panel_show(ShareRequest request);

    void lazada_share_sdk_pic_sync_error(ShareRequest request, String picUrl, String pair);

    void lazada_share_sdk_platform_click(ShareRequest request, int platformId);

    void lazada_share_sdk_share_result(ShareRequest request, int platformId, String state);
}
