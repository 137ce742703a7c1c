package com.taobao.qianniu.qap.plugin.download;

import android.content.Context;

import com.microsoft.clarity.vd0.i;
import com.microsoft.clarity.vd0.QAPLogger;
import com.microsoft.clarity.vd0.n;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Fetches a plugin package from its URL (a file of the local package folder, or any URL the platform opens) into a
 * file, on the calling thread, and checks it against its MD5 when one is given: a file that differs is deleted and the
 * download fails.
 */
public class QAPDownloader {
    private static final QAPDownloader INSTANCE = new QAPDownloader();

    public static QAPDownloader getInstane() {
        return INSTANCE;
    }

    public void download(Context context, String appName, String url, String md5, String dir, String filename, UpdateCallback callback) {
        if (callback != null) {
            callback.onDownloadStart();
        }
        File target = new File(dir, filename);
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int count = in.read(buffer); count > 0; count = in.read(buffer)) {
                out.write(buffer, 0, count);
            }
        } catch (Exception e) {
            QAPLogger.error("QAPDownloader", appName + ": " + url, e);
            target.delete();
            if (callback != null) {
                callback.onDownloadFail("DOWNLOAD_FAILED", String.valueOf(e.getMessage()));
            }
            return;
        }
        String fileMD5;
        try {
            fileMD5 = i.d(target);
        } catch (Exception e) {
            fileMD5 = null;
        }
        if (!n.b(md5) && !n.a(md5, fileMD5)) {
            target.delete();
            if (callback != null) {
                callback.onDownloadFail("MD5_MISMATCH", appName + ": the package is not the one named");
            }
            return;
        }
        if (callback != null) {
            callback.onDownloadSuccess(target);
        }
    }
}
