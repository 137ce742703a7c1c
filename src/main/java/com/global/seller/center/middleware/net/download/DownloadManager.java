package com.global.seller.center.middleware.net.download;

import com.microsoft.clarity.dn0.f;

import java.io.File;
import java.util.Map;

/** The app's downloads: each goes through the Downloader. */
public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public f<File> download(String url, String path, Map<String, String> headers) {
        return Downloader.getInstance().download(url, path, headers);
    }
}
