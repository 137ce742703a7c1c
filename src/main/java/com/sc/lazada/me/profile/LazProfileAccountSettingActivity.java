/*
 * Account-settings screen that loads the seller's profile, shows phone, email and password rows,
 * and sends each change through a verification step before the matching edit screen opens. Every
 * change starts in startVerify, which records actionType and launches verification with request
 * code 1. onActivityResult then reads the returned token, and openModifyPage uses actionType to
 * pick the next screen with request code 2 or 3. Results 2 and 3 refresh the profile or the
 * biometric switch, and a local event of type 29 also reloads the profile. The userInfo field
 * holds the last successful load and is read by the click handlers and openForgetPassword.
 */
package com.sc.lazada.me.profile;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import account.AccountValidator;

import com.oblaren.sellercenter.R;
import com.global.seller.center.foundation.login.api.BaseAccountInfo;
import com.global.seller.center.foundation.login.api.IBioService;
import com.global.seller.center.foundation.login.api.ILoginService;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.globalui.dialog.ListDialog;
import com.global.seller.center.globalui.statelayout.MultipleStatusView;
import com.global.seller.center.middleware.core.event.ILocalEventCallback;
import com.global.seller.center.middleware.core.event.LocalMessage;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.log.LogUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.middleware.ui.view.CommonSwitchButton;
import com.global.seller.center.router.api.INavigatorService;
import com.sc.lazada.me.profile.model.UserInfo;
import com.sc.lazada.me.profile.newsop.LazProfileModifyNewPhoneOrEmailActivity;
import com.sc.lazada.me.profile.newsop.LazProfileModifyNewVerifyActivity;
import com.sc.lazada.me.profile.widget.LazProfileItemView;
import com.taobao.orange.OrangeConfig;

import event.LocalEventBus;

import nav.NavConfig;

import org.json.JSONObject;

import profileapi.UserInfoApi;
import profileapi.UserInfoParser;

import services.ServiceLocator;

import settings.AppSettingsProvider;

import track.AppTracker;

public class LazProfileAccountSettingActivity extends LazProfileBaseActivity {
    public MultipleStatusView statusView;
    public LazProfileItemView emailItem;
    public LazProfileItemView phoneItem;
    public LazProfileItemView passwordItem;
    public LinearLayout bioLayout;
    public CommonSwitchButton bioSwitch;
    /**
     * Biometric status as last confirmed by the bio service. Clicks branch on it, and the switch
     * view is reset to it when a toggle fails.
     */
    public boolean bioEnabled;
    /**
     * Passed as the prompt flag to turnOnBio and turnOffBio. It starts true and becomes false
     * after the first successful toggle, so later toggles on this screen pass false.
     */
    public boolean bioPromptEnabled = true;
    public LinearLayout advanceLayout;

    /**
     * Profile from the most recent successful load. It stays null until then, and while it is null
     * the password row ignores clicks.
     */
    public UserInfo userInfo;
    /**
     * Change type of the verification in flight. openModifyPage reads it when the verification
     * result arrives, so it must be set before the verify screen is launched.
     */
    public String actionType;
    public IBioService bioService;

    @Override
    public int getLayoutId() {
        return R.layout.laz_activity_account_setting;
    }

    @Override
    public String getTitleString() {
        return getResources().getString(R.string.laz_profile_account_setting_title);
    }

