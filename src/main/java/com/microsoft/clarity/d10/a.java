package com.microsoft.clarity.d10;

import android.net.Uri;

import com.global.seller.center.image.Utils;

import java.io.File;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/** Gets a photo for the description ready to upload: gives its path when the file is there (a picked content URI is copied to a file first), else "". */
public class a implements ObservableOnSubscribe<String> {
    private final String path;

    public a(String path) {
        this.path = path;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        String file = path != null && path.startsWith("content:") ? Utils.copyUriToCache(Uri.parse(path)) : path;
        emitter.onNext(file != null && new File(file).isFile() ? file : "");
        emitter.onComplete();
    }
}
