package com.global.seller.center.middleware.net.download;

import io.reactivex.Single;

import java.io.File;

/** The app's downloads: each goes through the Downloader. */
public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public Single<File> download(String url, String path, ProgressSubscriber subscriber) {
        return Downloader.getInstance().download(url, path, subscriber);
    }
}
