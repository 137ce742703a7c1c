/*
 * Previews one or many attachments for the seller app, starting from a JSON request and ending
 * with a success or failure callback. preview() picks single-file or multi-file mode and shows a
 * loading indicator. viewAttachment() or viewAttachments() then runs on a background task and
 * reports through sendOpenResult() or sendLoadResult(), which post the outcome to the main thread.
 * onOpenResult() opens one file; onLoadResult() launches the attachment viewer. The tag, callBack,
 * previewJson and index fields carry state from preview() to those main-thread handlers, so
 * preview() must run first.
 */
package com.global.seller.center.image.preview;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.StringRes;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.oblaren.sellercenter.R;
import com.global.seller.center.foundation.plugin.ui.activity.QTaskAttachmentDetailActivity;
import com.global.seller.center.image.api.IImageCallBack;
import com.global.seller.center.image.api.services.IPreviewService;
import com.global.seller.center.image.upload.IsvAttachmentMeta;
import com.global.seller.center.middleware.kit.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

import tasks.BackgroundTasks;

import module.ActivityModule;

import download.DownloadPathResolver;

import appcontext.AppContextHolder;

public class ImagePreviewPresenter extends ActivityModule implements IPreviewService {

    /**
     * Hands out download paths to the TaskDownload that viewAttachment() creates lazily.
     */
    public DownloadPathResolver loader;
    /**
     * Bound to the main looper so result handlers and showLoading run on the UI thread even when
     * posted from background tasks.
     */
    public Handler mainHandler;

    /**
     * Once true, sendLoadResult() and sendOpenResult() post nothing, and viewAttachment() stops
     * before downloading.
     */
    public boolean released = false;

    public TaskDownload downloadTask;

    /**
     * Set by preview(); the result handlers call it, so they rely on preview() having run first.
     */
    public IImageCallBack callBack;

    /**
     * Starting position in the multi-file viewer, parsed from the request's "index" string;
     * onLoadResult clamps negatives to 0.
     */
    public int index;

    /**
     * The original request, sent back as JSON text on success, or "" when null.
     */
    public JSONObject previewJson;

    /**
     * Resolves a message for callBack.fail(); a missing resource yields "" instead of throwing.
     */
    public final String getResString(@StringRes int resId) {
        try {
            return AppContextHolder.getContext().getString(resId);
        } catch (Resources.NotFoundException ex) {
            return "";
        }
    }

    /**
     * Load result, run on main thread.
     */
    public static class PreviewLoadResult {
        /**
         * onLoadResult reports a failure only when this is false and errorMsgId is positive.
         */
        public boolean success;
        public int errorMsgId;
        public ArrayList<String> localPaths;
        public ArrayList<String> urls;
        public String tag;
    }

    public static class PreviewOpenResult {
        /**
         * Marks an interim "download started" notice, which onOpenResult drops without dismissing
         * the loading indicator.
         */
        public boolean cancelled;
        /**
         * Set after a completed download or a valid local file, so onOpenResult opens the file
         * whatever errorMsgId holds.
         */
        public boolean ignoreError;
        public int errorMsgId;
        public String localPath;
        public String mimeType;
        public String tag;

    }

    public ImagePreviewPresenter(Activity activity) {
        super(activity);
        loader = new DownloadPathResolver();
        mainHandler = new Handler(Looper.getMainLooper());

        // The activity's hash code becomes the tag that every posted result must match; results
        // carrying another tag are dropped by the handlers.
        setTag(String.valueOf(activity.hashCode()));
    }

    public void onLoadResult(final PreviewLoadResult result) {
        if (result == null || !getTag().equals(result.tag)) {
            return;
        }
        dismissLoading();
        // A failed result with a message id shows the error and fails the callback with code 1;
        // any other result opens the viewer.
        if (!result.success && result.errorMsgId > 0) {
            showError(result.errorMsgId);
            callBack.fail(1, getResString(result.errorMsgId));
            return;
        }

        QTaskAttachmentDetailActivity.launchWithWritable(getActivity()
                , 0
                , result.localPaths
                , result.urls
                , Math.max(index, 0));
        // Success echoes the original request back to the caller.
        callBack.success(this.previewJson == null ? "" : previewJson.toJSONString());
    }

