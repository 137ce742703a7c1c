/*
 * Runs the share flow through the superclass SharePresenter's private methods and fields by
 * reflection, and swaps the Facebook and Messenger entries in the platform list. share and
 * checkAndShareToPlatform save the request in mShareRequest, which onPlatformSelected reads later.
 * Both selection paths end in shareToPlatform2. It writes the chosen platform into the superclass,
 * then either hands work to the build processor, asks for download permission, shows loading while
 * blocking tasks remain, or shares directly. Each hook finds its superclass member by name. If
 * that member is renamed or missing, the hook prints a stack trace and returns false or null
 * instead of throwing.
 */
package com.sc.lazada.share;

import androidx.annotation.Keep;

import com.zalnotra.android.share.analytics.ShareAnalytics;
import com.zalnotra.android.share.api.ShareRequest;
import com.zalnotra.android.share.config.ShareOrangeConfig;
import com.zalnotra.android.share.core.SharePresenter;
import com.zalnotra.android.share.core.task.BuildShareProcessor;
import com.zalnotra.android.share.core.task.IPrepareProcessor;
import com.zalnotra.android.share.platform.ISharePlatform;
import com.zalnotra.android.share.platform.facebook.FacebookSharePlatform;
import com.zalnotra.android.share.platform.messenger.MessengerSharePlatform;
import com.zalnotra.android.share.utils.LLog;
import com.microsoft.clarity.x30.c;
import com.microsoft.clarity.x30.d;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

@Keep
@Deprecated
public class OblarenSharePresenter extends SharePresenter {
    /**
     * Set by share and by checkAndShareToPlatform. onPlatformSelected needs it non-null, and
     * shareToPlatform2 passes it to the async build step.
     */
    private ShareRequest mShareRequest;

