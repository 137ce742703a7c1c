// Stand-in for the file downloader SDK (com.taobao.downloader): fetches each item of a request with
// OkHttp into the request's folder, one after another on a worker thread.
package com.taobao.downloader;

import com.taobao.downloader.request.DownloadListener;
import com.taobao.downloader.request.DownloadRequest;
import com.taobao.downloader.request.Item;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Downloader {
    private static final Downloader INSTANCE = new Downloader();
    private final OkHttpClient client = new OkHttpClient();

    public static Downloader getInstance() {
        return INSTANCE;
    }

    public int download(final DownloadRequest request, final DownloadListener listener) {
        new Thread(() -> {
            boolean allDone = true;
            for (Item item : request.downloadList) {
                File file = new File(request.downloadParam.fileStorePath, item.name);
                try (Response response = client.newCall(new Request.Builder().url(item.url).build()).execute()) {
                    if (!response.isSuccessful()) {
                        throw new java.io.IOException("HTTP " + response.code());
                    }
                    file.getParentFile().mkdirs();
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    listener.onDownloadProgress(100);
                    listener.onDownloadFinish(item.url, file.getAbsolutePath());
                } catch (Exception e) {
                    allDone = false;
                    listener.onDownloadError(item.url, -1, String.valueOf(e.getMessage()));
                }
            }
            listener.onFinish(allDone);
        }).start();
        return 0;
    }
}
