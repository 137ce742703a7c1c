package com.microsoft.clarity.v30;

import java.io.File;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/** Gets a chosen photo ready to upload: gives its path when the file is there. */
public class d implements ObservableOnSubscribe<String> {

    private final String path;

    public d(String path) {
        this.path = path;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        if (path == null || !new File(path).isFile()) {
            emitter.onError(new IllegalArgumentException("no photo at " + path));
            return;
        }
        emitter.onNext(path);
        emitter.onComplete();
    }
}