    @MainThread
    public void onOpenResult(final PreviewOpenResult result) {
        if (result == null || !getTag().equals(result.tag)) {
            return;
        }

        if (result.cancelled) {
            return;
        }

        dismissLoading();

        // Even when no error is reported here, opening the file can still fail; startOpenFile's
        // non-zero return is treated as a message id.
        if (!result.ignoreError && result.errorMsgId > 0) {
            showError(result.errorMsgId);
            callBack.fail(1, getResString(result.errorMsgId));
        } else {
            int ret = startOpenFile(0, result.localPath, result.mimeType);
            if (ret > 0) {
                showError(ret);
                callBack.fail(1, getResString(ret));
            } else {
                callBack.success(this.previewJson == null ? "" : previewJson.toJSONString());
            }
        }
    }

    /**
     * Returns 0 when TaskOpenFile opens the file, otherwise the message id carried by its
     * OpenFileErrorException.
     */
    public int startOpenFile(long actionId, String localPath, String mimeType) {
        int ret;
        TaskOpenFile taskOpenFile = new TaskOpenFile();
        try {
            taskOpenFile.openFile("", localPath, mimeType);
            ret = 0;
        } catch (TaskOpenFile.OpenFileErrorException e) {
            ret = e.errorMsgId;
        }
        return ret;
    }