    /**
     * Calls the superclass's private asyncProcess with this presenter as receiver. Lookup
     * failures, access failures and exceptions thrown inside the call are all caught and only
     * printed, so the caller cannot tell whether processing started.
     */
    private void hookAsyncProcess(IPrepareProcessor<?, ?> processor, ShareRequest request) {
        try {
            Method asyncProcess = SharePresenter.class.getDeclaredMethod(
                    "asyncProcess", IPrepareProcessor.class, ShareRequest.class);
            asyncProcess.setAccessible(true);
            asyncProcess.invoke(this, processor, request);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the superclass check's result. If reflection fails or the check throws, it returns
     * false, and shareToPlatform2 then skips the permission path.
     */
    private boolean hookCheckDownloadPermissionIfNeed(ShareRequest request) {
        try {
            Method checkDownloadPermissionIfNeed = SharePresenter.class.getDeclaredMethod(
                    "checkDownloadPermissionIfNeed", ShareRequest.class);
            checkDownloadPermissionIfNeed.setAccessible(true);
            return (boolean) checkDownloadPermissionIfNeed.invoke(this, request);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns false when reflection fails, so checkAndShareToPlatform short-circuits and shares
     * nothing.
     */
    private boolean hookCheckShareRequest(ShareRequest request) {
        try {
            Method checkShareRequest = SharePresenter.class.getDeclaredMethod(
                    "checkShareRequest", ShareRequest.class);
            checkShareRequest.setAccessible(true);
            return (boolean) checkShareRequest.invoke(this, request);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads a private superclass field of this instance and returns null if the field is not
     * found. The caller must cast the result to the field's real type.
     */
    private Object hookGetField(String fieldName) {
        try {
            Field field = SharePresenter.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns false on failure, which makes shareToPlatform2 skip the download branch.
     */
    private boolean hookIsNeedDownLoadPlatform() {
        try {
            Method isNeedDownLoadPlatform = SharePresenter.class.getDeclaredMethod(
                    "isNeedDownLoadPlatform");
            isNeedDownLoadPlatform.setAccessible(true);
            return (boolean) isNeedDownLoadPlatform.invoke(this);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void hookRequestPermissionAndDownload(
            ShareRequest request, ISharePlatform preparedPlatform) {
        try {
            Method requestPermissionAndDownload = SharePresenter.class.getDeclaredMethod(
                    "requestPermissionAndDownload", ShareRequest.class, ISharePlatform.class);
            requestPermissionAndDownload.setAccessible(true);
            requestPermissionAndDownload.invoke(this, request, preparedPlatform);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * The value must fit the field's declared type. Field.set throws IllegalArgumentException
     * otherwise, and this method does not catch that exception.
     */
    private void hookSetField(String fieldName, Object value) {
        try {
            Field field = SharePresenter.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(this, value);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the superclass's share result, or false if reflection fails.
     */
    private boolean hookShareToPlatformWithCheck(
            ShareRequest request, ISharePlatform preparedPlatform) {
        try {
            Method shareToPlatformWithCheck = SharePresenter.class.getDeclaredMethod(
                    "shareToPlatformWithCheck", ShareRequest.class, ISharePlatform.class);
            shareToPlatformWithCheck.setAccessible(true);
            return (boolean) shareToPlatformWithCheck.invoke(this, request, preparedPlatform);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void hookShowLoading(ShareRequest request, ISharePlatform preparedPlatform) {
        try {
            Method showLoading = SharePresenter.class.getDeclaredMethod(
                    "showLoading", ShareRequest.class, ISharePlatform.class);
            showLoading.setAccessible(true);
            showLoading.invoke(this, request, preparedPlatform);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Edits the list in place and returns the same object, so the list must support set. For
     * example, [Facebook, other, Messenger] becomes [c.b(), other, d.b()], and the middle entry is
     * left as it was.
     */
    private List<ISharePlatform> replacePlatforms(List<ISharePlatform> platforms) {
        for (int i = 0; i < platforms.size(); i++) {
            ISharePlatform platform = platforms.get(i);
            if (platform instanceof FacebookSharePlatform) {
                platforms.set(i, c.b());
            } else if (platform instanceof MessengerSharePlatform) {
                platforms.set(i, d.b());
            }
        }
        return platforms;
    }

    @Override
    public boolean checkAndShareToPlatform(ShareRequest request, ISharePlatform preparedPlatform) {
        // Saved before the check so that a later onPlatformSelected can reuse this request.
        mShareRequest = request;
        // Because && short-circuits, shareToPlatform2 runs only when the request check returns
        // true.
        return hookCheckShareRequest(request) && shareToPlatform2(request, preparedPlatform);
    }

    @Override
    public void onPlatformSelected(ISharePlatform preparedPlatform) {
        // With either value null, the error is logged and reported to analytics and nothing is
        // shared.
        if (mShareRequest == null || preparedPlatform == null) {
            LLog.w("SHARE_SDK", "OnPlatformSelected error, currentRequest is null or platform is null");
            ShareAnalytics.lazada_share_sdk_node_error(
                    null, "UI_INTERACTIVE",
                    "OnPlatformSelected error currentRequest is null: " + mShareRequest
                            + " or platform is null: " + preparedPlatform);
            return;
        }
        // The click is recorded before sharing starts, so it is counted even if the share later
        // stops for permission or loading.
        ShareAnalytics.lazada_share_sdk_platform_click(
                preparedPlatform.getPlatformType().getValue(), mShareRequest.getShareInfo());
        shareToPlatform2(mShareRequest, preparedPlatform);
    }

    @Override
    public boolean share(ShareRequest request) {
        // Saved first because onPlatformSelected takes no request argument and depends on this
        // field.
        mShareRequest = request;
        return super.share(request);
    }

    /**
     * Returns true when work went to the build processor and neither later stop applied. Returns
     * false when it stopped for permission or loading. Otherwise it returns the result of
     * shareToPlatformWithCheck.
     */
    public boolean shareToPlatform2(ShareRequest request, ISharePlatform preparedPlatform) {
        // Written into the superclass field before any branch runs, including the early returns.
        hookSetField("preparedPlatform", preparedPlatform);
        boolean needShare = true;
        // When the short-link switch is on and a build processor exists, that processor is pointed
        // at the platform and started asynchronously. needShare then becomes false, so the direct
        // share at the end is skipped.
        if (ShareOrangeConfig.getInstance().getShortLinkSwitch()) {
            BuildShareProcessor buildShareProcessor = (BuildShareProcessor) hookGetField("buildShareProcessor");
            if (buildShareProcessor != null) {
                buildShareProcessor.changePlatform(preparedPlatform);
                hookAsyncProcess(buildShareProcessor, mShareRequest);
                needShare = false;
            }
        }
        // The permission check runs after the async start, so a permission request can follow
        // build processing that has already begun.
        if (hookIsNeedDownLoadPlatform()) {
            if (hookCheckDownloadPermissionIfNeed(request)) {
                hookSetField("isNeedDownloadPermission", true);
                hookRequestPermissionAndDownload(request, preparedPlatform);
                return false;
            }
        }
        // blockTaskIdList is inherited from the superclass. While it is non-empty, loading is
        // shown and false is returned instead of sharing.
        if (!blockTaskIdList.isEmpty()) {
            hookShowLoading(request, preparedPlatform);
            return false;
        }
        // Example: with the switch off, no download needed and an empty block list, the result
        // comes from shareToPlatformWithCheck.
        if (needShare) {
            return hookShareToPlatformWithCheck(request, preparedPlatform);
        } else {
            return true;
        }
    }

    /**
     * Takes the superclass's list for this request and swaps its Facebook and Messenger entries.
     */
    @Override
    public List<ISharePlatform> getPlatformList(ShareRequest request) {
        return replacePlatforms(super.getPlatformList(request));
    }
}
