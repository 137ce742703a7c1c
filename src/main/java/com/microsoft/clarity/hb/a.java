package com.microsoft.clarity.hb;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.middleware.ui.mvp.IView;

import org.json.JSONObject;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * A wallet activation step's presenter: f(params) fetches the company documents (step 2), the reply data's "model", and hands
 * it, or the error, to the attached view.
 */
public class a extends com.microsoft.clarity.ol.b<IView<com.microsoft.clarity.jb.a>> {

    public static final String API_STEP_INFO = "mtop.lazada.lsms.wallet.activate.info";

    public void f(HashMap<String, String> params) {
        Observable.create(new com.microsoft.clarity.dk.a<com.microsoft.clarity.jb.a>().i(API_STEP_INFO).h(params)
                        .d(new com.microsoft.clarity.dk.a.Parser<com.microsoft.clarity.jb.a>() {
                            @Override
                            public com.microsoft.clarity.jb.a parse(JSONObject data) {
                                JSONObject model = data == null ? null : data.optJSONObject("model");
                                return JSON.parseObject(String.valueOf(model), com.microsoft.clarity.jb.a.class);
                            }
                        }).a())
                .subscribeOn(com.microsoft.clarity.do0.a.d())
                .observeOn(com.microsoft.clarity.gn0.a.c())
                .subscribe(info -> {
                    if (c() != null) {
                        c().showSuccessPage(info);
                    }
                }, throwable -> {
                    if (c() != null) {
                        c().showErrorPage(throwable);
                    }
                });
    }
}
