package com.global.seller.center.middleware.net.mtop.rxjava2;

import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.middleware.net.mtop.rxjava2.exception.MtopResponseErrorException;

import org.json.JSONObject;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * An mtop request as an observable source: each subscription sends it through NetUtil; the
 * reply's data parsed is the stream's one value, and an error reply ends the stream with the
 * server's code and message.
 */
public class MtopRequest<T> implements ObservableOnSubscribe<T> {

    private final MtopRequestBuilder<T> request;

    MtopRequest(MtopRequestBuilder<T> request) {
        this.request = request;
    }

    @Override
    public void subscribe(final ObservableEmitter<T> emitter) {
        final String api = request.api;
        NetUtil.send(api, request.version, request.data == null ? "{}" : request.data, null, request.post,
                request.useCache, new AbsMtopListener() {
                    @Override
                    public void onResponseSuccess(String code, String message, JSONObject data) {
                        try {
                            T value = request.parser.parse(data);
                            if (value == null) {
                                emitter.onError(new IllegalStateException(api + ": no value in the reply"));
                            } else {
                                emitter.onNext(value);
                                emitter.onComplete();
                            }
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    }

                    @Override
                    public void onResponseError(String code, String message, JSONObject data) {
                        emitter.onError(new MtopResponseErrorException(code, message));
                    }
                });
    }
}
