/*
 * Downloads remote attachments one at a time to local paths and writes each path back into its
 * IsvAttachmentMeta. Filtered, BIN and LOCAL attachments are skipped. WEBHTTP ones are fetched
 * through a shared CommonSyncDownloader and renamed by MIME type, while any other type or a failed
 * download aborts with a DownloadErrorException that carries a string resource id. cancel sets a
 * volatile flag, checked before each attachment, and stops the current downloader.
 */
package com.global.seller.center.image.preview;

import com.oblaren.sellercenter.R;
import com.global.seller.center.foundation.plugin.dependency.download.CommonSyncDownloader;
import com.global.seller.center.image.upload.IsvAttachmentMeta;
import com.global.seller.center.middleware.kit.utils.StringUtils2;

import java.util.List;

import download.DownloadPathResolver;

public class TaskDownload {
    /**
     * Reused across downloads; cancel clears it, so the next download builds a new one.
     */
    public volatile CommonSyncDownloader               syncDownloader;

    public DownloadPathResolver                        pathResolver;

    public volatile boolean                            cancelled;

    public TaskDownload(DownloadPathResolver pathResolver) {
        this.pathResolver = pathResolver;
    }

    public void cancel() {
        cancelled = true;

        if (syncDownloader != null) {
            syncDownloader.cancel();
            syncDownloader = null;
        }
    }

    public void downloadAttachments(long accountId, List<IsvAttachmentMeta> wdmAttachmentMetaList, TaskFilter taskFilter) throws DownloadErrorException {
        String path;
        for (IsvAttachmentMeta attachment : wdmAttachmentMetaList) {
            if (cancelled) {
                break;
            }
            // 过滤
            if (taskFilter != null && !taskFilter.needDownload(attachment)) {
                continue;
            }
            // bin 附件暂不支持，跳过
            if (attachment.getAttachmentType() == IsvAttachmentMeta.AttachmentType.BIN) {
                continue;
            }
            // 本地的可以直接跳过
            if ( attachment.getAttachmentType() == IsvAttachmentMeta.AttachmentType.LOCAL ) {
                continue;
            }
            // Error code as a string resource id, where 0 means success.
            int ircOption = 0;
            switch (attachment.getAttachmentType()) {
                case WEBHTTP:
                    String dldFile = pathResolver.createDownloadPath();
                    ircOption = downloadChecked(attachment.getUrl(), dldFile);
                    // A cancel during the download also returns 0, so cancelled is checked again
                    // to skip the MIME step.
                    if (cancelled || ircOption > 0) {
                         // do nothing
                    } else {
                        // The volatile field is read once into a local, so a concurrent cancel
                        // that nulls it cannot cause a null dereference here.
                        CommonSyncDownloader downloader = syncDownloader;
                        String mineType = downloader != null ? downloader.getMimeType() : null;
                        attachment.setMimeType(mineType);
                        dldFile = pathResolver.resolvePathWithMimeType(dldFile, mineType);
                    }
                    path = dldFile;
                    break;
                default:
                    path = null;
                    break;
            }
            // Types other than WEBHTTP end with a null path, which aborts the whole loop with the
            // generic download error.
            if (ircOption > 0 || path == null) {
                throw new DownloadErrorException(ircOption > 0 ? ircOption : R.string.attachment_view_data_is_download_error);
            }
            attachment.setLocalPath(path);
        }
    }

    public final int downloadFile (String url, String destinationPath) {
        CommonSyncDownloader downloader = syncDownloader;
        if (downloader == null) {
            downloader = new CommonSyncDownloader();
            syncDownloader = downloader;
        }
        try {
            // A false return and an ErrorException both end in the generic download error id.
            if (downloader.download(url, destinationPath)) {
                return 0;
            }
        } catch (CommonSyncDownloader.CancelException e) {
            return 0; // 取消不算异常
        } catch (CommonSyncDownloader.ErrorException e) {
            // 此处的不明确报错具体消息
        }
        return R.string.attachment_view_data_is_download_error;
    }

    public final int downloadChecked (String atUrl, String destinationPath) {
        // An empty URL counts as a data error and an empty destination as missing storage, before
        // any download starts.
        if (StringUtils2.isEmpty(atUrl)) {
            return R.string.attachment_view_data_is_download_error;
        }
        if (StringUtils2.isEmpty(destinationPath)) {
            return R.string.download_error_sdcard_not_exist;
        }
        return downloadFile(atUrl, destinationPath);
    }

    // --------------- 内部类对象声明 > ---------------

    public interface TaskFilter {
        boolean needDownload(IsvAttachmentMeta attachment);
    }

    public static class DownloadErrorException extends Exception {
        public int errotMsgId;

        public DownloadErrorException(int errorMsgId) {
            this.errotMsgId = errorMsgId;
        }
    }

}
