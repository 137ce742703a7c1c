package com.microsoft.clarity.kb;

import com.global.seller.center.business.wallet.WalletRequest;
import com.global.seller.center.business.wallet.entry.bean.WalletEntryBean;
import com.global.seller.center.middleware.ui.mvp.IView;

/**
 * The wallet presenter: j(useCache) fetches the seller's wallet (the reply data's "model") and
 * hands it, or the error, to the attached view.
 */
public class a extends com.microsoft.clarity.ol.b<IView<WalletEntryBean>> {

    public static final String API_WALLET = "mtop.lazada.lsms.wallet.info";

    public void j(boolean useCache) {
        WalletRequest.send(new com.microsoft.clarity.dk.a<WalletEntryBean>().i(API_WALLET)
                        .d(WalletRequest.model(WalletEntryBean.class)).f(useCache).a(), this);
    }
}
