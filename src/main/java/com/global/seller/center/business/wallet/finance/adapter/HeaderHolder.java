/*
 * Binds the finance page header: an earnings summary, a wallet balance or an activation prompt,
 * three statement tabs, and entries for a seller loan, an earnings info dialog and the wallet
 * screen. onBindViews looks up the views, wires the click handlers and starts two background
 * checks: wallet availability, which sets the shared static whiteList flag, and loan eligibility,
 * which shows or hides the loan entry. onUpdateViews then fills the texts from a HeaderBean and
 * picks between the wallet and activation panels, using the bean's activation flag and whiteList.
 * The availability result and the bean can arrive in either order, so each path re-applies the
 * visibility rules from the state the other left behind. A tab selection is reported to an
 * optional OnTabClickListener as open, paid or initiated.
 */
package com.global.seller.center.business.wallet.finance.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.global.seller.center.business.wallet.WalletResources;
import com.global.seller.center.business.wallet.finance.bean.HeaderBean;
import com.global.seller.center.foundation.plugin.QAPInstance;
import com.global.seller.center.foundation.router.service.wallet.IWalletService;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopCacheResultListener;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.view.DialogImp;
import io.reactivex.Observable;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.lb.a;
import com.microsoft.clarity.rl.TipHelper;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.json.JSONObject;

public class HeaderHolder extends a {

    /**
     * Static, so every HeaderHolder instance shares it and it outlives this one. It stays false
     * until the availability check answers true, and while it is false onUpdateViews hides both
     * wallet panels.
     */
    public static boolean whiteList = false;
    private RelativeLayout tabOpen, tabPayout, tabPaid, wallet, headerActivate;
    private TextView earningNum, walletNum, earningTitle, walletTitle, earningDesc, walletDesc, toWallet;

    private Context context;
    /**
     * Set from the bean only when the wallet is not activated. The activation click opens it only
     * when it is non-empty, so before any update that click does nothing.
     */
    private String walletActivationPageUrl = "";
    /**
     * Mirrors HeaderBean.activate from the last onUpdateViews. The availability callback reads it
     * to choose a panel, so it is still false if that callback runs before the first update.
     */
    private boolean isActivite = false;

    public HeaderHolder(Context context) {
        this.context = context;
    }

    /**
     * The second child of each tab layout serves as its selection marker. Hiding all three before
     * a tab shows its own marker keeps exactly one tab marked.
     */
    private void resetTab() {
        tabOpen.getChildAt(1).setVisibility(View.GONE);
        tabPaid.getChildAt(1).setVisibility(View.GONE);
        tabPayout.getChildAt(1).setVisibility(View.GONE);
    }

