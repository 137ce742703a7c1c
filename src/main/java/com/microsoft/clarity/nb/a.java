package com.microsoft.clarity.nb;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.business.wallet.transaction.TransactionDetailBean;
import com.global.seller.center.middleware.ui.mvp.IView;

import org.json.JSONObject;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * The transaction detail presenter: f(params) fetches one wallet transaction (the reply data's
 * "model") and hands it, or the error, to the attached view.
 */
public class a extends com.microsoft.clarity.ol.b<IView<TransactionDetailBean>> {

    public static final String API_TRANSACTION_DETAIL = "mtop.lazada.lsms.wallet.transaction.detail";

    public void f(HashMap<String, String> params) {
        Observable.create(new com.microsoft.clarity.dk.a<TransactionDetailBean>().i(API_TRANSACTION_DETAIL).h(params)
                        .d(new com.microsoft.clarity.dk.a.Parser<TransactionDetailBean>() {
                            @Override
                            public TransactionDetailBean parse(JSONObject data) {
                                JSONObject model = data == null ? null : data.optJSONObject("model");
                                return JSON.parseObject(String.valueOf(model), TransactionDetailBean.class);
                            }
                        }).g(true).a())
                .subscribeOn(com.microsoft.clarity.do0.a.d())
                .observeOn(com.microsoft.clarity.gn0.a.c())
                .subscribe(detail -> {
                    if (c() != null) {
                        c().showSuccessPage(detail);
                    }
                }, throwable -> {
                    if (c() != null) {
                        c().showErrorPage(throwable);
                    }
                });
    }
}
