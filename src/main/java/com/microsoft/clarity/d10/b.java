package com.microsoft.clarity.d10;

import com.global.seller.center.filebroker.FileBrokerSDK;
import com.global.seller.center.filebroker.entity.FileBrokerUploadResult;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/** Uploads a photo of the description; gives the uploaded file's URL. */
public class b implements ObservableOnSubscribe<String> {
    private final String path;

    public b(String path) {
        this.path = path;
    }

    @Override
    public void subscribe(final ObservableEmitter<String> emitter) {
        emitter.setDisposable(FileBrokerSDK.upload(com.microsoft.clarity.z00.a.class, null, new FileBrokerSDK.Callback() {
            @Override
            public void onSuccess(String business, FileBrokerUploadResult result) {
                emitter.onNext(result == null || result.url == null ? "" : result.url);
                emitter.onComplete();
            }

            @Override
            public void onFail(String business, Throwable throwable) {
                emitter.tryOnError(throwable);
            }

            @Override
            public void onTimeout(String business, Throwable throwable) {
                emitter.tryOnError(throwable);
            }
        }, path));
    }
}
