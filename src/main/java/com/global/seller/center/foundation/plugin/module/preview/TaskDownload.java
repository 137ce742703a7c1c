/*
 * Downloads the web attachments in a list into local files and records each resulting path and
 * MIME type on the attachment's metadata. downloadAttachments walks the list and sends WEBHTTP
 * entries through checkAndDownload, which checks its arguments and hands off to downloadFile.
 * Errors travel as string resource ids, with 0 meaning success, and the first failure ends the
 * loop with DownloadErrorException. cancel() can run on another thread: it sets the volatile flag
 * and stops the shared downloader.
 */
package com.global.seller.center.foundation.plugin.module.preview;

import com.global.seller.center.foundation.plugin.dependency.download.CommonSyncDownloader;
import com.global.seller.center.foundation.plugin.module.IsvAttachmentMeta;
import com.sc.lazada.R;
import com.microsoft.clarity.oj.StringHelper;

import java.util.List;

public class TaskDownload {

    /**
     * The b() result is used as the download destination, and the c() result, given that path and
     * the MIME type, becomes the stored local path.
     */
    public com.microsoft.clarity.md.a cache = null;
    /**
     * downloadFile creates this lazily and reuses it for later attachments, and cancel() clears
     * it. Readers copy it to a local first because cancel() may null it at any moment.
     */
    public CommonSyncDownloader downloader = null;
    public volatile boolean cancelled = false;

    /**
     * A null filter lets every WEBHTTP entry through.
     */
    public static interface TaskFilter {
        boolean needDownload(IsvAttachmentMeta meta);
    }

    /**
     * errotMsgId holds a string resource id for the message to show.
     */
    public static class DownloadErrorException extends Exception {
        public int errotMsgId;
        public DownloadErrorException(int msgId) {
            this.errotMsgId = msgId;
        }
    }

    public TaskDownload(com.microsoft.clarity.md.a cache) {
        this.cache = cache;
    }

    public void cancel() {
        // The flag is set before the downloader is stopped, so the loop sees it when the
        // interrupted download returns 0.
        cancelled = true;
        if (downloader != null) {
            downloader.cancel();
            downloader = null;
        }
    }

    /**
     * Entries handled before a failure keep their new local path. On cancellation the method
     * simply returns and leaves the remaining entries untouched.
     */
    public void downloadAttachments(long id, List<IsvAttachmentMeta> listMeta, TaskFilter filter) throws DownloadErrorException {
        for (IsvAttachmentMeta meta : listMeta) {
            // Cancellation is checked between attachments and after each download. A download
            // already running is stopped through downloader.cancel().
            if (cancelled) {
                break;
            }
            if (filter != null) {
                boolean bNeed = filter.needDownload(meta);
                if (!bNeed) {
                    continue;
                }
            }
            if (meta.getAttachmentType() == IsvAttachmentMeta.AttachmentType.BIN
                    || meta.getAttachmentType() == IsvAttachmentMeta.AttachmentType.LOCAL) {
                continue;
            }
            int errRet = 0;
            String localFilePath = null;
            // Only WEBHTTP sets a path. Any other type leaves localFilePath null and is reported
            // below as a download error.
            switch (meta.getAttachmentType()) {
                case WEBHTTP:
                    localFilePath = cache.b();     
                    errRet = checkAndDownload(meta.getUrl(), localFilePath);
                    // The MIME type is read from the downloader that just ran, and only if
                    // cancel() has not cleared it.
                    if (!cancelled && errRet <= 0) {                        
                        String mimeType = null;
                        CommonSyncDownloader current = downloader;
                        if (current != null) {
                            mimeType = current.getMimeType();
                        }
                        meta.setMimeType(mimeType);                 
                        localFilePath = cache.c(localFilePath, mimeType);
                    }
                    break;
            }
            // A cancelled download also returns 0, so this check must come before the path is
            // recorded.
            if (cancelled) {
                break;
            }
            // For example, errRet 0 with a null path becomes the generic download-error id, while
            // a positive id such as the sdcard one is passed through unchanged.
            if (errRet > 0 || localFilePath == null) {
                if (errRet <= 0) {
                    errRet = R.string.attachment_view_data_is_download_error;
                }
                throw new DownloadErrorException(errRet);
            }
            meta.setLocalPath(localFilePath);
        }
    }

    /**
     * Returns 0 both on success and on cancellation. A false result or ErrorException maps to the
     * generic download-error id.
     */
    public final int downloadFile(String url, String destPath) {
        CommonSyncDownloader current = downloader;
        if (current == null) {
            current = new CommonSyncDownloader();
            downloader = current;
        }
        try {
            boolean ret = current.download(url, destPath);
            if (!ret) {
                return R.string.attachment_view_data_is_download_error;
            }
        } catch (CommonSyncDownloader.CancelException e) {
            return 0;
        } catch (CommonSyncDownloader.ErrorException e) {
            return R.string.attachment_view_data_is_download_error;
        }
        return 0;
    }

    /**
     * Neither empty input starts a download: an empty url gives the download-error id, and an
     * empty local path gives the sdcard-missing id.
     */
    public final int checkAndDownload(String url, String localPath) {
        if(StringHelper.isEmpty(url)) {
            return R.string.attachment_view_data_is_download_error;
        }
        if (StringHelper.isEmpty(localPath)) {
            return R.string.download_error_sdcard_not_exist;
        }
        return downloadFile(url, localPath);
    }
}
