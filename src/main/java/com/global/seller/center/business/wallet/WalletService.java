package com.global.seller.center.business.wallet;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.global.seller.center.business.wallet.entry.bean.WalletEntryBean;
import com.global.seller.center.foundation.router.service.wallet.IWalletService;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.mvp.IView;
import com.global.seller.center.middleware.ui.setting.SettingsMenu;

/**
 * The wallet's entry on the me screen: a menu row that opens "wallet/entry", whose subtitle shows
 * the wallet's balance once refreshWalletEntryData has fetched it.
 */
@Route(path = "/wallet/service")
public class WalletService implements IWalletService {

    private SettingsMenu walletMenu;

    @Override
    public void init(Context context) {
    }

    @Override
    public SettingsMenu getWalletSettingsMenu(Context context, View parent, int group, int index) {
        walletMenu = new SettingsMenu.Builder().setType(2)
                .setTitle(context.getResources().getString(R.string.lazada_wallet_title))
                .setAction(() -> Dragon.navigation(context, NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme())
                        .host(com.microsoft.clarity.aj.AppUriConfig.getHost()).path("wallet/entry")).start())
                .build();
        return walletMenu;
    }

    @Override
    public void refreshWalletEntryData() {
        com.microsoft.clarity.kb.a presenter = new com.microsoft.clarity.kb.a();
        presenter.a(new IView<WalletEntryBean>() {
            @Override
            public void showSuccessPage(WalletEntryBean wallet) {
                if (walletMenu != null && wallet != null && wallet.getIsActivated()) {
                    walletMenu.subtitle = wallet.getCurrency() + " " + wallet.getBalance();
                }
                presenter.b();
            }

            @Override
            public void showErrorPage(Throwable throwable) {
                presenter.b();
            }
        });
        presenter.j(false);
    }
}
