package com.microsoft.clarity.kb;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.business.wallet.entry.bean.WalletEntryBean;
import com.global.seller.center.middleware.ui.mvp.IView;

import org.json.JSONObject;

import io.reactivex.Observable;

/**
 * The wallet presenter: j(useCache) fetches the seller's wallet (the reply data's "model") and
 * hands it, or the error, to the attached view.
 */
public class a extends com.microsoft.clarity.ol.b<IView<WalletEntryBean>> {

    public static final String API_WALLET = "mtop.lazada.lsms.wallet.info";

    public void j(boolean useCache) {
        Observable.create(new com.microsoft.clarity.dk.a<WalletEntryBean>().i(API_WALLET)
                        .d(new com.microsoft.clarity.dk.a.Parser<WalletEntryBean>() {
                            @Override
                            public WalletEntryBean parse(JSONObject data) {
                                JSONObject model = data == null ? null : data.optJSONObject("model");
                                return JSON.parseObject(String.valueOf(model), WalletEntryBean.class);
                            }
                        }).f(useCache).a())
                .subscribeOn(com.microsoft.clarity.do0.a.d())
                .observeOn(com.microsoft.clarity.gn0.a.c())
                .subscribe(wallet -> {
                    if (c() != null) {
                        c().showSuccessPage(wallet);
                    }
                }, throwable -> {
                    if (c() != null) {
                        c().showErrorPage(throwable);
                    }
                });
    }
}
