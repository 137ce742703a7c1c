/*
 * Helpers that start shares. shareImage builds an image request and shares it at once. shareWeb
 * first exchanges the link for a tracking link through a network request. It then builds a web
 * request and either shares straight to a single requested platform or falls back to the normal
 * share. The two wrapper methods forward to shareWeb with no panel and no listener. Failures reach
 * the caller only as listener onError calls with the UNDEFINED platform.
 */
package com.sc.lazada.share.facebook;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.global.seller.center.foundation.router.service.share.IShareService;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.zalnotra.android.share.api.IShareListener;
import com.zalnotra.android.share.api.ShareRequest.SHARE_PLATFORM;
import com.zalnotra.android.share.api.media.AbsMedia;
import com.zalnotra.android.share.api.media.AbsMedia.SHARE_MEDIA_TYPE;
import com.zalnotra.android.share.platform.ISharePlatform;
import com.zalnotra.android.share.ui.ISharePanel;
import com.sc.lazada.R;
import com.microsoft.clarity.rl.TipHelper;
import com.sc.lazada.share.OblarenShareRequest;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public class ShareUtil {

    /**
     * Filled lazily by getInstance and then returned by later calls.
     */
    public ShareUtil copyButton;

    /**
     * 分享图片
     *
     * @param context
     * @param imageBitMap 图片资源
     * @param bizId       业务id，业务类型
     * @param title       标题
     * @param text        配文
     */
    public static void shareImage(Context context, Bitmap imageBitMap, int bizId, String title, String text, IShareListener iShareListener) {

        // Facebook group and marketplace platforms are excluded. The boolean from share() is not
        // used, so the only outcome the caller sees comes through the listener.
        OblarenShareRequest.build(context)
                .withBizCode(bizId)
                .withMediaType(SHARE_MEDIA_TYPE.SHARE_TYPE_IMAGE)
                .withTitle(title)
                .withImage(imageBitMap)
                .withSubject(text)
                .withExcludedPlatformList(SHARE_PLATFORM.FACEBOOK_GROUP, SHARE_PLATFORM.FACEBOOK_MARKETPLACE)
                .setShareListener(iShareListener)
                .share();
    }

    /**
     * Passing null platforms means shareWeb sets no platform list and goes straight to the normal
     * share.
     */
    public static void shareWebWithoutPlatforms(Context context, String url, int bizId, String title, String imageUrl, String faceBookTitle,
                                                String text) {
        shareWebWithPlatforms(context, url, bizId, title, imageUrl, faceBookTitle, text, null);
    }

    public static void shareWebWithPlatforms(Context context, String url, int bizId, String title, String imageUrl, String faceBookTitle,
                                             String text, List<SHARE_PLATFORM> platforms) {
        // Panel and listener are both null, so an empty URL shows only the toast and network
        // errors are not reported.
        shareWeb(context, url, bizId, title, imageUrl, faceBookTitle, text, platforms, null, null);
    }

    /**
     * 分享短链
     *
     * @param context       调起SDK分享所需的上下文信息
     * @param shortUrl      分享链接
     * @param bizId         业务id，业务类型
     * @param title         标题
     * @param imageUrl      封面图片链接
     * @param text          业务数据
     * @param faceBookTitle 配文
     */
    public static void shareWeb(Context context, String shortUrl, int bizId, String title, String imageUrl, String text, String faceBookTitle, List<SHARE_PLATFORM> platforms, ISharePanel sharePanel, @Nullable IShareListener shareListener) {
        // A null or empty URL shows a toast and reports a NullPointerException carrying the same
        // message. No network request is made.
        if (TextUtils.isEmpty(shortUrl)) {
            String error = context.getString(R.string.lazada_share_share_url_error);
            TipHelper.showToast(context, error);
            if (shareListener != null) {
                shareListener.onError(SHARE_PLATFORM.UNDEFINED, new NullPointerException(error));
            }
            return;
        }

        // Capacity 1 because the request carries only the shareUrl entry.
        final HashMap<String, String> map = new HashMap<>(1);
        map.put("shareUrl", shortUrl);

        // The response arrives in a callback, so shareWeb returns before any share starts.
        NetUtil.requestMtop("mtop.lazada.lsms.social.tracklink.get",
                map, new AbsMtopListener() {
                    @Override
                    public void onResponseSuccess(String api, String seq, JSONObject response) {
                        AppLogger.log("StoreBuilder",response.toString());
                        // optString returns an empty string when "model" is missing, which sends
                        // that case to the "empty url" branch.
                        String track_url = response.optString("model");
                        if (!TextUtils.isEmpty(track_url)) {
                            // Only listeners that implement IShareListener2 get onPrepared, and
                            // they get it before the request is built.
                            if (shareListener instanceof IShareService.IShareListener2) {
                                ((IShareService.IShareListener2) shareListener).onPrepared(SHARE_PLATFORM.UNDEFINED);
                            }
                            OblarenShareRequest shareRequest = OblarenShareRequest.build(context);
                            // Null title, image URL and subject are replaced with empty strings
                            // before they reach the request.
                            shareRequest.withBizCode(bizId)
            /* 此处可自定义标示 */
                            .setBizData(text)
                                    .withMediaType(AbsMedia.SHARE_MEDIA_TYPE.SHARE_TYPE_WEB)
                                    .withTitle(title == null ? "" : title)
                                    .withWeb(track_url)
                                    .withImage(imageUrl == null ? "" : imageUrl)
                                    .withSubject(faceBookTitle == null ? "" : faceBookTitle)
                                    .withExcludedPlatformList(SHARE_PLATFORM.FACEBOOK_GROUP, SHARE_PLATFORM.FACEBOOK_MARKETPLACE)
                                    .setShareListener(shareListener);
                            // A custom panel is attached only when the caller supplies one.
                            if(sharePanel != null) {
                                shareRequest.withSharePanel(sharePanel);
                            }
                            // Example: a one-element list sets the platform list, and
                            // getCustomPlatforms resolves it. If it yields exactly one platform
                            // and shareToPlatform returns true, the method returns without calling
                            // share(). A two-element list only sets the platform list and falls
                            // through to share().
                            if (platforms != null && platforms.size() > 0) {
                                shareRequest.withPlatformList(platforms.toArray(new SHARE_PLATFORM[0]));
                                if ((platforms.size() == 1)) {
                                    List<ISharePlatform> shareList = shareRequest.getCustomPlatforms();
                                    if (shareList != null && shareList.size() == 1) {
                                        if (shareRequest.shareToPlatform(shareList.get(0))) {
                                            return;
                                        }
                                    }
                                }
                            }
                            // Reached when there is no platform list, when there is more than one
                            // platform, when resolution did not give exactly one, or when the
                            // direct share returned false. A false result from share() is reported
                            // as "share failed".
                            if (!shareRequest.share()) {
                                if (shareListener != null) {
                                    shareListener.onError(SHARE_PLATFORM.UNDEFINED, new Exception("share failed"));
                                }
                            }
                        }else {
                            if (shareListener != null) {
                                shareListener.onError(SHARE_PLATFORM.UNDEFINED, new Exception("empty url"));
                            }
                        }
                    }

                    @Override
                    public void onResponseError(String api, String seq, JSONObject response) {
                        // The error's message is the request's seq value.
                        if (shareListener != null) {
                            shareListener.onError(SHARE_PLATFORM.UNDEFINED, new Exception(seq));
                        }
                    }
                });
    }

    /**
     * An instance method. It creates a ShareUtil on the first call and returns that same object on
     * later calls made on this instance.
     */
    public ShareUtil getInstance() {
        if (copyButton == null) {
            copyButton = new ShareUtil();
        }
        return copyButton;
    }
}
