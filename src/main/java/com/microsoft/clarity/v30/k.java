package com.microsoft.clarity.v30;

import com.global.seller.center.filebroker.FileBrokerSDK;
import com.global.seller.center.filebroker.entity.FileBrokerUploadResult;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/** Uploads an order photo (the shipment proof); gives the uploaded file's URL. */
public class k implements ObservableOnSubscribe<String> {

    private final String path;

    public k(String path) {
        this.path = path;
    }

    @Override
    public void subscribe(final ObservableEmitter<String> emitter) {
        emitter.setDisposable(FileBrokerSDK.upload(com.microsoft.clarity.p30.a.class, null, new FileBrokerSDK.Callback() {
            @Override
            public void onSuccess(String business, FileBrokerUploadResult result) {
                emitter.onNext(result.url);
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
