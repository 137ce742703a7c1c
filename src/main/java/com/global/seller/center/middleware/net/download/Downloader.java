package com.global.seller.center.middleware.net.download;

import com.microsoft.clarity.dn0.f;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;

import io.reactivex.Observable;

/** Fetches a URL (http(s), file: ...) into a file; the observable gives the written file. */
public class Downloader {

    private static final Downloader INSTANCE = new Downloader();

    public static Downloader getInstance() {
        return INSTANCE;
    }

    public f<File> download(final String url, final String path, final Map<String, String> headers) {
        return new f<>(Observable.fromCallable(() -> {
            File file = new File(path);
            file.getParentFile().mkdirs();
            java.net.URLConnection connection = new URL(url).openConnection();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            try (InputStream in = connection.getInputStream()) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            return file;
        }));
    }
}