    @Override
    public void onBindViews(View root) {
        AppLogger.log("HeaderHolder", "onBindViews");

        earningNum = (TextView) root.findViewById(WalletResources.IdRes.tv_earnings);

        toWallet = (TextView) root.findViewById(WalletResources.IdRes.tv_view);

        earningTitle = (TextView) root.findViewById(WalletResources.IdRes.tv_title_earning);
        earningDesc = (TextView) root.findViewById(WalletResources.IdRes.tv_desc_earning);

        walletNum = (TextView) root.findViewById(WalletResources.IdRes.tv_wallet);
        walletTitle = (TextView) root.findViewById(WalletResources.IdRes.tv_title_wallet);
        walletDesc = (TextView) root.findViewById(WalletResources.IdRes.tv_desc_wallet);
        wallet = (RelativeLayout) root.findViewById(WalletResources.IdRes.layout_wallet);

        tabOpen = (RelativeLayout) root.findViewById(WalletResources.IdRes.tab_open);
        tabPaid = (RelativeLayout) root.findViewById(WalletResources.IdRes.tab_paid);
        tabPayout = (RelativeLayout) root.findViewById(WalletResources.IdRes.tab_payout);
        headerActivate = (RelativeLayout) root.findViewById(WalletResources.IdRes.layout_activate);

        root.findViewById(WalletResources.IdRes.seller_loan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows progress, then asks the server to register a loan for the signed-in
                // account's email or phone. The context must be an AbsBaseActivity, or these casts
                // fail.
                UTTrackUtil.commitClickEvent("Page_Finance", "sellerLoan");
                ((AbsBaseActivity) context).showProgress();
                HashMap<String, String> param = new HashMap<>(2);
                param.put("loginEmail", LoginModule.getInstance().getEmailOrPhone());
                NetUtil.request("mtop.lazada.lsms.wallet.loan.register", param, false, new AbsMtopListener() {
                    @Override
                    public void onResponseError(String errorCode, String msg, JSONObject jsonObject) {
                        // On failure the server message is shown as a toast and the progress is
                        // hidden.
                        TipHelper.showToast(context, msg);
                        ((AbsBaseActivity) context).hideProgress();
                    }

                    @Override
                    public void onResponseSuccess(String ret, String msg, JSONObject jsonObject) {
                        ((AbsBaseActivity) context).hideProgress();
                        // A true model flag means registration succeeded, and the external
                        // authorisation page opens. A false or missing flag (optBoolean defaults
                        // to false) shows the server message instead.
                        if (jsonObject.optBoolean("model")) {
                            ((AbsBaseActivity) context).hideProgress();
                            QAPInstance.getInstance().openUrl(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), "https://render.alipay.com/p/w/gloanweb/auth.html");
                        } else {
                            TipHelper.showToast(context, msg);
                        }
                    }
                });
            }
        });

        root.findViewById(WalletResources.IdRes.earning_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog shows the earnings explanation from string resources and has a single
                // confirm button with a localized label. It is built with the root view's context
                // so it belongs to the hosting screen.
                String infoContent = com.microsoft.clarity.cj.EnvironmentHelper.getContext().getString(WalletResources.StringRes.lazada_finance_earningInfo);

                DialogImp.DialogImpListener infoDialog = new DialogImp.DialogImpListener() {

                    @Override
                    public void onCancel(DialogImp dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(DialogImp dialog) {
                        dialog.dismiss();
                    }

                };

                DialogImp.Builder builder = new DialogImp.Builder();
                builder.setContent(infoContent)
                        .setConfirmButton(com.microsoft.clarity.cj.EnvironmentHelper.getContext().getString(WalletResources.StringRes.lazada_me_no), null);

                builder.build(root.getContext()).show();

            }
        });

        tabOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when this tab's marker exists and is not yet visible. Tapping the tab
                // that is already selected therefore neither resets the markers nor calls the
                // listener again.
                if (tabOpen.getChildAt(1) != null && tabOpen.getChildAt(1).getVisibility() != View.VISIBLE) {
                    resetTab();
                    tabOpen.getChildAt(1).setVisibility(View.VISIBLE);
                    if (onTabClickListener != null) {
                        onTabClickListener.onTabClick("open");
                    }
                }
            }
        });
        tabPaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabPaid.getChildAt(1) != null && tabPaid.getChildAt(1).getVisibility() != View.VISIBLE) {
                    resetTab();
                    tabPaid.getChildAt(1).setVisibility(View.VISIBLE);
                    if (onTabClickListener != null) {
                        onTabClickListener.onTabClick("paid");
                    }
                }
            }
        });
        tabPayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (tabPayout.getChildAt(1) != null && tabPayout.getChildAt(1).getVisibility() != View.VISIBLE) {
                    resetTab();
                    tabPayout.getChildAt(1).setVisibility(View.VISIBLE);
                    if (onTabClickListener != null) {
                        // The payout tab reports the type initiated, not payout, so listeners must
                        // match these exact strings.
                        onTabClickListener.onTabClick("initiated");
                    }
                }

            }
        });
        headerActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until onUpdateViews has stored a non-empty activation URL for a
                // wallet that is not activated.
                if (!TextUtils.isEmpty(walletActivationPageUrl)) {
                    QAPInstance.getInstance().openUrl(headerActivate.getContext(), walletActivationPageUrl);
                }
            }
        });
        toWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigates to the wallet/entry path under the app's own scheme and host.
                // CLEAR_TOP together with NEW_TASK makes Android clear the activities above an
                // existing instance of that screen rather than stack another copy.
                Dragon.navigation(v.getContext(), NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost()).path("wallet/entry"))
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .start();
            }
        });


        //check wallet entry available
        Observable.create(new com.microsoft.clarity.dk.a<Boolean>().i("mtop.lazada.lsms.wallet.available").d(new com.microsoft.clarity.ek.a()).g(true).a())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(com.microsoft.clarity.gn0.a.c())
                .subscribe(new Consumer<Boolean>() {
                    // Runs with each availability result after the request has been made on the IO
                    // scheduler. Available means the wallet panel shows if the last bean said
                    // activated, the activation panel shows otherwise, and the wallet service, if
                    // the router returns one, refreshes its entry data. Unavailable hides both
                    // panels.
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        AppLogger.log("HeaderHolder", "aBoolean:" + aBoolean);
                        whiteList = aBoolean;
                        if (whiteList) {
                            if (isActivite) {
                                wallet.setVisibility(View.VISIBLE);
                                headerActivate.setVisibility(View.GONE);
                            } else {
                                wallet.setVisibility(View.GONE);
                                headerActivate.setVisibility(View.VISIBLE);
                            }
                            IWalletService walletService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IWalletService.class);
                            if (walletService != null) {
                                walletService.refreshWalletEntryData();
                            }
                        } else {
                            wallet.setVisibility(View.GONE);
                            headerActivate.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors are swallowed, leaving whiteList and both panels as they were.
                    @Override
                    public void accept(final Throwable e) throws Exception {
                    }
                });

        // show the seller loan entry only when the seller is eligible
        HashMap<String, String> param = new HashMap<>(2);
        // Loan eligibility is looked up by the real seller id. The cache listener lets a cached
        // answer set the entry's visibility first, and a later live answer then overrides it.
        param.put("sellerId", LoginModule.getInstance().getRealSellerId());
        NetUtil.request("mtop.lazada.lsms.wallet.loan.available", param, true, new AbsMtopCacheResultListener() {
            @Override
            public void onResponseSuccess(String ret, String msg, JSONObject jsonObject) {
                // True shows the loan entry; false or a missing flag hides it, since optBoolean
                // defaults to false.
                if (jsonObject.optBoolean("model")) {
                    root.findViewById(WalletResources.IdRes.seller_loan).setVisibility(View.VISIBLE);
                } else {
                    root.findViewById(WalletResources.IdRes.seller_loan).setVisibility(View.GONE);
                }
            }

            // On error the loan entry keeps whatever visibility it already had.
            @Override
            public void onResponseError(String ret, String msg, JSONObject jsonObject) {

            }

            @Override
            public void onCache(JSONObject jsonObject) {
                // Cached data goes through the same visibility logic as a live response.
                onResponseSuccess("Cache", "cache", jsonObject);
            }
        });

    }

    @Override
    public void onSetViews() {

    }

    @Override
    public void onUpdateViews(Object model, int position) {
        AppLogger.log("HeaderHolder", "onUpdateViews");
        // The model must be a HeaderBean with non-null Earnings; otherwise this cast or the reads
        // below throw.
        HeaderBean headerBean = (HeaderBean) model;
        earningNum.setText(headerBean.Earnings.amount);
        earningTitle.setText(headerBean.Earnings.title);
        // Joins tips and currency. For example, tips Available and currency MYR display as
        // Available(MYR).
        earningDesc.setText(headerBean.Earnings.tips + "(" + headerBean.Earnings.currency + ")");
        isActivite = headerBean.activate;
        // An inactive wallet shows the activation panel and stores its URL for the click handler.
        // An active wallet with Wallet data shows the balance panel. An active wallet with a null
        // Wallet leaves both panels unchanged.
        if (!isActivite) {
            headerActivate.setVisibility(View.VISIBLE);
            wallet.setVisibility(View.GONE);
            walletActivationPageUrl = headerBean.walletActivationPageUrl;
        } else {
            if (headerBean.Wallet != null) {
                headerActivate.setVisibility(View.GONE);
                wallet.setVisibility(View.VISIBLE);
                walletNum.setText(headerBean.Wallet.amount);
                walletTitle.setText(headerBean.Wallet.title);
                walletDesc.setText(headerBean.Wallet.tips + "(" + headerBean.Wallet.currency + ")");
            }
        }

        // Applied last so that an unavailable wallet hides both panels whatever its activation
        // state. If the availability check has not answered yet, its callback re-applies the right
        // panel later.
        if (!whiteList) {
            wallet.setVisibility(View.GONE);
            headerActivate.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutResId() {
        // The inflated header layout must contain every id that onBindViews looks up.
        return WalletResources.LayoutRes.header_finance;
    }

    /**
     * Optional. Tab clicks made before it is set still move the marker but report nothing.
     */
    private OnTabClickListener onTabClickListener;

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
    }

    /**
     * Receives open, paid or initiated when the user selects a tab other than the current one.
     */
    public interface OnTabClickListener {
        void onTabClick(String tabType);
    }


}
