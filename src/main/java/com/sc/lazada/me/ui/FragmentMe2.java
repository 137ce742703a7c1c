/*
 * Builds the seller's profile screen. onCreateView inflates the layout, stores each row in a
 * public field, makes this fragment the one click listener for the rows and registers with the
 * share service under tag. Each onResume calls LisaConfig.loadMeInfo, and a non-null MeInfo is
 * passed to bindMeInfo, which fills the user, level, days, account-health and onboarding sections.
 * onClick compares the clicked view against the stored fields, so those fields must be set before
 * any click arrives. Activity results and destruction are forwarded to the same share-service
 * registration, keyed by tag.
 */
package com.sc.lazada.me.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import appconfig.AppSettingsProvider;

import buildinfo.AppContextHolder;

import com.oblaren.sellercenter.R;
import com.global.seller.center.foundation.router.service.container.IContainerService;
import com.global.seller.center.middleware.ui.base.AbsBaseFragment;
import com.global.seller.center.share.api.IShareService;
import com.sc.lazada.me.profile.utils.DefaultAbsMtopListenerImpl;
import com.sc.lazada.me.ui.model.LevelInfo;
import com.sc.lazada.me.ui.model.MeInfo;
import com.sc.lazada.me.ui.model.OnBoardingInfo;
import com.sc.lazada.me.ui.widget.DaysView;
import com.sc.lazada.me.ui.widget.LevelView;
import com.sc.lazada.me.ui.widget.UserInfoView;
import com.taobao.orange.OrangeConfig;

import country.CountryProvider;

import routes.PageNames;

import tracking.AppTracker;

import mtop.MtopListener;

import profile.AccountHealthRenderer;
import profile.DebugPanel;
import profile.LisaConfig;

import services.ServiceLocator;

public class FragmentMe2 extends AbsBaseFragment implements View.OnClickListener {

    /**
     * Key for this fragment's share-service registration. onCreate, onActivityResult and onDestory
     * all receive this same value, so it must not change between those calls.
     */
    public String tag = "FragmentMe2";

    /**
     * These three widgets are null-checked in bindMeInfo and onResume before use. The text rows
     * below are used without checks.
     */
    public UserInfoView userInfoView;
    public LevelView levelView;
    public DaysView daysView;

    public TextView sellerAccountText;
    public TextView generalInfoText;
    public TextView facebookText;
    public TextView accountStatementText;
    public TextView notificationsText;
    public TextView chatText;
    public TextView languageText;
    public TextView universityText;
    public View adaView;
    public TextView helpCenterText;
    public TextView feedbackText;
    public TextView addContactsText;
    public TextView aboutText;
    public TextView otherAccountText;
    public TextView logoutText;

    public LinearLayout accountHealthLayout;

    public TextView accountHealthTitleText;
    public TextView accountHealthTipText;

    public View accountHealthTypeView;
    public LinearLayout onboardingLayout;
    public TextView onboardingTitleText;
    public TextView onboardingActionText;

