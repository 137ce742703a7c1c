package com.microsoft.clarity.ib;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.business.wallet.autowithdraw.AutoWithDrawBean;
import com.global.seller.center.middleware.ui.mvp.IView;

import org.json.JSONObject;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * The automatic withdrawal's settings: f(params) fetches them (the reply data's "model") and hands
 * them, or the error, to the attached view.
 */
public class a extends com.microsoft.clarity.ol.b<IView<AutoWithDrawBean>> {

    public static final String API_AUTO_WITHDRAW_INFO = "mtop.lazada.lsms.wallet.autowithdraw.info";

    public void f(HashMap<String, String> params) {
        Observable.create(new com.microsoft.clarity.dk.a<AutoWithDrawBean>().i(API_AUTO_WITHDRAW_INFO).h(params)
                        .d(new com.microsoft.clarity.dk.a.Parser<AutoWithDrawBean>() {
                            @Override
                            public AutoWithDrawBean parse(JSONObject data) {
                                JSONObject model = data == null ? null : data.optJSONObject("model");
                                return JSON.parseObject(String.valueOf(model), AutoWithDrawBean.class);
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
