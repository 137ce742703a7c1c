package com.microsoft.clarity.hb;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.middleware.ui.mvp.IView;

import org.json.JSONObject;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * A wallet activation step's presenter: f(params) fetches the seller's basic information (step 1), the reply data's "model", and hands
 * it, or the error, to the attached view.
 */
public class b extends com.microsoft.clarity.ol.b<IView<com.global.seller.center.business.wallet.entry.bean.SellerBaseInfoBean>> {

    public static final String API_STEP_INFO = "mtop.lazada.lsms.wallet.activate.info";

    public void f(HashMap<String, String> params) {
        Observable.create(new com.microsoft.clarity.dk.a<com.global.seller.center.business.wallet.entry.bean.SellerBaseInfoBean>().i(API_STEP_INFO).h(params)
                        .d(new com.microsoft.clarity.dk.a.Parser<com.global.seller.center.business.wallet.entry.bean.SellerBaseInfoBean>() {
                            @Override
                            public com.global.seller.center.business.wallet.entry.bean.SellerBaseInfoBean parse(JSONObject data) {
                                JSONObject model = data == null ? null : data.optJSONObject("model");
                                return JSON.parseObject(String.valueOf(model), com.global.seller.center.business.wallet.entry.bean.SellerBaseInfoBean.class);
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
