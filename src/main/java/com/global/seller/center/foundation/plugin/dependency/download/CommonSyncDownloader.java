package com.global.seller.center.foundation.plugin.dependency.download;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/** Downloads one URL into a file on the calling thread; cancel() from another thread stops it. */
public class CommonSyncDownloader {
    private volatile boolean cancelled;
    private String mimeType;

    public static class CancelException extends Exception {
    }

    public static class ErrorException extends Exception {
        public ErrorException(Throwable cause) {
            super(cause);
        }
    }

    public boolean download(String url, String destinationPath) throws CancelException, ErrorException {
        try {
            URLConnection connection = new URL(url).openConnection();
            mimeType = connection.getContentType();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(destinationPath)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    if (cancelled) {
                        throw new CancelException();
                    }
                    out.write(buffer, 0, n);
                }
            }
            return true;
        } catch (java.io.IOException e) {
            throw new ErrorException(e);
        }
    }

    public String getMimeType() {
        return mimeType;
    }

    public void cancel() {
        cancelled = true;
    }
}
