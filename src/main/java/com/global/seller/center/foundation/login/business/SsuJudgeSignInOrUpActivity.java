/*
 * Lets a user enter a phone number, then sends them to either the password login flow or the
 * sign-up flow, based on a server lookup of that number. onCreate wires up the views in initView.
 * Tapping the next button, when c.d accepts the mobile input, runs checkPhoneNumber, which sends
 * the number and its dial prefix to the getUserByPhone API while a loading indicator shows. The
 * response listener hides the indicator and then either navigates with Dragon to "ssu_login_flow"
 * or "ssu_signup_flow", or shows an error toast. Page views, clicks and success or failure alarms
 * are all reported under "Page_register".
 */
package com.global.seller.center.foundation.login.business;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.foundation.login.LoginResources;
import com.global.seller.center.foundation.login.LoginResources.IdRes2;
import com.global.seller.center.foundation.login.LoginResources.LayoutRes2;
import com.global.seller.center.foundation.login.LoginResources.StringRes2;
import com.global.seller.center.foundation.login.databinding.LayoutSsuJudgeLoginLogupPageBinding;
import com.global.seller.center.foundation.login.model.dto.LoginCountryItem;
import com.global.seller.center.foundation.login.utils.LoginUtils;
import com.global.seller.center.foundation.login.view.LoginMobileView;
import com.global.seller.center.foundation.router.service.container.IContainerService;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.ui.view.SpannableTextView;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.wc.c;
import com.microsoft.clarity.wc.e;
import com.microsoft.clarity.wc.h;
import com.microsoft.clarity.yc.a;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class SsuJudgeSignInOrUpActivity extends BaseSsuLoginActivity {

    /**
     * View references are assigned in initView and are null before it runs; mobileInput is also
     * read by checkPhoneNumber, signUp and the response listener through getMobileInput.
     */
    public SpannableTextView globalGuideText;
    public TextView nextButton;

    public ViewGroup bottomTip;
    public LoginMobileView mobileInput;;
    public ViewGroup bottomLayout;

    /**
     * MTOP API name that checkPhoneNumber queries, always with version "1.0".
     */
    public static final String USER_BY_PHONE_API = "mtop.oblaren.member.user.getUserByPhone";

    @Override
    public void initLayout() {
        // Sets the page layout as the content view; the findViewById lookups in initPresenter and
        // initView depend on it.
        LayoutSsuJudgeLoginLogupPageBinding layout = DataBindingUtil.setContentView(this, LayoutRes2.layout_ssu_judge_login_logup_page);
    }

    @Override
    public void initPresenter() {
        findViewById(IdRes2.login_judge_root).setPadding(0, com.microsoft.clarity.wd0.b.c(this), 0, 0);
    }

    @Override
    public String getUTPageName() {
        return "Page_register";
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the next button is handled beyond super.onClick. The click event is committed
        // before the input check, so rejected numbers are still counted.
        if (v == nextButton) {
            UTTrackUtil.commitClickEvent("Page_register", "clickRegister");
            // When c.d rejects the input, no request is sent and the invalid-number string is
            // shown as a toast instead.
            if (c.d(mobileInput)) {
                checkPhoneNumber();
            } else {
                ToastHelper.showToast(SsuJudgeSignInOrUpActivity.this, getString(StringRes2.ssu_invalid_phone_number));
            }
        }
    }

    public final void initView() {
        nextButton = findViewById(IdRes2.login_judge_next_bt);
        bottomTip = findViewById(IdRes2.login_judge_bottom_tip);
        globalGuideText = findViewById(IdRes2.login_judge_bottom_global_guide);
        mobileInput = findViewById(IdRes2.login_judge_mobile_input);
        mobileInput.setSelected(true);
        mobileInput.setHintText(getString(StringRes2.ssu_enter_phone_num));
        // Tapping the area selector opens the inherited countrySelect dialog.
        mobileInput.setAreaSelectListener((View v) -> countrySelect.showCountryDialog());
        bottomLayout = findViewById(IdRes2.login_judge_bottom_layout);
        a.a(this, bottomLayout);
        switchHeadMode(BaseSsuLoginActivity.MODE_QUIT_HEAD);
        nextButton.setOnClickListener(this);

        // The guide text becomes clickable. A tap opens a registration web page through the
        // IContainerService found by ARouter, then records clickGlobalRegister.
        globalGuideText.setSpannableText(getString(StringRes2.ssu_register_global_seller), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IContainerService.class)
                        .gotoContainerPage(SsuJudgeSignInOrUpActivity.this, "https://registration.example/o/BrandIA#/", "");
                UTTrackUtil.commitClickEvent("Page_register", "clickGlobalRegister");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        UTTrackUtil.pageAppear("Page_register", "Page_register");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs only after super.onCreate returns, so its lookups rely on the content view
        // already being in place.
        initView();
    }

    @Override
    public void onCountrySelected(LoginCountryItem item) {
        // The null check covers a country selection that arrives before initView has assigned
        // mobileInput.
        if (mobileInput != null) {
            mobileInput.showMobileCode();
        }
    }

    public final void checkPhoneNumber() {
        // The raw input text is sent as-is. The prefix comes from loginData, passed through e.b,
        // LoginUtils.getDialCode and h.a.
        String mobile = mobileInput.getInputContent();
        String phoneCode = h.a(LoginUtils.getDialCode(e.b(loginData)));
        Map<String, String> dataParam = new HashMap<>();
        dataParam.put("phone", mobile);
        dataParam.put("phonePrefixCode", phoneCode);
        // The loading indicator is cleared by hideLazLoading at the start of each of the three
        // listener callbacks, so every outcome removes it.
        showLazLoading();
        Map<String, String> extParams = new HashMap<>();
        extParams.put("traffic", "seller");
        // extParams adds traffic=seller, and dataParam carries phone and phonePrefixCode; the
        // literal flags, 5000 and the empty string are passed to NetUtil.E unchanged.
        NetUtil.E(loginData, USER_BY_PHONE_API, "1.0", false, false, extParams, dataParam,
                true, true, true, 5000, "", new com.taobao.tao.remotebusiness.IRemoteBaseListener() {
                    @Override
                    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                        // The success alarm is committed for every onSuccess, including those that
                        // end in sign-up.
                        AppMonitor.Alarm.commitSuccess("Page_register", "checkPhone");
                        hideLazLoading();
                        // A known account with a password goes to login; otherwise to sign-up.
                        if (mtopResponse != null && mtopResponse.getDataJsonObject() != null &&
                                !mtopResponse.getDataJsonObject().isNull("hasPassword")) {
                            // optString turns a JSON boolean into text, so {"hasPassword":true}
                            // and {"hasPassword":"true"} both lead to login. {"hasPassword":false}
                            // or any other value calls signUp without the Signup_Initiated event.
                            if (!TextUtils.equals("true", mtopResponse.getDataJsonObject()
                                    .optString("hasPassword", "false"))) {
                                signUp();
                            } else {
                                Bundle extra = new Bundle();
                                extra.putString("input_phone", getMobileInput(SsuJudgeSignInOrUpActivity.this).getInputContent());
                                // "only_pwd" asks the login flow for password-only login; the
                                // typed phone and loginData travel with it.
                                extra.putString("login_type", "only_pwd");
                                extra.putParcelable("extra_login_data", loginData);
                                Dragon.navigation(com.microsoft.clarity.cj.EnvironmentHelper.getContext(),
                                                NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme())
                                                        .host(com.microsoft.clarity.aj.AppUriConfig.getHost()).path("ssu_login_flow"))
                                        .bundle(extra)
                                        .start();
                            }
                        } else {
                            // Reached when the response, its data object or hasPassword is missing
                            // or JSON null. Signup_Initiated is recorded only on this path.
                            signUp();
                            UTTrackUtil.commitCustomEvent("Page_register", "Signup_Initiated");
                        }
                    }

                    @Override
                    public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                        hideLazLoading();
                        // A non-empty server message is shown and logged with its retCode.
                        // Otherwise the generic ssu_tip_error string is shown, and failure code
                        // "0" is logged with an empty message.
                        if (mtopResponse != null && !TextUtils.isEmpty(mtopResponse.getRetMsg())) {
                            ToastHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), mtopResponse.getRetMsg());
                            AppMonitor.Alarm.commitFail("Page_register", "checkPhone",
                                    mtopResponse.getRetCode(), mtopResponse.getRetMsg());
                        } else {
                            ToastHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(),
                                    getResources().getString(LoginResources.StringRes2.ssu_tip_error));
                            AppMonitor.Alarm.commitFail("Page_register", "checkPhone",
                                    "0", "");
                        }
                    }

                    @Override
                    public void onError(int i, MtopResponse mtopResponse, Object o) {
                        hideLazLoading();
                        if (mtopResponse != null && !TextUtils.isEmpty(mtopResponse.getRetMsg())) {
                            ToastHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), mtopResponse.getRetMsg());
                            AppMonitor.Alarm.commitFail("Page_register", "checkPhone",
                                    mtopResponse.getRetCode(), mtopResponse.getRetMsg());
                        } else {
                            // Unlike onSystemError, this fallback shows the literal text "on
                            // error" rather than a string resource.
                            ToastHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), "on error");
                            AppMonitor.Alarm.commitFail("Page_register", "checkPhone",
                                    "0", "");
                        }
                    }
                });
    }

    private void signUp() {
        Bundle extra = new Bundle();
        // Passes the typed phone and loginData to "ssu_signup_flow", the same keys the login
        // branch uses but without login_type.
        extra.putString("input_phone", getMobileInput(this).getInputContent());
        extra.putParcelable("extra_login_data", loginData);
        Dragon.navigation(com.microsoft.clarity.cj.EnvironmentHelper.getContext(),
                NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost())
                        .path("ssu_signup_flow")).bundle(extra).start();
    }

    /**
     * Static accessor that lets the anonymous response listener read mobileInput from the activity
     * instance.
     */
    public static LoginMobileView getMobileInput(SsuJudgeSignInOrUpActivity activity) {
        return activity.mobileInput;
    }

}
