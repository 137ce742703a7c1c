/*
 * Base screen for the SSU login and sign-up flow. onCreate runs in a fixed order: it makes the
 * status bar translucent, reads the LoginData parcel from the launching intent, lets the subclass
 * inflate its layout and build its presenter, and then looks up and wires the shared header views
 * (scan, quit, debug and country select). initViews runs after initLayout, so any header view
 * missing from the subclass layout stays null and is skipped. Step fragments read the same
 * LoginData through getLoginData, and the result intent carries it back under "extra_login_data".
 */
package com.global.seller.center.foundation.login.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import com.global.seller.center.foundation.login.R;
import com.global.seller.center.foundation.login.model.dto.CommonSelectItem;
import com.global.seller.center.foundation.login.model.dto.LoginCountryItem;
import com.global.seller.center.foundation.login.utils.LoginData;
import com.global.seller.center.foundation.login.utils.LoginDataProvider;
import com.global.seller.center.foundation.login.view.LoginCountrySelectView;
import com.global.seller.center.foundation.plugin.ui.activity.QapCaptureActivity;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.cj.EnvironmentHelper;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.wc.f;

import java.util.Locale;

public abstract class BaseSsuLoginActivity extends AbsBaseActivity implements LoginDataProvider, View.OnClickListener {
    static {
        // The login flows open their steps by these names.
        registerFragment("ssu_signup_input_phone", SsuSignUpPhoneNumerFragment.class);
        registerFragment("ssu_login_signupflow_verify", SsuVertifyCodeFragment.class);
        registerFragment("ssu_login_signupflow_set_pwd", SsuSetPasswordFragment.class);
        registerFragment("ssu_reset_password", SsuResetPwdInputFragment.class);
        registerFragment("ssu_reset_pwd_choose_verify", SsuVerifyChooseWayFragment.class);
    }

    /**
     * switchHeadMode compares against the literals 1 and 2, not against these fields, so
     * reassigning them does not change which buttons it shows.
     */
    public static int MODE_SCAN_HEAD = 1;
    public static int MODE_QUIT_HEAD = 2;
    public ImageView scanButton;
    public ImageView quitButton;
    public LoginCountrySelectView countrySelect;
    /**
     * Stays null when the activity was started without an intent or without the "extra_login_data"
     * extra.
     */
    @Nullable
    public LoginData loginData;
    public ImageView debugButton;

    /**
     * Puts the current loginData, possibly null, under the same key that loadLoginData reads, so
     * the caller gets the login state back with the result.
     */
    public Intent createResultIntent() {
        Intent intent = new Intent();
        intent.putExtra("extra_login_data", loginData);
        return intent;
    }

    @Override
    public Locale getLocale() {
        // When f.b().d() holds, the locale from f.b().c() replaces the base activity's locale.
        if (f.b().d()) {
            return f.b().c();
        }

        return super.getLocale();
    }

    /**
     * onCreate calls this before initLayout and initPresenter, so loginData is already set while
     * subclasses build their layout and presenter.
     */
    public void loadLoginData() {
        Intent intent = getIntent();
        if (intent != null) {
            loginData = intent.getParcelableExtra("extra_login_data");
        }
    }

    /**
     * sub class can rewrite to custom layout
     */
    public abstract void initLayout();

    public abstract void initPresenter();

    /**
     * findViewById returns null when the subclass layout lacks an id, which is why each header
     * view is null-checked before use.
     */
    private void initViews() {
        scanButton = findViewById(R.id.home_login_head_scan);
        quitButton = findViewById(R.id.login_home_head_quit);
        countrySelect = findViewById(R.id.login_home_country_select);
        debugButton = findViewById(R.id.home_login_head_debug);
        if (scanButton != null) {
            scanButton.setOnClickListener(this);
        }
        if (quitButton != null) {
            quitButton.setOnClickListener(this);
        }

        if (null != countrySelect) {
            countrySelect.setLazCountrySelectListener(new LoginCountrySelectView.LazCountrySelectListener() {
                @Override
                public void selectLanguage(CommonSelectItem item) {
                    // finishWithResult runs first, then both hooks, and each of them receives the
                    // same intent object.
                    Intent intent = createResultIntent();
                    finishWithResult(item, intent);
                    onLanguageSelectedExtra(item, intent);
                    onLanguageSelected(item, intent);
                }

                @Override
                public void selectCountry(LoginCountryItem item) {
                    onCountrySelected(item);
                }
            });

            countrySelect.init();
        }
        if (debugButton != null) {
            // The button is only hidden when EnvironmentHelper.isDebuggable() is false. Its click listener is attached either
            // way.
            if (!EnvironmentHelper.isDebuggable()) {
                debugButton.setVisibility(View.GONE);
            }
            debugButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the "/me/debug" route, built from the app's scheme and host, using the
                    // application context.
                    Dragon.navigation(getApplicationContext(), NavUri.get().scheme(AppUriConfig.getScheme())
                            .host(AppUriConfig.getHost()).path("/me/debug")).start();
                }
            });
        }
    }

    public abstract void onCountrySelected(LoginCountryItem item);

    public void onLanguageSelected(CommonSelectItem item, Intent intent) {
        // Hook for subclasses.
    }

    public void onLanguageSelectedExtra(CommonSelectItem item, Intent intent) {
        // Hook for subclasses.
    }

    /**
     * Subclasses can override this to stay open or return something else; by default it returns
     * result code 65530 with the given intent and closes the screen.
     */
    public void finishWithResult(CommonSelectItem item, Intent intent) {
        setResult(65530, intent);
        finish();
    }

    @Nullable
    public LoginData getLoginData() {
        return loginData;
    }

    @Override
    public boolean shouldSwitchMtopCountry() {
        return false;
    }

    /**
     * This only works once both the scan and quit buttons exist in the layout; otherwise it
     * returns without change. Values other than 1 or 2 leave both buttons as they are.
     */
    public void switchHeadMode(@IntRange(from = 1, to = 2) int modeScanHead) {
        if (scanButton == null || quitButton == null) {
            return;
        }
        if (1 == modeScanHead) {
            scanButton.setVisibility(View.VISIBLE);
            quitButton.setVisibility(View.GONE);
        } else if (2 == modeScanHead) {
            scanButton.setVisibility(View.GONE);
            quitButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns false whenever no LoginData was passed in.
     */
    public boolean isAddAccountMode() {
        return null != loginData && loginData.isAddAccount;
    }

    @Override
    public void onClick(View view) {
        if (view == scanButton) {
            // The launcher is given QapCaptureActivity.class before i() is called, and then a
            // clickScan event is logged on Page_Login.
            com.microsoft.clarity.sq.a scanLauncher = new com.microsoft.clarity.sq.a(this);
            scanLauncher.q(QapCaptureActivity.class);
            scanLauncher.i();
            UTTrackUtil.commitClickEvent("Page_Login", "clickScan");
        } else if (view == quitButton) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        loadLoginData();
        initLayout();
        initPresenter();
        initViews();
    }

    @Override
    public LoginData providerLoginData() {
        return getLoginData();
    }

    @Override
    public void setStatusBarTranslucent() {
        com.microsoft.clarity.vl.a.a(this, getResources().getColor(R.color.transparent));
    }
}
