/*
 * Shows the store's logo and name, and routes to the screens that change them. onCreate registers
 * with the default EventBus and calls initView, then initData. initView binds the views, styles
 * the title bar and wires the two click handlers; it must come first because initData writes into
 * the views it finds. onResume and both event subscribers load the session avatar into headImage
 * and put the session shop name into storeNameText, so the header is rebuilt each time the screen
 * returns or a refresh event arrives. onDestroy unregisters from the bus.
 */
package com.global.seller.center.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.seller.center.business.dynamic.framework.base.SsuPluginEntity;
import com.global.seller.center.foundation.plugin.module.photopicker.PhotoPreviewActivity;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.globalui.titlebar.TitleBar;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.view.CircleImageView;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.taobao.phenix.compat.effects.RoundedCornersBitmapProcessor;
import com.taobao.phenix.intf.Phenix;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SsuProfileHeadModifyActivity extends AbsBaseActivity {

    public SsuPluginEntity entity;
    public CircleImageView headImage;
    public TextView storeNameText;

    /**
     * The session avatar URL loads with the default shop logo as both placeholder and error image,
     * and its corners are rounded by 5 dp.
     */
    public final void refreshHeader() {
        String url = com.microsoft.clarity.cj.EnvironmentHelper.getSession().getAvatarUrl();
        String shopName = LoginModule.getInstance().getShopName();
        Phenix.instance().load(url)
                .placeholder(HomeResources.DrawableRes2.ic_shop_default_logo)
                .error(HomeResources.DrawableRes2.ic_shop_default_logo)
                .bitmapProcessors(new RoundedCornersBitmapProcessor(DisplayMetricsUtil.dpToPx(5), 0))
                .into(headImage, 1.0f);
        storeNameText.setText(shopName);
    }

    public final void initData() {
        // Nothing is loaded here when the intent has no extras; onResume still fills both views
        // afterwards.
        if (getIntent() != null && getIntent().getExtras() != null) {
            entity = (SsuPluginEntity) getIntent().getExtras().getSerializable("entity");

            com.microsoft.clarity.nl.b.b(headImage, com.microsoft.clarity.cj.EnvironmentHelper.getSession().getAvatarUrl(), 1.0f);
            if (entity != null) {
                // The entity's name is shown first, but onResume runs after onCreate and replaces
                // it with the session shop name.
                storeNameText.setText(entity.storeName);
            }
        }
    }

    public final void initView() {
        headImage = findViewById(HomeResources.Id.profile_modify_head_img);
        storeNameText = findViewById(HomeResources.Id.profile_modify_store_name_tv);

        TitleBar titleBar = findViewById(HomeResources.Id.title_bar);
        titleBar.setActionTextColor(Color.parseColor("#4070F4"));
        titleBar.setTitle(getString(HomeResources.StringRes2.ssu_home_store_information));
        titleBar.setDividerColor(Color.TRANSPARENT);


        findViewById(HomeResources.Id.profile_modify_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a preview of the current avatar and records an editLogo click on
                // Page_storeEdit.
                String avatarUrl = LoginModule.getInstance().getAvatarUrl();
                PhotoPreviewActivity.startPreview(view.getContext(), avatarUrl, false, true, false);
                UTTrackUtil.commitClickEvent("Page_storeEdit", "editLogo");
            }
        });
        findViewById(HomeResources.Id.profile_modify_store_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entity, which may be null, is passed to the store-name route under the same
                // "entity" key this activity reads.
                Dragon.navigation(view.getContext(), NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/ssu/verify_store_name"))
                        .thenExtra()
                        .putSerializable("entity", entity)
                        .start();
                UTTrackUtil.commitClickEvent("Page_storeEdit", "nameEdit");
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(HomeResources.Layout2.activity_profile_modify_head);
        // EventBus rejects registering the same subscriber twice, so this check keeps a repeat
        // registration from happening.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        String url = com.microsoft.clarity.cj.EnvironmentHelper.getSession().getAvatarUrl();
        String shopName = LoginModule.getInstance().getShopName();
        // This does the same load as refreshHeader and runs on every resume, then reports the page
        // appearance for Page_storeEdit.
        Phenix.instance().load(url)
                .placeholder(HomeResources.DrawableRes2.ic_shop_default_logo)
                .error(HomeResources.DrawableRes2.ic_shop_default_logo)
                .bitmapProcessors(new RoundedCornersBitmapProcessor(DisplayMetricsUtil.dpToPx(5), 0))
                .into(headImage, 1.0f);
        storeNameText.setText(shopName);
        UTTrackUtil.pageAppear("Page_storeEdit", "Page_storeEdit");
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops the bus from delivering refresh events to a
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * The two overloads subscribe to two different event types; EventBus dispatches by parameter
     * type, so either event triggers the same header refresh.
     */
    @Subscribe
    public void onRefreshHeadEvent(com.microsoft.clarity.gg.c event) {
        refreshHeader();
    }

    @Subscribe
    public void onRefreshHeadEvent(com.microsoft.clarity.qi.b event) {
        refreshHeader();
    }
}
