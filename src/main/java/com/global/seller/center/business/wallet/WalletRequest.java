package com.global.seller.center.business.wallet;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.middleware.ui.mvp.IView;

import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

/** What the wallet's presenters share: sending a request and reading the reply data's "model". */
public final class WalletRequest {

    private WalletRequest() {
    }

    /** Sends the request off the main thread and hands its result, or the error, to the presenter's attached view. */
    public static <T> void send(ObservableOnSubscribe<T> request, com.microsoft.clarity.ol.b<? extends IView<T>> presenter) {
        Observable.create(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(com.microsoft.clarity.gn0.a.c())
                .subscribe(result -> {
                    if (presenter.c() != null) {
                        presenter.c().showSuccessPage(result);
                    }
                }, throwable -> {
                    if (presenter.c() != null) {
                        presenter.c().showErrorPage(throwable);
                    }
                });
    }

    /** Reads the reply data's "model" as the given bean. */
    public static <T> com.microsoft.clarity.dk.a.Parser<T> model(Class<T> type) {
        return data -> JSON.parseObject(String.valueOf(data == null ? null : data.optJSONObject("model")), type);
    }
}
