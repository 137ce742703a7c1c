package com.microsoft.clarity.d10;

import java.io.File;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/** Gets a photo for the description ready to upload: gives its path when the file is there, else "". */
public class a implements ObservableOnSubscribe<String> {
    private final String path;

    public a(String path) {
        this.path = path;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        emitter.onNext(path != null && new File(path).isFile() ? path : "");
        emitter.onComplete();
    }
}
