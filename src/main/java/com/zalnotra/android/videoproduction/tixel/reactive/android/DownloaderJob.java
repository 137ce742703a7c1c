package com.zalnotra.android.videoproduction.tixel.reactive.android;

import io.reactivex.Single;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import io.reactivex.subjects.PublishSubject;

/** Downloads a URL into a file, telling the progress (0-100) when a subject is given. */
public class DownloaderJob {

    public static Single<File> create(String url, File file) {
        return create(url, file, null);
    }

    public static Single<File> create(String url, File file, PublishSubject<Integer> progress) {
        return Single.fromCallable(() -> {
            file.getParentFile().mkdirs();
            URLConnection connection = new URL(url).openConnection();
            long total = connection.getContentLengthLong();
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (progress != null && total > 0) {
                        progress.onNext((int) (done * 100 / total));
                    }
                }
            }
            return file;
        });
    }
}
