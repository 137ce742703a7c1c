package com.microsoft.clarity.v30;

import android.net.Uri;

import com.global.seller.center.image.Utils;

import java.io.File;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/** Gets a chosen photo ready to upload: gives its path when the file is there (a picked content URI is copied to a file first). */
public class d implements ObservableOnSubscribe<String> {

    private final String path;

    public d(String path) {
        this.path = path;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        String file = path != null && path.startsWith("content:") ? Utils.copyUriToCache(Uri.parse(path)) : path;
        if (file == null || !new File(file).isFile()) {
            emitter.onError(new IllegalArgumentException("no photo at " + path));
            return;
        }
        emitter.onNext(file);
        emitter.onComplete();
    }
}