    /**
     * Runs from initData's success callback on every resume, so it may bind the same screen many
     * times. It only makes sections visible; onboarding is the one section it also hides, when its
     * info is null.
     */
    public final void bindMeInfo(@NonNull MeInfo meInfo) {

        LevelInfo sellerLevelInfo = meInfo.getSellerLevelInfo();

        if(userInfoView != null) {
            userInfoView.setVisibility(View.VISIBLE);
            userInfoView.initLevel(sellerLevelInfo);
        }

        // The level view is touched only when level info exists. It is initialised but set to
        // GONE.
        if (levelView != null && sellerLevelInfo != null) {
            levelView.setVisibility ( View.GONE );
            levelView.init(sellerLevelInfo);
        }

        if(daysView != null) {
            // Both registration days and shop URL must be non-empty, and TextUtils.isEmpty counts
            // null as empty. Otherwise the days view keeps its current visibility.
            if(!TextUtils.isEmpty(meInfo.getRegistrationDays()) && !TextUtils.isEmpty(meInfo.getShopUrl())) {
                daysView.setVisibility(View.VISIBLE);
                daysView.init(meInfo.getRegistrationDays(), meInfo.getShopUrl());
            }
        }

        // Orange switch me_config/accountHealth defaults to "true", so the section shows unless
        // the config is set. Any value other than the exact string "true", such as "TRUE", turns
        // it off.
        if("true".equals(OrangeConfig.getInstance().getConfig("me_config", "accountHealth", "true"))){
            if ( meInfo.getAccountHealth() != null ) {
                // The renderer writes into all three child views, so the section stays hidden
                // unless each of them was found.
                if (accountHealthTitleText != null && accountHealthTipText != null && accountHealthTypeView != null) {
                    accountHealthLayout.setVisibility(View.VISIBLE);
                    AccountHealthRenderer.render(meInfo.getAccountHealth(), accountHealthTitleText, accountHealthTypeView, accountHealthTipText);
                }
            }
        }

        OnBoardingInfo sellerOnboardingInfo = meInfo.getSellerOnboardingInfo();
        if ( sellerOnboardingInfo != null ) {
            onboardingLayout.setVisibility(View.VISIBLE);
            // The action URL is kept in the layout's tag, so onClick can pass it on without
            // holding on to MeInfo.
            onboardingLayout.setTag(sellerOnboardingInfo.getActionUrl());
            onboardingTitleText.setText(sellerOnboardingInfo.getTitle());
            onboardingActionText.setText(sellerOnboardingInfo.getActionText());
        } else {
            onboardingLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Acts only when the settings report isOblarenSettingPage. In that case the facebook and
     * add-contacts rows are hidden, and the university label is chosen from the country code.
     */
    public final void configureUniversityItem() {
        if (AppSettingsProvider.getInstance().getSettings().isOblarenSettingPage()) {
            facebookText.setVisibility(View.GONE);
            addContactsText.setVisibility(View.GONE);

            // Exact, case-sensitive match on "MYANMAR". Every other Oblaren country gets the Oblaren
            // university label.
            if ("MYANMAR".equals(CountryProvider.getCountryCode())) {
                universityText.setText(R.string.laz_me_shopuniversity);
            } else {
                universityText.setText(R.string.laz_me_darazuniversity);
            }
        }
    }

    /**
     * Needs the fragment to be attached, because it uses getActivity(). On API 21 and later the
     * bar is drawn in the given colour and content lays out behind it. On API 19–20 the bar can
     * only be made translucent, so the colour is ignored. Below 19 nothing changes.
     */
    public final void setStatusBarColor(int color) {
        Window window = getActivity().getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = window.getDecorView();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            // LIGHT_STATUS_BAR asks for dark status icons, which suits the light colour passed in.
            // The platform applies this flag only from API 23.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams winParams = window.getAttributes();
            int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
            window.setAttributes(winParams);
        }
    }

    /**
     * Errors are dropped in onError and null data is skipped, so in both cases the screen keeps
     * whatever was bound before.
     */
    public final void initData() {
        LisaConfig.loadMeInfo(new DefaultAbsMtopListenerImpl<>(new MtopListener<MeInfo>() {
            @Override
            public void onSuccess(String retType, String retCode, MeInfo data) {
                if (data != null) {
                    bindMeInfo(data);
                }
            }

            @Override
            public void onError(String retType, String retCode) {
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results from share flows started by this fragment are passed on under the same tag used
        // in onCreateView.
        IShareService shareService = ServiceLocator.getInstance().getService(IShareService.class);
        if(shareService != null) {
            shareService.onActivityResult(tag, requestCode, resultCode, data);
        }
    }

    /**
     * The clicked view is compared by reference with the fields set in onCreateView, and the first
     * match wins. The debug entry has no field, so it is matched by its id.
     */
    @Override
    public void onClick(View v) {

        if (v == sellerAccountText) {
            DebugPanel.openSellerAccount(getContext());
        } else if (v == generalInfoText) {
            DebugPanel.openGeneralInfo(getContext());
        } else if (v == facebookText) {
            DebugPanel.openFacebook(getContext());
        } else if (v == accountStatementText) {
            DebugPanel.openAccountStatement(getContext());
        } else if (v == notificationsText) {
            DebugPanel.openNotifications(getContext());
        } else if (v == chatText) {
            DebugPanel.openChat(getContext());
        } else if (v == languageText) {
            DebugPanel.openLanguage(getContext());
        } else if (v == universityText) {
            DebugPanel.openUniversity(getContext());
        } else if (v == adaView) {
            DebugPanel.openAda(getContext());
        } else if (v == helpCenterText) {
            DebugPanel.openHelpCenter(getContext());
        } else if (v == feedbackText) {
            DebugPanel.openFeedback(getContext());
        } else if (v == addContactsText) {
            DebugPanel.openAddContacts(getContext());
        } else if (v == aboutText) {
            DebugPanel.openAbout(getContext());
        } else if (v == otherAccountText) {
            // The tracking event is sent before the other-account screen opens.
            AppTracker.trackEvent("Page_me", "Page_me_other_account");
            OtherAccountActivity.newInstance(getContext());
        } else if (v == logoutText) {
            DebugPanel.logout(getContext());
        } else if (v.getId() == R.id.laz_fragment_me_debug) {
            DebugPanel.openDebugPanel(getContext());
        } else if (v == accountHealthLayout) {
            DebugPanel.openAccountHealth(getContext());
        } else if (v == onboardingLayout) {
            // Reads the URL that bindMeInfo stored in the tag. It is null if no onboarding info
            // has been bound yet.
            DebugPanel.openOnboarding(getContext(), (String) onboardingLayout.getTag());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.laz_fragment_me, container, false);

        userInfoView = view.findViewById(R.id.laz_fragment_me_user_info);
        levelView = view.findViewById(R.id.laz_fragment_me_level);
        daysView = view.findViewById(R.id.laz_fragment_me_days);

        sellerAccountText = view.findViewById(R.id.laz_fragment_me_seller_account);
        generalInfoText = view.findViewById(R.id.laz_fragment_me_general_info);
        facebookText = view.findViewById(R.id.laz_fragment_me_facebook);
        accountStatementText = view.findViewById(R.id.laz_fragment_me_account_statement);
        notificationsText = view.findViewById(R.id.laz_fragment_me_notifications);
        chatText = view.findViewById(R.id.laz_fragment_me_chat);
        languageText = view.findViewById(R.id.laz_fragment_me_language);
        universityText = view.findViewById(R.id.laz_fragment_me_university);
        adaView = view.findViewById(R.id.laz_fragment_me_ada);
        helpCenterText = view.findViewById(R.id.laz_fragment_me_help_center);
        feedbackText = view.findViewById(R.id.laz_fragment_me_feedback);
        addContactsText = view.findViewById(R.id.laz_fragment_me_add_contacts);

        // The container service decides whether add-contacts is shown. configureUniversityItem,
        // called later, can still hide it.
        IContainerService containerService = ServiceLocator.getInstance().getService(IContainerService.class);
        boolean containerEntry = containerService.showAddContacts();
        addContactsText.setVisibility(containerEntry ? View.VISIBLE : View.GONE);

        aboutText = view.findViewById(R.id.laz_fragment_me_about);
        otherAccountText = view.findViewById(R.id.laz_fragment_me_other_account);
        logoutText = view.findViewById(R.id.laz_fragment_me_logout);

        accountHealthLayout = view.findViewById(R.id.laz_fragment_me_account_health);
        accountHealthTitleText = view.findViewById(R.id.laz_fragment_me_account_health_title);
        accountHealthTipText = view.findViewById(R.id.laz_fragment_me_account_health_tip);
        accountHealthTypeView = view.findViewById(R.id.laz_fragment_me_account_health_type);

        onboardingLayout = view.findViewById(R.id.laz_fragment_me_onboarding_layout);
        onboardingTitleText = view.findViewById(R.id.laz_fragment_me_onboarding_title);
        onboardingActionText = view.findViewById(R.id.laz_fragment_me_onboarding_action);

        sellerAccountText.setOnClickListener(this);
        generalInfoText.setOnClickListener(this);
        facebookText.setOnClickListener(this);
        accountStatementText.setOnClickListener(this);
        notificationsText.setOnClickListener(this);
        chatText.setOnClickListener(this);
        languageText.setOnClickListener(this);
        universityText.setOnClickListener(this);
        adaView.setOnClickListener(this);
        helpCenterText.setOnClickListener(this);
        feedbackText.setOnClickListener(this);
        addContactsText.setOnClickListener(this);
        aboutText.setOnClickListener(this);
        otherAccountText.setOnClickListener(this);
        logoutText.setOnClickListener(this);
        accountHealthLayout.setOnClickListener(this);
        onboardingLayout.setOnClickListener(this);

        // The debug entry gets a listener and is made visible only in debug or test builds.
        // Otherwise it keeps its layout visibility and clicks on it do nothing.
        if (AppContextHolder.isDebugBuild() || AppContextHolder.isTestBuild()) {
            View debugView = view.findViewById(R.id.laz_fragment_me_debug);
            debugView.setOnClickListener(this);
            debugView.setVisibility(View.VISIBLE);
        }

        // When the settings do not report isLazadaSettingPage, the account-statement row is hidden
        // and the ada item is relabelled.
        if (!AppSettingsProvider.getInstance().getSettings().isLazadaSettingPage()) {
            accountStatementText.setVisibility(View.GONE);
            ((TextView)view.findViewById(R.id.laz_fragment_me_ada_tv)).setText(getString(R.string.laz_me_chatwithus));
        }

        IShareService shareService = ServiceLocator.getInstance().getService(IShareService.class);
        // Registers under tag. onDestroy unregisters with onDestory using the same tag.
        shareService.onCreate(getContext(), tag, null);

        setStatusBarColor(getResources().getColor(R.color.color_eef0f4));

        // Must run after the container-service visibility call above. On Oblaren setting pages it
        // hides add-contacts regardless of what that service returned.
        configureUniversityItem();

        return view;
    }

    @Override
    public void onDestroy() {
        IShareService shareService = ServiceLocator.getInstance().getService(IShareService.class);
        if(shareService != null) {
            shareService.onDestory(tag);
        }
        super.onDestroy();
    }

    /**
     * The status-bar colour belongs to the activity window, so it is set again each time this
     * fragment is shown after being hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            setStatusBarColor(getResources().getColor(R.color.color_eef0f4));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A page view is tracked only while the user-visible hint is true.
        if (getUserVisibleHint()) {
            AppTracker.trackPageView(getActivity(), "Page_me", PageNames.ME, null);
        }

        // Reloads profile data on every resume. The request runs asynchronously, so initUserInfo
        // usually runs before bindMeInfo.
        initData();
        if(userInfoView != null) {
            userInfoView.initUserInfo();
        }
    }
}