    /**
     * Falls back in steps. First each array element is read as a URI string. If none parse, the
     * array's JSON text goes to parseUriList(). Any exception makes the result null.
     */
    public static List<IsvAttachmentMeta> parseAttachments(JSONArray attachments) {
        if (attachments == null) {
            return null;
        }
        try {
            List<IsvAttachmentMeta> metas = new ArrayList<IsvAttachmentMeta>(attachments.size());

            for (int i = 0; i < attachments.size(); i++) {

                IsvAttachmentMeta meta = IsvAttachmentMeta.parseFromUriString(
                        attachments.getString(i));
                if (meta != null) {
                    metas.add(meta);
                }
            }

            // An empty list triggers the comma-split fallback rather than being returned.
            return metas.isEmpty() ? parseUriList(attachments.toJSONString()) : metas;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Splits the text on commas and parses each piece as a URI. If none parse, the whole text is
     * parsed as a JSON array and each element is tried. A JSON parse failure is caught, so the
     * result is null.
     */
    public static List<IsvAttachmentMeta> parseUriList(String attachments) {
        if (attachments == null) {
            return null;
        }

        try {
            // For input "a,b" this yields two candidates, "a" and "b"; elements that do not parse
            // are skipped, not reported.
            String[] uris = attachments.split(",");
            List<IsvAttachmentMeta> metas = new ArrayList<IsvAttachmentMeta>(uris.length);
            for (int i = 0; i < uris.length; i++) {
                IsvAttachmentMeta meta = IsvAttachmentMeta
                        .parseFromUriString(uris[i]);
                if (meta != null) {
                    metas.add(meta);
                }
            }
            return metas.isEmpty() ? parseEachElement(JSON.parseArray(attachments)) : metas;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Unlike the two public parsers, this does not catch exceptions; parseUriList's try block
     * covers them.
     */
    private static List<IsvAttachmentMeta> parseEachElement(JSONArray attachments) {
        List<IsvAttachmentMeta> metas = new ArrayList<IsvAttachmentMeta>(attachments.size());
        for (int i = 0; i < attachments.size(); i++) {
            IsvAttachmentMeta meta = IsvAttachmentMeta.parseFromUriString(attachments.getString(i));
            if (meta != null) {
                metas.add(meta);
            }
        }
        return metas;
    }


    /**
     * Any result it sends carries the given tag, so a caller passing something other than getTag()
     * would have its result dropped by onOpenResult.
     */
    public void viewAttachment(final long actionId, final String uri, final String tag) {
        final IsvAttachmentMeta attachment = IsvAttachmentMeta.parseFromUriString(uri);
        if (attachment == null) {
            // An unparsable URI is reported at once, without a background task.
            sendOpenResult(false, false, R.string.attachment_view_data_is_null
                    , null, null, tag);
            return;
        }

        BackgroundTasks.execute(new Runnable() {
            @Override
            public void run() {
                // Everything except LOCAL and BIN must be downloaded before it can be opened.
                if (attachment.getAttachmentType() != IsvAttachmentMeta.AttachmentType.LOCAL && attachment.getAttachmentType() != IsvAttachmentMeta.AttachmentType.BIN) {
                    // load

                    if (downloadTask == null) {
                        downloadTask = new TaskDownload(loader);
                    }

                    // Posts a cancelled result, which onOpenResult ignores; a real outcome follows
                    // after the download.
                    sendOpenResult(true, false, 0, null, null, tag);
                    if (released) {
                        return;
                    }

                    try {
                        List<IsvAttachmentMeta> attachments = new ArrayList<IsvAttachmentMeta>();
                        attachments.add(attachment);
                        downloadTask.downloadAttachments(actionId, attachments, null);
                        // downloadAttachments is expected to fill in the attachment's local path,
                        // which is read only after it returns.
                        sendOpenResult(false, true, 0, attachment.getLocalPath(), attachment.getMimeType(), tag);
                    } catch (TaskDownload.DownloadErrorException e) {
                        sendOpenResult(false, false, e.errotMsgId, null, null, tag);
                    }
                } else {
                    // base64 or local
                    String localPath = attachment.getAttachmentType() == IsvAttachmentMeta.AttachmentType.LOCAL
                            ? attachment.getLocalPath() : attachment.getBase64ImgData();

                    // Matches only a non-null path equal to the no-sdcard marker string; that case
                    // reports a missing SD card.
                    if (!(localPath == null || !localPath.equals("IsvAttachmentsManager_no_sdcard"))) {
                        sendOpenResult(false, false, R.string.attachment_sdcard_not_exist
                                , null, null, tag);
                    } else if (attachment.getAttachmentType() == IsvAttachmentMeta.AttachmentType.BIN
                            && StringUtils2.isEmpty(attachment.getMimeType())) {
                        sendOpenResult(false, false, R.string.attachment_view_file_param_is_null
                                , null, null, tag);
                    } else {
                        // For BIN, the base64 data is passed in place of a file path.
                        sendOpenResult(false, true, 0, localPath
                                , attachment.getMimeType(), tag);
                    }
                }
            }
        }, "optview");
    }

    /**
     * Parsing runs on the calling thread. An empty or failed parse reports "data is null" without
     * starting a background task.
     */
    public void viewAttachments(final long actionId, final JSONArray uris, final String tag) {
        final List<IsvAttachmentMeta> attachments = parseAttachments(uris);

        if (attachments == null || attachments.size() == 0) {
            sendLoadResult(false, R.string.attachment_view_data_is_null, null, null, tag);
            return;
        }
        BackgroundTasks.execute(new Runnable() {
            @Override
            public void run() {
                final ArrayList<String> localPaths = new ArrayList<String>();
                final ArrayList<String> urls = new ArrayList<String>();
                // Each attachment is sorted by type: LOCAL paths and BIN base64 data go to
                // localPaths, WEBHTTP URLs go to urls, and empty values and other types are
                // skipped.
                for (IsvAttachmentMeta attachment : attachments) {
                    switch (attachment.getAttachmentType()) {
                        case LOCAL:
                            final String localPath = attachment.getLocalPath();
                            if (!TextUtils.isEmpty(localPath)) {
                                localPaths.add(localPath);
                            }
                            break;
                        case WEBHTTP:
                            final String http = attachment.getUrl();
                            if (!TextUtils.isEmpty(http)) {
                                urls.add(http);
                            }
                            break;
                        case BIN:
                            final String bin = attachment.getBase64ImgData();
                            if (!TextUtils.isEmpty(bin)) {
                                localPaths.add(bin);
                            }
                        // BIN has no break, but it falls only into default, which just breaks.
                        default:
                            break;
                    }
                }
                // Fails only if no attachment gave a usable path or URL; partial results still go
                // to the viewer.
                if (localPaths.isEmpty() && urls.isEmpty()) {
                    sendLoadResult(false, R.string.attachment_view_data_is_null, null, null, tag);
                    return;
                }

                // The message id is passed, but with success true onLoadResult ignores it.
                sendLoadResult(true, R.string.attachment_view_data_is_null, localPaths, urls, tag);
            }
        }, "optview");
    }

    @Override
    public void preview(JSONObject params, IImageCallBack callBack) {
        // Stored before any validation so that the early failure below and the later results all
        // reach this callback.
        this.callBack = callBack;
        this.previewJson = params;
        String format = params.getString("format");
        String index = params.getString("index");
        Object o = null;
        String imageUrl = null;
        try {
            // 采用JSONArray的格式来解析
            o = params.getJSONArray("uris");
            // Runs only if the array read succeeds, so a string "uris" leaves index at its
            // previous value. A null or non-numeric index throws NumberFormatException after o is
            // set, so o survives and the string fallback is skipped.
            this.index = Integer.parseInt(index);

        } catch (JSONException | NumberFormatException e) {
            // 采用列表字符串的格式来解析
            if (o == null) {
                // Fallback for a request whose "uris" could not be read as an array; the value is
                // treated as one URI string.
                imageUrl = params.getString("uris");
            }
        }
        // Example: format "0" with uris ["a","b"] previews only "a" as a single file. Format "1"
        // sends the whole array to viewAttachments.
        if ("0".equals(format) && o != null && ((JSONArray) o).size() > 0) {
            // 如果是单张图片查看
            imageUrl = ((JSONArray) o).getString(0);

        }

        // Fails only when neither a single URI nor an array was found.
        if (StringUtils2.isEmpty(imageUrl) && o == null) {
            showError(R.string.attachment_view_data_is_null);

            callBack.fail(1, getResString(R.string.attachment_view_data_is_null));
            return;
        }


        // Posted rather than called directly, so the indicator is shown on the main thread
        // whatever thread preview() runs on.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showLoading(R.string.ecloud_preparing_data);
            }
        });


        // A non-empty single URI takes priority over the array path.
        if (!StringUtils2.isEmpty(imageUrl)) {
            viewAttachment(0, imageUrl, getTag());
        } else {
            viewAttachments(0, (JSONArray) o, getTag());
        }
    }

    /**
     * Called from background tasks. It freezes the arguments into a result and hands that to
     * onLoadResult on the main thread.
     */
    public final void sendLoadResult(final boolean success, final int errorMsgId, final ArrayList<String> localPaths
            , final ArrayList<String> urls, final String tag) {
        if (released) {
            return;
        }


        final PreviewLoadResult result = new PreviewLoadResult();
        result.success = success;
        result.errorMsgId = errorMsgId;
        result.localPaths = localPaths;
        result.urls = urls;
        result.tag = tag;


        // The released check happens before posting, so a release after posting does not stop
        // onLoadResult; the tag check there still applies.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onLoadResult(result);
            }
        });
    }

    /**
     * Open-file counterpart of sendLoadResult; it follows the same released check and main-thread
     * handoff to onOpenResult.
     */
    public final void sendOpenResult(final boolean cancelled, final boolean ignoreError, final int errorMsgId
            , final String localPath, final String mimeType, final String tag) {
        if (released) {
            return;
        }


        final PreviewOpenResult result = new PreviewOpenResult();
        result.cancelled = cancelled;
        result.ignoreError = ignoreError;
        result.errorMsgId = errorMsgId;
        result.localPath = localPath;
        result.mimeType = mimeType;
        result.tag = tag;

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onOpenResult(result);
            }
        });
    }
}
