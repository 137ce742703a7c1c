/*
 * Builds, shows and closes a share panel. showShareView stores the caller's listener, then creates
 * a panel (the request's own, or a CommonSharePanel), binds the platform list, shows it and logs a
 * panel-show event. The manager registers itself as the panel's listener, so platform selections,
 * cancels and banner clicks come back through it and go on to the caller's listener. The last
 * selected platform is kept so that closeShareView can pass it to the panel. Orientation is
 * measured once, when the panel is created, and decides whether a banner image is fetched through
 * Phenix and bound into the current panel.
 */
package com.zalnotra.android.share.ui;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.zalnotra.android.share.analytics.ShareAnalytics;
import com.zalnotra.android.share.api.ShareRequest;
import com.zalnotra.android.share.api.vo.ShareBannerInfo;
import com.zalnotra.android.share.api.vo.SharePanelConfig;
import com.zalnotra.android.share.platform.ISharePlatform;
import com.zalnotra.android.share.utils.DisplayUtils;
import com.zalnotra.android.share.utils.LLog;
import com.zalnotra.android.share.utils.StringUtil;
import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

import java.util.ArrayList;
import java.util.List;

public class ShareUIManager implements ShareUIListener {
    private ISharePanel sharePanel;
    private ISharePlatform currentSharePlatform;
    private ShareUIListener shareUIListener;
    private boolean isLandspace;//横向显示

    @NonNull
    private ISharePanel createSharePanel(Context context, ShareRequest shareRequest) {
        // The field is assigned here, and showShareView assigns the same panel again from the
        // return value.
        sharePanel = shareRequest.sharePanel != null ? shareRequest.sharePanel : new CommonSharePanel(context);
        int[] shareDisplayConfig = DisplayUtils.getScreenSize(context);
        // Landscape when the first screen dimension is larger than the second, e.g. {1920, 1080}
        // gives true, and then updateBannerView loads no banner.
        isLandspace = shareDisplayConfig[0] > shareDisplayConfig[1];//横屏
        SharePanelConfig panelConfig = shareRequest.getPanelConfig();
        // Title and subtitle fall back to null when the request has no panel config.
        sharePanel.initView(context, isLandspace, panelConfig != null ? panelConfig.panelTitle : null, panelConfig != null ? panelConfig.panelSubTitle : null, shareRequest.getShareInfo(), this);
        if (panelConfig != null) {
            // Must run after isLandspace is set above, because updateBannerView reads that field.
            updateBannerView(context, panelConfig.bannerInfo);
        }
        return sharePanel;
    }

    /**
     * 获取其他分享平台集合
     */
    private List<ISharePlatform> filterOtherPlatformList(List<ISharePlatform> shareResourceList) {
        // Returns null, not an empty list, when StringUtil.isNull holds for the input. Null
        // entries are skipped.
        List<ISharePlatform> otherSharePlatformList = null;
        if (!StringUtil.isNull(shareResourceList)) {
            otherSharePlatformList = new ArrayList<>();
            for (ISharePlatform shareResource : shareResourceList) {
                if (shareResource != null && !isSNSPlatform(shareResource.getPlatformType())) {
                    otherSharePlatformList.add(shareResource);
                }
            }
        }
        return otherSharePlatformList;
    }

    /**
     * 获取SNS分享平台集合
     */
    private List<ISharePlatform> filterSNSPlatformList(List<ISharePlatform> shareResourceList) {
        // Same shape as filterOtherPlatformList, but it keeps the SNS platforms instead of the
        // rest.
        List<ISharePlatform> snsSharePlatformList = null;
        if (!StringUtil.isNull(shareResourceList)) {
            snsSharePlatformList = new ArrayList<>();
            for (ISharePlatform shareResource : shareResourceList) {
                if (shareResource != null && isSNSPlatform(shareResource.getPlatformType())) {
                    snsSharePlatformList.add(shareResource);
                }
            }
        }
        return snsSharePlatformList;
    }

    public void closeShareView() {
        if (sharePanel != null) {
            // Passes the last platform chosen through onPlatformSelected, or null if none was
            // chosen. Clearing the field afterwards makes a second call do nothing.
            sharePanel.close(currentSharePlatform);
            sharePanel = null;
        }
    }

    @Override
    public void onPlatformSelected(ISharePlatform sharePlatform) {
        // Requires showShareView to have stored a listener first, since there is no null check
        // here, unlike in onUiCancel.
        shareUIListener.onPlatformSelected(sharePlatform);
        currentSharePlatform = sharePlatform;
    }

    @Override
    public void onUiCancel(boolean dismiss) {
        if (shareUIListener != null) {
            shareUIListener.onUiCancel(dismiss);
        }
        // The cancel analytics event is sent only when the cancel dismisses the panel.
        if (dismiss) {
            ShareAnalytics.lazada_share_sdk_cancel_click();
        }
    }

    public void showShareView(ShareRequest shareRequest, List<ISharePlatform> shareResources, ShareUIListener shareUIListener) {
        this.shareUIListener = shareUIListener;
        sharePanel = createSharePanel(shareRequest.getContext(), shareRequest);
        sharePanel.bindSharePlatformList(shareRequest.getContext(), shareResources, this);
        sharePanel.show(this);
        ShareAnalytics.lazada_share_sdk_panel_show();
    }

    public void updateBannerView(Context context, ShareBannerInfo bannerInfo) {
        // Skipped in landscape, and when there is no banner or no image URL.
        if (!isLandspace && bannerInfo != null && !StringUtil.isNull(bannerInfo.backImg)) {
            Phenix.instance().load(bannerInfo.backImg).succListener(new IPhenixListener<SuccPhenixEvent>() {
                @Override
                public boolean onHappen(SuccPhenixEvent succEvent) {
                    try {
                        if (succEvent.getDrawable() != null) {
                            Bitmap bitmap = succEvent.getDrawable().getBitmap();
                            if (bitmap != null) {
                                // Reads the sharePanel field when the load succeeds, so the banner
                                // binds into whichever panel is current at that moment.
                                sharePanel.bindBannerInfo(context, bannerInfo.backImg, bitmap, ShareUIManager.this);
                                ShareAnalytics.lazada_share_sdk_banner_show(bannerInfo.activityId);
                                // Returning true marks a banner that was bound and logged. A
                                // missing drawable or bitmap, or an exception, falls through to
                                // false.
                                return true;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            }).fetch();
        }
    }

    public void updateShareView(Context context, ShareBannerInfo bannerInfo) {
        LLog.d("SHARE_UI", "updateShareView: " + JSON.toJSONString(bannerInfo));
        updateBannerView(context, bannerInfo);
    }

    /**
     * 判断是否为SNS平台
     */
    private boolean isSNSPlatform(ShareRequest.SHARE_PLATFORM sharePlatform) {
        // A platform counts as SNS when its value is below COPY_LINK's. COPY_LINK itself and every
        // platform above it count as other platforms.
        return sharePlatform.getValue() < ShareRequest.SHARE_PLATFORM.COPY_LINK.getValue();
    }

    @Override
    public void onBannerClick() {
        shareUIListener.onBannerClick();
    }
}
