/*
 * Renders the store header card on the home page: logo, store name, store link, an account-switch
 * button and a share button. setPluginData copies the incoming entity into LoginModule and then
 * calls refreshShopProfile. That method redraws the card from LoginModule and the environment
 * session, and the two event handlers call it too. onCreateView must run first, because it
 * inflates rootView and bindViews fills the view fields that every other method uses. storeUrl and
 * storeLinkValid are shared between rendering and the link and share click handlers, and the
 * switch button leads through the presenter to getAccountsSuccess, which opens
 * AccountSwitchPopupWindow below the card.
 */
package com.global.seller.center.home.widgets.storehead;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseSsuWidget;
import com.global.seller.center.business.dynamic.framework.base.SsuPluginEntity;
import com.global.seller.center.foundation.login.multi_account.model.AccountInfo;
import com.global.seller.center.foundation.router.service.container.IContainerService;
import com.global.seller.center.foundation.router.service.share.IShareService;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.home.R;
import com.global.seller.center.home.presenter.SsuHomeStoreProfileWidgetPresenter;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.view.CircleImageView;
import com.microsoft.clarity.aj.AppUriConfig;
import com.alibaba.android.arouter.launcher.ARouter;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SsuHomeStoreProfileWidget extends BaseSsuWidget implements SsuHomeStoreProfileWidgetPresenter.IView {

    public CircleImageView logoView;
    public TextView nameView;
    public TextView urlView;
    public View accountSwitchView;
    public View shareView;
    public ImageView dmLogoView;

    public SsuPluginEntity pluginEntity;
    public String storeUrl;
    /**
     * Starts as true and becomes false whenever the store URL is empty; the share button then
     * shows a toast instead of sharing.
     */
    public boolean storeLinkValid = true;
    public SsuHomeStoreProfileWidgetPresenter presenter;
    /**
     * The latest account-load subscription, cancelled before each new load so only one is pending.
     */
    public Disposable accountDisposable;

    public SsuHomeStoreProfileWidget(Context context) {
        super(context, "shop_profile", null);
        presenter = new SsuHomeStoreProfileWidgetPresenter(this);
    }

    public SsuHomeStoreProfileWidget(Context context, WidgetClickListener clickListener) {
        super(context, "shop_profile", clickListener);
        presenter = new SsuHomeStoreProfileWidgetPresenter(this);
    }

    public SsuHomeStoreProfileWidget(Context context, String widgetCode, WidgetClickListener clickListener) {
        super(context, widgetCode, clickListener);
        presenter = new SsuHomeStoreProfileWidgetPresenter(this);
    }

    @Override
    public void setPluginData(SsuPluginEntity entity) {
        // A null entity is ignored and leaves the card as it was.
        if (entity == null) {
            return;
        }
        pluginEntity = entity;
        String storeName = entity.storeName;
        String urlTxt = entity.storeUrl;
        nameView.setText(storeName);
        String url;
        if (TextUtils.isEmpty(urlTxt)) {
            storeLinkValid = false;
            url = context.getString(R.string.ssu_home_store_link_tip);
        } else {
            if (!urlTxt.startsWith("http") && !urlTxt.startsWith("https")) {
                urlTxt = "https:" + urlTxt;
            }
            storeLinkValid = true;
            url = urlTxt;
        }
        storeUrl = url;
        if (url.startsWith("//")) {
            url.replace("//", "");
        }
        urlView.setText(url);

        // shopId falls back to 0 when the entity's id is null or not a number, because the parse
        // exception is swallowed.
        long shopId = 0;
        try {
            shopId = Long.parseLong(entity.shopId);
        } catch (Exception e) {
        }
        // The entity is stored in LoginModule before refreshShopProfile redraws the card from
        // LoginModule and the session, so the name and link set above can be replaced by those
        // values.
        LoginModule.getInstance().setShopId(shopId);
        LoginModule.getInstance().setStoreName(entity.storeName);
        LoginModule.getInstance().setAvatarUrl(entity.storeIconUrl);
        LoginModule.getInstance().setStoreUrl(entity.storeUrl);

        // Only DMall changes the view, by showing the DM logo; the other seller types have empty
        // branches and leave the logo's visibility as it is.
        if ("Local".equals(entity.sellerType)) {
        } else if ("DMall".equals(entity.sellerType)) {
            dmLogoView.setVisibility(View.VISIBLE);
        } else if ("DigitalGoods".equals(entity.sellerType)) {
        } else if ("CB".equals(entity.sellerType)) {
        }
        refreshShopProfile();
    }

    /**
     * Must run before setPluginData or refreshShopProfile, which dereference the fields set here;
     * it ends by drawing the current profile.
     */
    public final void bindViews(View itemView) {
        logoView = itemView.findViewById(R.id.ssu_home_shop_profile_logo);
        nameView = itemView.findViewById(R.id.ssu_home_shop_profile_name);
        urlView = itemView.findViewById(R.id.ssu_home_shop_profile_url);
        accountSwitchView = itemView.findViewById(R.id.ssu_home_account_switch);
        shareView = itemView.findViewById(R.id.ssu_home_shop_profile_share);
        dmLogoView = itemView.findViewById(R.id.ssu_home_shop_profile_dm_logo);
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the head-store verification page with the whole plugin entity as a
                // Serializable extra; pluginEntity is null until setPluginData has run.
                Dragon.navigation(v.getContext(),
                        NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/ssu/verify_head_store")
                ).thenExtra().putSerializable("entity", pluginEntity).start();
                UTTrackUtil.commitClickEvent("Page_homepage", "ClickHeadImg");

            }
        });
        urlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The container page opens only when storeUrl is non-empty and sb.k.d returns true
                // for it, but the click is tracked either way.
                if (!TextUtils.isEmpty(storeUrl)) {
                    if (com.microsoft.clarity.sb.k.d(storeUrl)) {
                        IContainerService containerService = ARouter.getInstance().navigation(IContainerService.class);
                        containerService.gotoContainerPage(context, storeUrl, "");
                    }
                }
                UTTrackUtil.commitClickEvent("Page_homepage", "ClickShopUrl");
            }
        });
        accountSwitchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A pending load is disposed before another starts, so repeated taps keep only the
                // newest subscription.
                if (accountDisposable != null && !accountDisposable.isDisposed()) {
                    accountDisposable.dispose();
                }
                accountDisposable = presenter.loadAccounts();
            }
        });
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty store link stops here with a toast, without sharing or tracking.
                if (!storeLinkValid) {
                    ToastHelper.showToast(v.getContext(), context.getString(R.string.ssu_home_store_link));
                    return;
                }
                IShareService shareService = ARouter.getInstance().navigation(IShareService.class);
                // When no share service is found, the share is skipped but the click is still
                // tracked.
                if (shareService != null) {
                    // share page link
                    shareService.shareUrl(context, storeUrl, 0, "", "", "", "");
                }
                UTTrackUtil.commitClickEvent("Page_homepage", "ClickHeadShare");
            }
        });

        refreshShopProfile();
    }


    public final void refreshShopProfile() {
        // The avatar comes from the environment session, while the name and the URL come from
        // LoginModule.
        String avatarUrl = com.microsoft.clarity.cj.EnvironmentHelper.getSession().getAvatarUrl();
        String storeNameTxt = LoginModule.getInstance().getShopName();
        String urlTxt = LoginModule.getInstance().getStoreUrl();
        com.microsoft.clarity.nl.b.f(logoView, avatarUrl, R.drawable.ic_shop_default_logo, R.drawable.ic_shop_default_logo);

        nameView.setText(storeNameTxt);
        // Same empty-URL rule as setPluginData; a non-empty URL is held in storeUrl with its scheme.
        if (TextUtils.isEmpty(urlTxt)) {
            storeLinkValid = false;
            urlTxt = context.getString(R.string.ssu_home_store_link_tip);
        } else {
            storeLinkValid = true;
            storeUrl = urlTxt.startsWith("http") ? urlTxt : "https:" + urlTxt;
        }
        if (urlTxt.startsWith("//")) {
            urlTxt = urlTxt.replace("//", "");
        }
        urlView.setText(urlTxt);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup parent) {
        // rootView is set before the superclass call, and bindViews below looks up the views
        // inside it.
        rootView = layoutInflater.inflate(R.layout.layout_ssu_home_store_profile, parent, false);
        super.onCreateView(layoutInflater, parent);
        if (!EventBus.f().o(this)) {
            EventBus.f().v(this);
        }
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (EventBus.f().o(this)) {
            EventBus.f().A(this);
        }
        super.onDestroy();
        if (presenter != null) {
            presenter.dispose();
        }
    }

    /**
     * Both refresh events redraw the card from the stored profile without reading anything from
     * the event.
     */
    @Subscribe
    public void onRefreshHeadEvent(com.microsoft.clarity.qi.b event) {
        refreshShopProfile();
    }

    @Subscribe
    public void onRefreshHeadEvent(com.microsoft.clarity.gg.c event) {
        refreshShopProfile();
    }

    @Override
    public void getAccountsSuccess(List<AccountInfo> accounts) {
        // Each successful load builds a new popup from the returned accounts; the widget keeps no
        // reference to it, and the popup disposes its own presenter when dismissed.
        AccountSwitchPopupWindow window = new AccountSwitchPopupWindow(context, accounts);
        // The popup opens below the whole widget root, with a vertical offset of DisplayMetricsUtil.dpToPx(-5).
        window.showAsDropDown(rootView, 0, DisplayMetricsUtil.dpToPx(-5));
    }
}
