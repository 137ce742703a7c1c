/*
 * Runs a password login screen. onCreate binds the views in initView, then initData reads intent
 * extras and pre-fills the account, then configureForLoginType hides or shows the account field. A
 * press on the next button goes through doLogin, which checks input, country and network before
 * passing the account (as phone or email), password and captcha data to loginPresenter. The
 * presenter answers through the OnLoginCallback methods. A captcha page opened with
 * CAPTCHA_REQUEST_CODE returns through onActivityResult, which retries doLogin with the captcha
 * JSON.
 */
package com.global.seller.center.foundation.login.business;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.foundation.login.R;
import com.global.seller.center.foundation.login.databinding.LayoutSsuLoginFlowBinding;
import com.global.seller.center.foundation.login.main.OnLoginCallback;
import com.global.seller.center.foundation.login.model.dto.CommonSelectItem;
import com.global.seller.center.foundation.login.model.dto.LoginCountryItem;
import com.global.seller.center.foundation.login.model.dto.TestAccountItem;
import com.global.seller.center.foundation.login.multi_account.model.AccountInfo;
import com.global.seller.center.foundation.login.utils.LoginUtils;
import com.global.seller.center.foundation.login.view.LazFieldView;
import com.global.seller.center.foundation.login.view.LazPasswordView;
import com.global.seller.center.foundation.router.service.container.IContainerService;
import com.global.seller.center.foundation.router.service.login.ILoginService;
import com.global.seller.center.foundation.router.service.plugin.IPluginService;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.middleware.core.event.ILocalEventCallback;
import com.global.seller.center.middleware.core.event.LocalMessage;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.core.utils.OrangeConfigCountryHelper;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.qc.a;
import com.microsoft.clarity.rl.TipHelper;
import com.microsoft.clarity.tj.i;
import com.microsoft.clarity.wc.e;
import com.microsoft.clarity.zi.t;

import java.util.ArrayList;
import java.util.List;

/**
 * 未登录账号流程的登录入口
 */
public class SsuLoginFlowActivity extends com.global.seller.center.foundation.login.business.BaseSsuLoginActivity implements OnLoginCallback, ILocalEventCallback {

    /**
     * Hidden in only-password mode but still read by doLogin, so its pre-filled text is still sent
     * as the account.
     */
    public LazFieldView accountView;

    public LazPasswordView passwordView;

    public View nextButton;

    /**
     * Obtained and given this activity in initData; this activity is passed to it again in
     * onDestroy when it is non-null.
     */
    public a loginPresenter;

    /**
     * Only the exact login_type extra "only_pwd" selects this mode; any other value, or no extras
     * at all, maps to LOGIN_TYPE_CUSTOM.
     */
    public static final String LOGIN_TYPE_ONLY_PWD = "only_pwd";

    public static final String LOGIN_TYPE_CUSTOM = "custom";

    /**
     * Read from the "login_form_home" extra with default false; it decides whether a language
     * choice recreates this screen or goes on to finishWithResult.
     */
    public boolean fromHome;

    public String loginType;

    /**
     * Filled from the "input_phone" extra. It can end up null when extras exist without that key,
     * and every reader uses TextUtils.isEmpty, which treats null like "".
     */
    public String inputPhone;

    public TextView forgetPwdEntry;

    public ViewGroup bottomLayout;

    public TextView titleView;

    public TextView subtitleView;

    /**
     * Set to true in onLoginSuccess.
     */
    public boolean loginSucceeded;