    @Override
    public void initView() {
        statusView = findViewById(R.id.multiple_status_view);

        emailItem = findViewById(R.id.laz_activity_account_setting_email);
        phoneItem = findViewById(R.id.laz_activity_account_setting_phone);
        passwordItem = findViewById(R.id.laz_activity_account_setting_password);
        bioLayout = findViewById(R.id.laz_activity_account_setting_bio);
        bioSwitch = findViewById(R.id.laz_activity_account_setting_bio_switch);
        advanceLayout = findViewById(R.id.laz_activity_account_setting_advance);

        // The advanced-settings row is shown only for the exact string "true", which is also the
        // default when the key is missing. Any other value hides it.
        String advanceConfig = OrangeConfig.getInstance().getConfig("me_config", "setting_advance", "true");
        if ("true".equals(advanceConfig)) {
            advanceLayout.setVisibility(View.VISIBLE);
        } else {
            advanceLayout.setVisibility(View.GONE);
        }
        // Retry repeats the whole profile load through initData.
        statusView.setOnRetryClickListener(v -> onRetry(v));

        setupBioSwitch(bioLayout, bioSwitch);

        emailItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppTracker.trackClick(getUTPageName(), getUTPageName() + "_email");
                startVerify("CHANGE_EMAIL");
            }
        });
        phoneItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppTracker.trackClick(getUTPageName(), getUTPageName() + "_phone");
                startVerify("CHANGE_PHONE");
            }
        });
        passwordItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before the profile has loaded are ignored, because the branch below
                // depends on whether the user has a password.
                if (userInfo == null) {
                    return;
                }
                AppTracker.trackClick(getUTPageName(), getUTPageName() + "_password");
                // There are three outcomes. With no password, the forgot-password flow opens. With
                // a password and the reset option off, the user goes straight to verification.
                // With a password and the option on, a two-item dialog appears. The option
                // defaults to isLazadaSettingPage when the remote key is missing, and parseBoolean
                // treats anything but "true" (ignoring case) as false.
                if (userInfo.isHasPassword()) {
                    String resetPasswordEnable = OrangeConfig.getInstance().getConfig("me_config", "enable_reset_password",
                            String.valueOf(AppSettingsProvider.getInstance().getSettings().isLazadaSettingPage()));
                    if (!Boolean.parseBoolean(resetPasswordEnable)) {
                        startVerify("CHANGE_PASSWORD");
                        return;
                    }
                } else {
                    openForgetPassword();
                    return;
                }

                ListDialog listDialog = new ListDialog(LazProfileAccountSettingActivity.this);
                listDialog.setItems(new String[]{getString(R.string.laz_profile_account_setting_password_title), getString(R.string.laz_forget_reset_password)}, (dialog, which) -> onDialogChoice(dialog, which));
                listDialog.show();
            }

            // Index 0 is the change-password entry and index 1 the reset entry, matching the item
            // order built in the dialog above.
            private void onDialogChoice(DialogInterface dialog, int which) {
                if (which == 0) {
                    startVerify("CHANGE_PASSWORD");
                } else if (which == 1) {
                    openForgetPassword();
                }
            }
        });
        advanceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppTracker.trackClick(getUTPageName(), getUTPageName() + "_advance");
                openAdvanceSetting();
            }
        });
    }

    public final void openAdvanceSetting() {
        String advanceConfig = OrangeConfig.getInstance().getConfig("me_config", "setting_advance_url",
                "mini://platformapi/startapp?_ariver_appid=YOUR_MINI_APP_ID&hideTitleBar=true&_main_process=true&enableKeepAlive=NO");
        // An empty remote value falls back to the same built-in URL that serves as the config
        // default.
        if (TextUtils.isEmpty(advanceConfig)) {
            advanceConfig = "mini://platformapi/startapp?_ariver_appid=YOUR_MINI_APP_ID&hideTitleBar=true&_main_process=true&enableKeepAlive=NO";
        }
        ServiceLocator.getInstance().getService(INavigatorService.class).navigate(this, advanceConfig);
    }

    public final void startVerify(String changeType) {
        // Stored before launching, so onActivityResult can choose the right edit screen once
        // verification returns its token.
        actionType = changeType;
        LazProfileModifyNewVerifyActivity.newInstance(this, 1, changeType, userInfo);
    }

    public final void openForgetPassword() {
        Uri uri = NavUri.get()
                .scheme(NavConfig.getScheme())
                .host(NavConfig.getHost())
                .path("login/forget_passwd")
                .build();
        // Phone is preferred over email (see getPhoneOrEmail). With neither, the bundle stays null
        // and the forgot-password page opens without a prefilled account.
        String account = null;
        if (userInfo != null && !TextUtils.isEmpty(getPhoneOrEmail(userInfo))) {
            account = getPhoneOrEmail(userInfo);
        }
        Bundle bundle = null;
        if (!TextUtils.isEmpty(account)) {
            bundle = new Bundle();
            bundle.putString("key_account", account);
        }
        ServiceLocator.getInstance().getService(INavigatorService.class).navigate(this, uri.toString(), bundle);
    }

    private void onRetry(View v) {
        initData();
    }

    public final void setupBioSwitch(LinearLayout bioLayout, CommonSwitchButton bioSwitch) {
        // The row is shown only when the bio service allows it. When hidden, no click listener is
        // attached and bioEnabled keeps its default of false.
        bioService = ServiceLocator.getInstance().getService(ILoginService.class).getBioService();
        boolean showBio = bioService.showBioSwitch();
        bioLayout.setVisibility(showBio ? View.VISIBLE : View.GONE);
        if (showBio) {
            bioEnabled = bioService.getBioSwitchStatus();
            bioSwitch.setChecked(bioEnabled);
            bioSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The branch follows bioEnabled rather than the switch's visual state, so the
                    // requested action matches the last confirmed status. Both callbacks end in
                    // applyBioSwitch.
                    if (bioEnabled) {
                        bioService.turnOffBio(LazProfileAccountSettingActivity.this, bioPromptEnabled, success -> turnOffCallback(success));
                    } else {
                        bioService.turnOnBio(LazProfileAccountSettingActivity.this, false, bioPromptEnabled, success -> turnOnCallback(success));
                    }
                }

                private void turnOffCallback(boolean success) {
                    applyBioSwitch(success);
                }

                private void turnOnCallback(boolean success) {
                    applyBioSwitch(success);
                }
            });
        }
    }

    // Flips the switch only when the bio service reports success, otherwise restores the old state.
    public final void applyBioSwitch(boolean success) {
        // A successful toggle also clears bioPromptEnabled, so every later toggle on this screen
        // passes false for the prompt flag.
        if (success) {
            bioEnabled = !bioEnabled;
            bioSwitch.setChecked(bioEnabled);
            bioPromptEnabled = false;
        } else {
            // Re-applies the unchanged state so the switch shows the last confirmed value.
            bioSwitch.setChecked(bioEnabled);
        }
    }

    @Override
    public void initData() {
        // The listener below moves the view from loading to error, content or empty.
        statusView.showLoading();

        UserInfoApi.fetchUserInfo(new AbsMtopListener() {
            @Override
            public void onResponseError(String ret, String retMsg, JSONObject data) {
                statusView.showError();
            }

            @Override
            public void onResponseSuccess(String ret, String retMsg, JSONObject data) {
                // A null parse result shows the empty state and leaves the stored userInfo
                // untouched.
                UserInfo userInfo = UserInfoParser.parse(data);
                if (userInfo != null) {
                    statusView.showContent();

                    phoneItem.init(true, true, true,
                            R.string.laz_profile_account_setting_phone, userInfo.getCompletePhone());
                    emailItem.init(true, true, true,
                            R.string.laz_profile_account_setting_email, userInfo.getEmail());
                    passwordItem.init(true, false, true,
                            R.string.laz_profile_account_setting_password, null);
                    // Called before the field is replaced, so syncLoginAccount compares the new
                    // profile with the previous one. On the first load the field is still null and
                    // nothing is synced.
                    syncLoginAccount(userInfo);
                    LazProfileAccountSettingActivity.this.userInfo = userInfo;
                } else {
                    statusView.showEmpty();
                }
            }
        });
    }

    // Updates the stored login account when the phone or email differs from the previously loaded one.
    public final void syncLoginAccount(UserInfo userInfo) {
        // Detecting a change needs both the new and the previous profile, so a first load or a
        // null argument does nothing.
        if (userInfo == null || this.userInfo == null) {
            return;
        }
        // Phone is checked first, and the email branch runs only when the new phone is empty or
        // unchanged. The phone branch writes the new phone only when AccountValidator rejects the
        // current login account. The email branch writes the new email only when AccountValidator
        // accepts it.
        if (!TextUtils.isEmpty(userInfo.getPhone()) && !userInfo.getPhone().equals(this.userInfo.getPhone())) {
            ILoginService iLoginService = ServiceLocator.getInstance().getService(ILoginService.class);
            BaseAccountInfo accountInfo = (BaseAccountInfo) iLoginService.getAccountInfo(LoginModule.getInstance().getUserId());
            AccountValidator config = new AccountValidator(accountInfo.getLoginAccount());
            if (!config.isValid()) {
                iLoginService.updateLoginAccount(this, userInfo.getPhone(), "");
            }
        } else if (!TextUtils.isEmpty(userInfo.getEmail()) && !userInfo.getEmail().equals(this.userInfo.getEmail())) {
            ILoginService iLoginService = ServiceLocator.getInstance().getService(ILoginService.class);
            BaseAccountInfo accountInfo = (BaseAccountInfo) iLoginService.getAccountInfo(LoginModule.getInstance().getUserId());
            AccountValidator config = new AccountValidator(accountInfo.getLoginAccount());
            if (config.isValid()) {
                iLoginService.updateLoginAccount(this, userInfo.getEmail(), "");
            }
        }
    }

    @Override
    public String getUTPageName() {
        return "Page_account_setting";
    }

    @Override
    public String getUTSpm() {
        return SpmPageIds.ACCOUNT_SETTING;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the verification screen from startVerify, and its token opens the edit
        // screen. Code 2 (new phone or email) reloads the profile, and code 3 (password) re-reads
        // the biometric status. Every other result goes to the bio service, including non-OK
        // results for 1 to 3 and code 3 when the switch is hidden.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            String token = data.getStringExtra("token");
            openModifyPage(token);
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            initData();
        } else if (requestCode == 3 && resultCode == RESULT_OK
                && bioService != null && bioService.showBioSwitch()) {
            bioEnabled = bioService.getBioSwitchStatus();
            bioSwitch.setChecked(bioEnabled);
        } else if (bioService != null) {
            bioService.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    public final void openModifyPage(String token) {
        // An empty token opens nothing. The modify_contact values open the older edit screen
        // without a request code, CHANGE_EMAIL and CHANGE_PHONE use code 2, and CHANGE_PASSWORD
        // uses code 3, which is what onActivityResult keys on.
        if (!TextUtils.isEmpty(token)) {
            if ("modify_contact_phone".equals(actionType)
                    || "modify_contact_email".equals(actionType)) {
                LazProfileModifyPhoneOrEmailActivity.newInstance(this, true, null, null, actionType, token);
            } else if ("CHANGE_EMAIL".equals(actionType)
                    || "CHANGE_PHONE".equals(actionType)) {
                LazProfileModifyNewPhoneOrEmailActivity.newInstance(this, 2, actionType, token);
            } else if ("CHANGE_PASSWORD".equals(actionType)) {
                LazProfileModifyPasswordActivity.newInstance(this, 3, token);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate, so the first initData run by the base class happens
        // before this callback is listening.
        LocalEventBus.getInstance().register(localEventCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate, so the callback stops reaching this activity
        // once it is destroyed.
        LocalEventBus.getInstance().unregister(localEventCallback);
    }

    public ILocalEventCallback localEventCallback = new ILocalEventCallback() {
        @Override
        public void onEvent(LocalMessage message) {
            try {
                // LazProfileModifyOtherActivity posts type 29 after a successful profile update,
                // which reloads this screen. Any exception from the reload is logged instead of
                // propagating.
                if (message != null && message.getType() == 29) {
                    initData();
                }
            } catch (Exception e) {
                LogUtil.logException("AbsBaseActivity", e);
            }
        }

        @Override
        public String getEventType() {
            return "LazProfileAccountSettingActivity";
        }
    };

    public static String getPhoneOrEmail(UserInfo userInfo) {
        // Returns the phone when it is non-empty, otherwise the email, which may itself be empty
        // or null. userInfo must not be null.
        return TextUtils.isEmpty(userInfo.getPhone()) ? userInfo.getEmail() : userInfo.getPhone();
    }
}