    /**
     * The same code is passed to gotoContainerPage in onOpenSecureCaptcha and matched here in
     * onActivityResult.
     */
    public static final int CAPTCHA_REQUEST_CODE = 831;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled captcha or any other request code is ignored; loading was already hidden
        // when the captcha page opened.
        if (CAPTCHA_REQUEST_CODE == requestCode && Activity.RESULT_OK == resultCode) {
            com.alibaba.fastjson.JSONObject jsonObject = com.microsoft.clarity.wc.b.a(data);
            if (jsonObject != null) {
                // Loading is shown before the retry, and doLogin hides it again if any of its
                // checks fail.
                showLazLoading();
                loginWithCaptchaResult(jsonObject);
            }
        }
    }

    public final void loginWithCaptchaResult(com.alibaba.fastjson.JSONObject captchaInfoJsonObj) {
        // Reads the fields at retry time, so the retry sends the current text together with the
        // captcha JSON as a string.
        doLogin(accountView.getInputContent(), passwordView.getInputContent(), captchaInfoJsonObj.toJSONString());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Views are matched by identity against the bound fields; other clicks only reach
        // super.onClick.
        if (view == nextButton) {
            UTTrackUtil.commitClickEvent("Page_passwordLogin", "clickLogin");
            // An empty captcha string marks a plain button press.
            doLogin(accountView.getInputContent(), passwordView.getInputContent(), "");
        } else if (view == forgetPwdEntry) {
            // The reset page receives the account text as currently typed plus loginData.
            UTTrackUtil.commitClickEvent("Page_passwordLogin", "clickForgetPassword");
            // goto forget password page
            Dragon.navigation(this, NavUri.get()
                    .scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme())
                    .host(com.microsoft.clarity.aj.AppUriConfig.getHost())
                    .path("/ssu/resetPassword")
            ).thenExtra()
                    .putString("inputAccount", accountView.getInputContent())
                    .putParcelable("extra_login_data", loginData)
                    .start();
        }
    }

    @Override
    public void onCountrySelected(com.global.seller.center.foundation.login.model.dto.LoginCountryItem countryItem) {
        // accountView is bound only in initView, so a selection arriving before that is dropped.
        if (accountView != null) {
            accountView.uploadPrefix(countryItem);
        }
    }

    @Override
    public void onCreate(@Nullable android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.microsoft.clarity.qi.a.b().h(this);
        switchHeadMode(MODE_QUIT_HEAD);
        // Order matters: initView binds the views that initData writes into, and
        // configureForLoginType reads the loginType that initData sets.
        initView();
        initData();
        configureForLoginType();

    }

    @Override
    public void onDestroy() {
        com.microsoft.clarity.qi.a.b().i(this);
        super.onDestroy();
        if (loginPresenter != null) {
            loginPresenter.r(this);
        }
    }

    @Override
    public String getEventType() {
        // Returns the simple class name, "SsuLoginFlowActivity".
        return this.getClass().getSimpleName();
    }

    @Override
    public void onEvent(LocalMessage message) {
        if (message != null) {
            switch (message.getType()) {
                // Message type 30 re-runs countrySelect.init(); every other type is ignored.
                case 30:
                    countrySelect.init();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 初始化与布局无关的 data部分
     */
    public final void initData() {
        loginPresenter = a.k();
        loginPresenter.w(this);

        fromHome = getIntent().getBooleanExtra("login_form_home", false);

        // With no extras this yields "", which falls to the custom branch below.
        String loginTypeFromRoute = getIntent().getExtras() != null ? getIntent().getExtras().getString("login_type") : "";

        if (TextUtils.equals(LOGIN_TYPE_ONLY_PWD, loginTypeFromRoute)) {
            loginType = LOGIN_TYPE_ONLY_PWD;
        } else {
            loginType = LOGIN_TYPE_CUSTOM;
        }

        inputPhone = "";
        if (getIntent().getExtras() != null) {
            inputPhone = getIntent().getExtras().getString("input_phone");
        }

        String scanCountry = "";
        String scanLang = "";
        //  处理账号
        String account = "";
        // The account comes from loginData.loginKey first, then from the last logged-in account
        // info, then from LoginModule's login key.
        if (null != loginData) {
            account = loginData.loginKey;
        } else {
            ILoginService loginService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(ILoginService.class);
            AccountInfo lastLogin = (AccountInfo) loginService.getLoginAccountInfo();
            if (null == lastLogin) {
                account = LoginModule.getInstance().getLoginKey();
            } else {
                account = lastLogin.getLoginAccount();
            }
        }
        try {
            // An account holding a space keeps only the second token. For example, "A 12345"
            // splits into ["A", "12345"] and becomes "12345", and "A B C" becomes "B". Any
            // exception leaves the account unchanged.
            if (!TextUtils.isEmpty(account) && account.contains(" ")) {
                String[] accounts = account.split(" ");
                if (null != accounts && accounts.length >= 2) {
                    account = accounts[1];
                }
            }
        } catch (Exception e) {

        }

        // A phone passed in the intent takes priority over the stored account.
        if (!TextUtils.isEmpty(inputPhone)) {
            accountView.setInputText(inputPhone);
        } else {
            accountView.setInputText(account);
        }

        // The config defaults to "true", so the block runs unless the config holds a value other
        // than exactly "true".
        boolean isOpenCountrySwitchWorkaround = "true".equals(OrangeConfigCountryHelper.getConfigByCountry("common", "open_country_switch_workaround", "true"));

        if (isOpenCountrySwitchWorkaround) {

            String currentCountry = e.a(loginData);
            // Runs only when the current country is empty or equals the placeholder string
            // resource.
            if (getResources().getString(R.string.lazada_login_country).equals(currentCountry) || TextUtils.isEmpty(currentCountry)) {
                if (com.microsoft.clarity.oc.b.a != null) {
                    if (e.e(loginData, com.microsoft.clarity.oc.b.a.countryName)) {
                        countrySelect.init();

                    } else {
                        TipHelper.showToast(this, "save country failed,please select country again");
                        countrySelect.showCountryDialog();
                    }
                    // Cleared whether or not saving succeeded, so the held value is applied at
                    // most once.
                    com.microsoft.clarity.oc.b.a = null;
                }
            }
        }
        if (getIntent().getExtras() != null) {
            scanCountry = getIntent().getExtras().getString("scan_country");
            scanLang = getIntent().getExtras().getString("scan_lang");
        }

        // 扫码切换国家的逻辑
        if (!TextUtils.isEmpty(scanCountry)) {
            final String currentCountry = e.b(loginData);
            // A switch is offered only when the scanned country differs from the current one.
            if (!currentCountry.equals(scanCountry)) {
                switchToScannedCountry(scanCountry, scanLang);
            }
        }
    }

    /**
     * 加载国家列表后询问是否切换到扫码得到的国家和语言
     */
    public final void switchToScannedCountry(String scanCountry, String scanLang) {
        // The loaded list reaches showCountrySwitchDialog through the callback.
        LoginUtils.loadCountries(list -> showCountrySwitchDialog(scanCountry, scanLang, list));
    }

    /**
     * 初始化与布局相关的UI部分
     */
    public final void initView() {

        bottomLayout = findViewById(R.id.login_flow_bottom_layout);
        titleView = findViewById(R.id.ssu_login_with_pwd_title);
        subtitleView = findViewById(R.id.ssu_login_with_pwd_subtitle);
        com.microsoft.clarity.yc.a.a(this, bottomLayout);

        accountView = findViewById(R.id.login_flow_account);
        passwordView = findViewById(R.id.login_flow_pwd);
        nextButton = findViewById(R.id.login_flow_next_bt);
        forgetPwdEntry = findViewById(R.id.login_flow_forget_pwd_entry);
        // Both listeners route to this activity's onClick.
        forgetPwdEntry.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        UTTrackUtil.pageAppear("Page_passwordLogin", "Page_passwordLogin");
    }

    @Override
    public void initLayout() {
        LayoutSsuLoginFlowBinding binding = DataBindingUtil.setContentView(this, R.layout.layout_ssu_login_flow);
    }

    @Override
    public void initPresenter() {
        findViewById(R.id.login_flow_root).setPadding(0, com.microsoft.clarity.wd0.b.c(this), 0, 0);
    }

    public final boolean isInputValid() {
        boolean isPhoneValid = com.microsoft.clarity.wc.c.c(accountView);
        boolean isEmailValid = com.microsoft.clarity.wc.c.a(accountView);
        // The account passes if either the phone check or the email check accepts it.
        return isPhoneValid || isEmailValid;
    }

    public final boolean isOnlyPwdMode() {
        return TextUtils.equals(loginType, LOGIN_TYPE_ONLY_PWD);
    }

    public final void configureForLoginType() {
        // 隐藏账号输入框
        if (isOnlyPwdMode()) {
            accountView.setVisibility(View.GONE);
            titleView.setText(getResources().getString(R.string.ssu_login_oops));
            subtitleView.setText(getResources().getString(R.string.ssu_login_tip));
        } else {
            accountView.setVisibility(View.VISIBLE);
            // The long-press picker exists only in debuggable builds and only when the account
            // field is visible.
            if (com.microsoft.clarity.cj.EnvironmentHelper.isDebuggable()) {
                titleView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        final ListPopupWindow window = new ListPopupWindow(SsuLoginFlowActivity.this);
                        window.setAnchorView(v);
                        window.setAdapter(new ArrayAdapter<>(SsuLoginFlowActivity.this, android.R.layout.simple_spinner_dropdown_item, getTestAccounts()));
                        window.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Picking an entry fills both fields and closes the popup; the
                                // user still has to press next.
                                TestAccountItem item = (TestAccountItem) parent.getAdapter().getItem(position);
                                accountView.setInputText(item.account);
                                passwordView.setInputText(item.password);
                                window.dismiss();
                            }
                        });
                        // The popup spans the anchor's full available width.
                        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                        window.show();
                        return true;
                    }
                });
            }
        }
    }

    public final List<TestAccountItem> getTestAccounts() {
        // Builds a new list of five entries on each call.
        List<TestAccountItem> items = new ArrayList<>();

        items.add(new TestAccountItem("account1@mail.example", "<password-1>"));
        items.add(new TestAccountItem("account2@mail.example", "<password-1>"));
        items.add(new TestAccountItem("account3@mail.example", "<password-1>"));
        items.add(new TestAccountItem("account4@mail.example", "<password-2>"));
        items.add(new TestAccountItem("account5@mail.example", "<password-3>"));

        return items;
    }

    /**
     * Checks run in this order: input, then country, then network. Each early return hides any
     * loading indicator, so none is left showing. captchaInfo is "" for a
     * plain button press.
     */
    public final void doLogin(String account, String password, String captchaInfo) {
        // 检查输入
        if (!isInputValid() || !com.microsoft.clarity.wc.c.e(passwordView)) {
            // Covers both the account check and the password check.
            hideLazLoading();
            return;
        }

        // 国家
        String currentCountry = e.a(loginData);
        // Uses the same placeholder-or-empty country test as initData, so an unselected country
        // always stops the login.
        if (getResources().getString(R.string.lazada_login_country).equals(currentCountry) || TextUtils.isEmpty(currentCountry)) {
            TipHelper.showToast(this, getResources().getString(R.string.ssu_tip_please_select_country));
            hideLazLoading();
            return;
        }

        if (!i.c(this)) {
            TipHelper.showToast(this, getResources().getString(R.string.lazada_app_nonet));
            hideLazLoading();
            return;
        }

        // 展示 loading
        showLazLoading();

        String phone = "";
        String email = "";
        // If wc.c.b accepts the account it is sent as phone; otherwise it is sent as email. The
        // other value stays "".
        if (com.microsoft.clarity.wc.c.b(accountView)) {
            phone = account;
        } else {
            email = account;
        }

        // The result comes back asynchronously through one of the OnLoginCallback methods.
        loginPresenter.x(loginData, phone, email, password, captchaInfo);
    }

    @Override
    public void onLoginSuccess() {
        //   加入 activity 是否 destroy 判断
        if (isFinishing() || isDestroyed()) {
            return;
        }
        TipHelper.showToast(this, getString(R.string.ssu_tip_login_success));
        hideLazLoading();
        loginSucceeded = true;
        // 清空国家缓存
        com.microsoft.clarity.oc.b.a = null;
        t.a();

        // CLEAR_TOP with NEW_TASK opens the main route on top of a cleared stack instead of
        // stacking it on this screen.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/launcher/main").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).withBoolean("key_check_reminder_permission", true).navigation(this);


    }

    @Override
    public void onLoginFailure(String tips, int loginAttemptsLeft, int captchaId, String traceId) {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        hideLazLoading();
        // Codes E0001 and E00012 put traceId on the account field, E0002 shows nothing, E0007 and
        // E0008 show the password-error label, and any other code toasts traceId.
        if ("LSMS_USER_E0001".equals(tips)) {
            accountView.showLabel(traceId);
        } else if ("LSMS_USER_E0002".equals(tips)) {
            // 不提示
        } else if ("LSMS_USER_E0007".equals(tips)) {
            // 提示密码错误
            passwordView.showLabel(getString(R.string.lazada_login_passworderror));
        } else if ("LSMS_USER_E0008".equals(tips)) {
            passwordView.showLabel(getString(R.string.lazada_login_passworderror));
        } else if ("LSMS_USER_E00012".equals(tips)) {
            accountView.showLabel(traceId);
        } else {
            TipHelper.showToast(this, traceId);
        }

        //  判断是否需要显示验证码
        if (loginAttemptsLeft >= 1) {
            TipHelper.showToast(this, "\u5c55\u793a\u9a8c\u8bc1");
        }
    }

    @Override
    public void onCountrySuccess(List<String> countryItemList) {
        // This callback only hides loading; the list is not used here.
        hideLazLoading();
    }

    @Override
    public void onGoToRegister(String email) {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        hideLazLoading();
        IPluginService pluginService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IPluginService.class);
        // Without a plugin service the register page is not opened; loading is already hidden.
        if (null == pluginService) {
            // 判空,安全访问
            return;
        }
        // Passes the email received from the presenter so the page can use it.
        pluginService.openQapPageNoUser(this, "100011", email);
    }

    @Override
    public void onOpenSecureCaptcha() {
        hideLazLoading();
        String url = "file:///android_asset/captcha.html?lang=";
        url = url + e.b(loginData);
        IContainerService containerService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IContainerService.class);
        // The request code ties the container page's result to onActivityResult.
        containerService.gotoContainerPage(this, false, CAPTCHA_REQUEST_CODE, url, "");

    }

    @Override
    public Intent createResultIntent() {
        Intent intent = super.createResultIntent();
        // input_phone is added only when it is non-empty, so an empty or null phone adds nothing.
        if (!TextUtils.isEmpty(inputPhone)) {
            intent.putExtra("input_phone", inputPhone);
        }
        return intent;
    }

    @Override
    public void onLanguageSelected(CommonSelectItem commonSelectItem, Intent intent) {
        // When not opened from home, the new extras are merged into this intent and the activity
        // is recreated, so initData re-reads them.
        if (!fromHome) {
            getIntent().putExtras(intent);
            recreate();

        }
    }

    @Override
    public void finishWithResult(CommonSelectItem commonSelectItem, Intent intent) {
        // Only forwards when opened from home, the reverse of onLanguageSelected, so exactly one
        // of the two paths acts.
        if (fromHome) {
            super.finishWithResult(commonSelectItem, intent);
        }
    }

    private void showCountrySwitchDialog(final String locale, final String language, final List list) {
        // View.post runs the dialog code on the main thread, even if the list was loaded
        // elsewhere.
        accountView.post(new Runnable() {
            @Override
            public void run() {
                LoginCountryItem item = null;
                // The first country whose CountryLanguageHelper.getRegionId code equals the scanned locale is used; with no
                // match, no dialog appears.
                for (int i = 0; i < list.size(); i++) {
                    String exist = ((LoginCountryItem) list.get(i)).countryName;
                    String dbCode = com.microsoft.clarity.mk.CountryLanguageHelper.getRegionId(exist);
                    if (dbCode.equals(locale)) {
                        item = (LoginCountryItem) list.get(i);
                        break;
                    }
                }
                if (null == item) {
                    return;
                }
                // Checked before building the text and again before building the dialog, since the
                // screen may close while the list arrives.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                final LoginCountryItem finalItem = item;

                String languageItem = com.microsoft.clarity.mk.CountryLanguageHelper.getCountryName(locale);
                // For example, a country name "X" with language "en" gives "X en"; an empty
                // language gives "X " with a trailing space.
                String tip = languageItem + " " + (TextUtils.isEmpty(language) ? "" : language);

                if (isFinishing() || isDestroyed()) {
                    return;
                }

                AlertDialog alert = new AlertDialog.Builder(SsuLoginFlowActivity.this)
                        .setTitle("Whether to switch to current country and language:")
                        .setMessage(tip)
                        .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The chosen country's default language is overridden only when
                                // the scan supplied one.
                                if (!TextUtils.isEmpty(language)) {
                                    finalItem.defaultLanguage = language;
                                }
                                countrySelect.selectCountry(finalItem);
                            }
                        }).setNegativeButton("no", null).create();
                alert.show();
            }
        });
    }
}
