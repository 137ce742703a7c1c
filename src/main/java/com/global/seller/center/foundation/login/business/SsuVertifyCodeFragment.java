/*
 * Runs a one-time-code verification screen used in seller signup and password-reset flows.
 * initData reads the account, token and delivery method from the arguments, picks one of three
 * send paths (masked email, masked phone, plain phone number) and requests the first code; the
 * resend control calls sendCode, which repeats that choice from the isPlainAccount and
 * isEmailAccount flags that initData set. The next button submits the entered code: with a token
 * it goes to verifyOtpCode or verifyEmailCode, without one to loginByOtp, and each success opens
 * the set-password fragment with the token from the response. The network callbacks share the
 * loading indicator, the countdown view state and error toasts, while a captcha page opened with
 * request code 831 returns risk info that onActivityResult feeds back into sendSmsCodeForLogin.
 * initView has to run before initData, because initData writes into the views.
 */
package com.global.seller.center.foundation.login.business;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.foundation.login.R;
import com.global.seller.center.foundation.login.main.OnTokenCallback;
import com.global.seller.center.foundation.login.utils.LoginData;
import com.global.seller.center.foundation.login.utils.LoginUtils;
import com.global.seller.center.foundation.login.view.LazCountDownView;
import com.global.seller.center.foundation.login.view.LazVerifyCodeView;
import com.global.seller.center.foundation.router.service.container.IContainerService;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.wc.a;
import com.microsoft.clarity.wc.e;
import com.microsoft.clarity.xc.c;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONObject;

/**
 * Acts as its own click listener, but onClick only reacts to nextButton; the resend control has
 * its own listener set in initView. The OnTokenCallback side only stores the received token in
 * callbackToken.
 */
public class SsuVertifyCodeFragment extends BaseSsuLoginFragment implements View.OnClickListener, OnTokenCallback {

    /**
     * Operation names passed to NetUtil.request. sendSmsApi is shared by sendSmsCode and
     * sendSmsCodeForLogin, which tell the server apart through the type parameter:
     * COMMON_VERIFICATION versus OTP_LOGIN.
     */
    public static final String sendSmsApi = "mtop.global.seller.verificationCode.sendSms";
    public static final String sendEmailApi = "mtop.global.seller.verificationCode.sendEmail";
    public static final String loginByOtpApi = "mtop.global.seller.login.loginByOTP";
    public static final String verifyOtpApi = "mtop.global.seller.identification.verifyIdentificationOTPCode";
    public static final String verifyEmailCodeApi = "mtop.global.seller.identification.verifyIdentificationEmailCode";

    /**
     * Argument bundle keys. initData reads the same literal strings rather than these constants,
     * so the two must be kept identical.
     */
    public final static String verifyAccountKey = "verify_account";
    public final static String verifyMethodKey = "verify_method";
    public final static String verifyTokenKey = "verify_token";

    /**
     * All view fields are null until onCreateView has run initView; every callback that touches
     * them assumes the view exists.
     */
    public TextView nextButton;
    public TextView accountText;
    public TextView subtitleText;
    public TextView errorLabel;

    public LazCountDownView countDownView;
    public LazVerifyCodeView codeView;

    /**
     * Both times come from SystemClock.elapsedRealtime, a monotonic clock that is not affected
     * when the user changes the wall clock. lastResendTime is written on each resend tap.
     */
    public long lastResendTime;
    public long createdTime;

    /**
     * account may arrive masked (it contains "**") or as a plain phone number. phoneNumber is
     * assigned only in initData's plain-account branch, so it stays null on the masked paths.
     */
    public String account;
    public String token;
    public String deliveryType;
    public String phoneNumber;
    public String callbackToken;

    /**
     * Both flags start false. isPlainAccount is true when the account has no "**". isEmailAccount
     * is set only inside the masked branch, so a plain account always counts as phone mode in
     * isPhoneMode.
     */
    public boolean isPlainAccount;
    public boolean isEmailAccount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records the creation moment on the same monotonic clock as lastResendTime, so the two
        // can be compared directly.
        createdTime = SystemClock.elapsedRealtime();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.layout_ssu_vertify_code, container, false);

        UTTrackUtil.commitCustomEvent("Page_register", "Signup_Initiated");

        // Order matters: initView binds accountText, subtitleText and countDownView, which
        // initData then writes and which the send callbacks started by initData read.
        initBottomBar(view);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the captcha page records another page
        // appearance.
        UTTrackUtil.pageAppear(getActivity(), "Page_otpAuth", "Page_otpAuth", null);
    }

    public final void initBottomBar(View rootView) {
        View bottomView = rootView.findViewById(R.id.ssu_vertify_bottom_layout);
        FragmentActivity activity = getActivity();
        // getActivity returns null while the fragment is detached, and in that case the bottom
        // layout is left untouched.
        if (activity != null) {
            com.microsoft.clarity.yc.a.a(activity, bottomView);
        }
    }

    /**
     * A missing argument bundle returns before anything is sent, leaving the screen without a
     * requested code. When arguments exist, verify_account must be present, since account.contains
     * is called on it directly.
     */
    public final void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        account = bundle.getString("verify_account");
        token = bundle.getString("verify_token");
        deliveryType = bundle.getString("verify_method");

        // Picks the send path from the account's shape. For example "ab**@mail.com" contains "**"
        // and "@", so it takes the email path; "138****5678" contains "**" but no "@", so it takes
        // the masked SMS path; "13812345678" goes to the plain branch.
        if (account.contains("**")) {
            isPlainAccount = false;
            accountText.setText(account);

            if (account.contains("@")) {
                subtitleText.setText(getString(R.string.ssu_signup_tip));
                isEmailAccount = true;
                // The first send passes false, so success never calls onCodeSent: the countdown
                // does not start and the keyboard helper is not invoked until a resend. No loading
                // indicator is shown for this first request.
                sendEmailCode(false);
            } else {
                isEmailAccount = false;
                sendSmsCode(false);

                // The delivery method from verify_method is inserted into the hint's format
                // placeholder. On this path accountText is hidden, unlike the email path, where it
                // shows the masked account.
                String subtitle = String.format(getString(R.string.ssu_verify_phone_num_sms_hint), deliveryType);
                com.microsoft.clarity.xe.b.D3(subtitle).i(" " + account).J2((subtitleText));

                accountText.setVisibility(View.GONE);
            }
        } else {
            // A plain account must pass validator c before any code is requested. If it fails, the
            // raw input is shown with a toast and nothing is sent, so phoneNumber stays null and a
            // later next tap goes to loginByOtp with a null number.
            isPlainAccount = true;
            c phoneNumberValidator = new c(account);
            if (phoneNumberValidator.isValid()) {
                // dialCode is used only for the subtitle here. sendSmsCodeForLogin derives the
                // calling code again from getLoginData itself.
                String countryCode = e.b(getLoginData()
                );
                String dialCode = LoginUtils.getDialCode(countryCode);
                phoneNumber = account;

                String subtitle = String.format(getString(R.string.ssu_verify_phone_num_sms_hint), deliveryType);
                com.microsoft.clarity.xe.b.D3(subtitle).i(" " + dialCode + " " + phoneNumber).J2((subtitleText));

                accountText.setVisibility(View.GONE);

                // An empty risk info string means sendSmsCodeForLogin leaves the riskInfo
                // parameter out of this first request.
                sendSmsCodeForLogin(false, "");
            } else {
                accountText.setText(account);
                ToastHelper.showToast(getContext(), getString(R.string.ssu_pls_input_a_valid_phone_or_email));
            }
        }
    }

    /**
     * Binds views and wires listeners. The next button goes to onClick, typing goes to the
     * text-changed listener, and the countdown view acts as the resend trigger.
     */
    public final void initView(View rootView) {
        nextButton = rootView.findViewById(R.id.ssu_vertify_next_bt);
        nextButton.setOnClickListener(this);

        accountText = rootView.findViewById(R.id.ssu_vertify_code_phone);
        subtitleText = rootView.findViewById(R.id.ssu_vertify_code_subtitle);
        errorLabel = rootView.findViewById(R.id.tv_label);

        codeView = rootView.findViewById(R.id.ssu_verify_code_view);
        codeView.setOnTextChangedListener(new LazVerifyCodeView.OnTextChangedListener() {
            @Override
            public void onTextChanged(int textLen) {
                // Only a non-empty length clears the error, so the codeView.setText("") during a
                // resend does not depend on this callback; the resend handler clears the error
                // itself.
                if (textLen > 0) { // clear error msg when text changed
                    clearError();
                }
            }
        });

        countDownView = rootView.findViewById(R.id.count_down_view);
        // The resend handler resets the code view to an empty, focused, non-error state before
        // asking for a new code. It passes countDown true, so a successful send reaches
        // onCodeSent, which hides the loading indicator and switches the countdown to COUNTING.
        // Every send error callback sets the view back to IDLE so it can be tapped again.
        countDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearError();
                codeView.setErrorStatus(false);
                codeView.setText("");
                codeView.setFocusableInTouchMode(true);
                codeView.setFocusable(true);
                codeView.requestFocus();

                long curTime = SystemClock.elapsedRealtime();
                lastResendTime = curTime;

                clearError();
                showLazLoading();
                sendCode(true);
                UTTrackUtil.commitClickEvent("Page_otpAuth", "resend");
            }
        });
    }

    /**
     * Called before each verify request and whenever typing adds characters, so a stale message
     * never stays next to a new attempt.
     */
    public final void clearError() {
        errorLabel.setText("");
        errorLabel.setVisibility(View.GONE);
    }

    /**
     * Submits the code for the masked-email path: it trims inputs, checks the network, validates
     * the code, then sends code, token and type COMMON_VERIFICATION to verifyEmailCodeApi. On
     * success it opens the set-password screen in reset mode.
     */
    public final void verifyEmailCode(String rawCode) {
        clearError();

        // Null inputs become empty strings, so a missing code reaches validateCode as empty and
        // shows the mandatory-field error instead of throwing.
        String code = (rawCode == null ? "" : rawCode.trim());
        String token = (this.token == null ? "" : this.token.trim());

        // When this check fails, the no-network toast appears and the method returns before
        // validation, so no field error is shown in that case.
        if (!com.microsoft.clarity.tj.i.c(getContext())) {
            ToastHelper.showToast(getContext(), getResources().getString(R.string.lazada_app_nonet));
            return;
        }

        boolean isStateValid = validateCode(code);
        if (!isStateValid) return;

        // The loading indicator shown here is hidden as the first step of all three callbacks.
        showLazLoading();
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("code", code);
        reqParams.put("token", token);
        reqParams.put("type", "COMMON_VERIFICATION");

        NetUtil.request(getLoginData(), verifyEmailCodeApi, reqParams, new IRemoteBaseListener() {
            @Override
            public void onError(int code, MtopResponse response, Object obj) {
                hideLazLoading();
                AppMonitor.Alarm.commitFail("Page_otpAuth", "checkCode", "1", "error");

                // A retCode of LZD_MEMBER_USER_1021, which getErrorMessage maps to the
                // expired-code text, moves away from this screen. Plain accounts pop back a step,
                // and masked accounts open the reset-password fragment without a back entry,
                // carrying the account as inputAccount. The toast below is shown whether or not
                // that navigation happened.
                if (response != null && !TextUtils.isEmpty(response.getRetCode())) {
                    if ("LZD_MEMBER_USER_1021".equals(response.getRetCode())) {
                        if (isPlainAccount) {
                            if (getActivity() instanceof AbsBaseActivity) {
                                ((AbsBaseActivity) getActivity()).popBackStackFragment();
                            }
                        } else {
                            if (getActivity() instanceof AbsBaseActivity) {
                                AbsBaseActivity activity = (AbsBaseActivity) getActivity();
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("inputAccount", account);
                                activity.gotoFragmentNoBack("ssu_reset_password", map);
                            }
                        }
                    }

                    String message = getErrorMessage(response);
                    ToastHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), message);
                } else {
                    ToastHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), getString(R.string.ssu_tip_error));
                }
            }

            @Override
            public void onSuccess(int code, MtopResponse response, BaseOutDo baseOutDo, Object obj) {
                hideLazLoading();
                AppMonitor.Alarm.commitSuccess("Page_otpAuth", "checkCode");

                // optString returns an empty string when "token" is absent, so the set-password
                // screen can receive an empty param_token. The reset_pwd type tells that screen
                // which mode it is in.
                if (getActivity() instanceof AbsBaseActivity) {
                    String token = "";
                    if (response != null && response.getDataJsonObject() != null) {
                        org.json.JSONObject json = response.getDataJsonObject();
                        token = json.optString("token");
                    }
                    AbsBaseActivity activity = (AbsBaseActivity) getActivity();
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("set_password_type", "reset_pwd");
                    hashMap.put("param_token", token);
                    activity.gotoFragment("ssu_login_signupflow_set_pwd", hashMap, true);
                } else {
                    // Only an AbsBaseActivity host offers gotoFragment, so any other host gets a
                    // toast and no navigation.
                    ToastHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), "Incorrect container");
                }
            }

            @Override
            public void onSystemError(int code, MtopResponse response, Object obj) {
                hideLazLoading();
                AppMonitor.Alarm.commitFail("Page_otpAuth", "checkCode", "1", "system error");

                // System errors show the server message when present and never navigate, even for
                // the 1021 code.
                if (response != null && !TextUtils.isEmpty(response.getRetMsg())) {
                    ToastHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), response.getRetMsg());
                } else {
                    ToastHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), getResources().getString(R.string.ssu_tip_oops_something_wrong));
                }
            }
        });
    }

    /**
     * Mirrors verifyEmailCode for the masked-phone path against verifyOtpApi, with the same
     * request parameters. On success it also passes input_account, taken from the phoneNumber
     * field, which is still null on the masked path.
     */
    public final void verifyOtpCode(String rawCode) {
        clearError();

        String code = (rawCode == null ? "" : rawCode.trim());
        String token = (this.token == null ? "" : this.token.trim());

        if (!com.microsoft.clarity.tj.i.c(getContext())) {
            ToastHelper.showToast(getContext(), getResources().getString(R.string.lazada_app_nonet));
            return;
        }

        boolean isStateValid = validateCode(code);
        if (!isStateValid) return;

        showLazLoading();
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("code", code);
        reqParams.put("token", token);
        reqParams.put("type", "COMMON_VERIFICATION");

        NetUtil.request(getLoginData(), verifyOtpApi, reqParams, new IRemoteBaseListener() {
            @Override
            public void onError(int code, MtopResponse response, Object obj) {
                hideLazLoading();
                AppMonitor.Alarm.commitFail("Page_otpAuth", "checkCode", "1", "system error");

                // The whole branch depends on a non-empty retMsg, so a 1021 response without a
                // message falls through to the generic toast and does not navigate.
                if (response != null && !TextUtils.isEmpty(response.getRetMsg())) {
                    if ("LZD_MEMBER_USER_1021".equals(response.getRetCode())) {
                        if (isPlainAccount) {
                            if (getActivity() instanceof AbsBaseActivity) {
                                ((AbsBaseActivity) getActivity()).popBackStackFragment();
                            }
                        } else {
                            if (getActivity() instanceof AbsBaseActivity) {
                                AbsBaseActivity activity = (AbsBaseActivity) getActivity();
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("inputAccount", account);
                                activity.gotoFragmentNoBack("ssu_reset_password", map);
                            }
                        }
                    }

                    String message = getErrorMessage(response);
                    ToastHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), message);
                } else {
                    ToastHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), getString(R.string.ssu_tip_error));
                }
            }

            @Override
            public void onSuccess(int code, MtopResponse response, BaseOutDo baseOutDo, Object obj) {
                hideLazLoading();
                AppMonitor.Alarm.commitSuccess("Page_otpAuth", "checkCode");

                // Unlike the email variant, a host that is not an AbsBaseActivity gets no toast
                // here; the indicator is hidden and nothing else happens.
                if (getActivity() instanceof AbsBaseActivity) {
                    String token = "";
                    if (response != null && response.getDataJsonObject() != null) {
                        org.json.JSONObject json = response.getDataJsonObject();
                        token = json.optString("token");
                    }
                    AbsBaseActivity activity = (AbsBaseActivity) getActivity();
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("set_password_type", "reset_pwd");
                    hashMap.put("input_account", phoneNumber);
                    hashMap.put("param_token", token);
                    activity.gotoFragment("ssu_login_signupflow_set_pwd", hashMap, true);
                }
            }

            @Override
            public void onSystemError(int code, MtopResponse response, Object obj) {
                hideLazLoading();
                AppMonitor.Alarm.commitFail("Page_otpAuth", "checkCode", "1", "system error");

                if (response != null && !TextUtils.isEmpty(response.getRetMsg())) {
                    ToastHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), response.getRetMsg());
                } else {
                    ToastHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), getResources().getString(R.string.ssu_tip_oops_something_wrong));
                }
            }
        });
    }

    /**
     * Signup path used when no token was supplied. It sends the code together with the calling
     * code, the trimmed phone number, a fixed lzdAppVersion of "1.0" and deliveryType to
     * loginByOtpApi. countryCallingCode is sent as given, without trimming.
     */
    public final void loginByOtp(String countryCallingCode, String phoneNumber, String rawCode) {
        clearError();

        String phoneNumber1 = (phoneNumber == null ? "" : phoneNumber.trim());
        String code = (rawCode == null ? "" : rawCode.trim());

        if (!com.microsoft.clarity.tj.i.c(getContext())) {
            ToastHelper.showToast(getContext(), getResources().getString(R.string.lazada_app_nonet));
            return;
        }

        boolean isStateValid = validateCode(code);
        if (!isStateValid) return;

        showLazLoading();
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("code", code);
        reqParams.put("countryCallingCode", countryCallingCode);
        reqParams.put("phoneNumber", phoneNumber1);
        // The app version parameter is the constant string "1.0", whatever the installed build is.
        reqParams.put("lzdAppVersion", "1.0");
        reqParams.put("deliveryType", deliveryType);

        NetUtil.request(getLoginData(), loginByOtpApi, reqParams, new IRemoteBaseListener() {
            @Override
            public void onError(int code, MtopResponse response, Object obj) {
                hideLazLoading();
                // Errors are read in priority order. When the response has a data object, its
                // errorCode.displayMessage is shown, or a fallback if that key is missing. Only
                // when there is no data object does the retCode 1021 navigation apply. For
                // example, data {"errorCode":{"displayMessage":"Wrong code"}} toasts "Wrong code"
                // and stays on this screen.
                if (response != null && response.getDataJsonObject() != null) {
                        org.json.JSONObject json = response.getDataJsonObject();
                        if (json.isNull("errorCode")) {
                            ToastHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), getString(R.string.ssu_tip_error));
                        } else {
                            String message = json.optJSONObject("errorCode")
                                    .optString("displayMessage", getString(R.string.ssu_tip_validation_exception));
                            ToastHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), message);
                        }
                    } else if (response != null && !TextUtils.isEmpty(response.getRetMsg())) {
                        if ("LZD_MEMBER_USER_1021".equals(response.getRetCode())) {
                            if (isPlainAccount) {
                                if (getActivity() instanceof AbsBaseActivity) {
                                    ((AbsBaseActivity) getActivity()).popBackStackFragment();
                                }
                            } else {
                                if (getActivity() instanceof AbsBaseActivity) {
                                    AbsBaseActivity activity = (AbsBaseActivity) getActivity();
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put("inputAccount", account);
                                    activity.gotoFragmentNoBack("ssu_reset_password", map);
                                }
                            }
                        }
                        String message = getErrorMessage(response);
                        ToastHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), message);
                    } else {
                        ToastHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), getResources().getString(R.string.ssu_tip_oops_something_wrong));
                    }
            }

            @Override
            public void onSuccess(int code, MtopResponse response, BaseOutDo baseOutDo, Object obj) {
                hideLazLoading();
                // Success is handled only when the host is SsuSignupFlowActivity. An empty token
                // shows "no token" and keeps the user here; otherwise the set-password screen
                // opens in sign_up_set_pwd mode.
                if (getActivity() instanceof SsuSignupFlowActivity) {
                    if (response != null && response.getDataJsonObject() != null) {
                        org.json.JSONObject json = response.getDataJsonObject();
                        String signupToken = json.optString("token");
                        if (TextUtils.isEmpty(signupToken)) {
                            ToastHelper.showToast(getContext(), "no token");
                            return;
                        }

                        SsuSignupFlowActivity activity = (SsuSignupFlowActivity) getActivity();
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("set_password_type", "sign_up_set_pwd");
                        // The qualification is required: inside this listener, a plain phoneNumber
                        // would refer to the method parameter, which shadows the field, so this
                        // passes the stored field rather than the argument.
                        hashMap.put("input_account", SsuVertifyCodeFragment.this.phoneNumber);
                        hashMap.put("param_token", signupToken);
                        activity.gotoFragment("ssu_login_signupflow_set_pwd", hashMap, true);
                    }
                }
            }

            @Override
            public void onSystemError(int code, MtopResponse response, Object obj) {
                hideLazLoading();
                // Same priority as onError, except that system errors never take the 1021
                // navigation and all fallbacks use the generic something-wrong text.
                if (response != null && response.getDataJsonObject() != null) {
                        org.json.JSONObject json = response.getDataJsonObject();
                        if (json.isNull("errorCode")) {
                            ToastHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), getResources().getString(R.string.ssu_tip_oops_something_wrong));
                        } else {
                            String message = json.optJSONObject("errorCode")
                                    .optString("displayMessage", getResources().getString(R.string.ssu_tip_oops_something_wrong));
                            ToastHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), message);
                        }
                    } else if (response != null && !TextUtils.isEmpty(response.getRetMsg())) {
                        ToastHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), response.getRetMsg());
                    } else {
                        ToastHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), getResources().getString(R.string.ssu_tip_oops_something_wrong));
                    }
            }
        });
    }

    /**
     * Only a result with request code 831, the code onOpenSecureCaptcha launches with, and
     * RESULT_OK is handled. If a JSON payload is obtained from the intent, its string form is
     * resent as riskInfo with countDown true, so a successful resend starts the countdown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (831 == requestCode && Activity.RESULT_OK == resultCode) {
            JSON json = com.microsoft.clarity.wc.b.a(data);

            if (json != null) {
                showLazLoading();
                sendSmsCodeForLogin(true, json.toJSONString());
            }
        }
    }

    /**
     * Hides the loading indicator left from the send request, then opens the bundled captcha page
     * with the language from the login data as the lang query parameter. Request code 831 routes
     * the result back to onActivityResult.
     */
    public void onOpenSecureCaptcha() {
        hideLazLoading();

        String lang = e.d(getLoginData());
        String url = "file:///android_asset/captcha.html?lang=" + lang;

        com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IContainerService.class)
                .gotoContainerPage(getContext(), false, 831, url, "");
    }

    /**
     * Requests an email code for the masked-email path using the token and type
     * COMMON_VERIFICATION. On success the loading indicator is hidden only through onCodeSent,
     * which runs only when countDown is true; the resend path, which is the one that shows
     * loading, always passes true.
     */
    public final void sendEmailCode(boolean countDown) {
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("token", token);
        reqParams.put("type", "COMMON_VERIFICATION");

        NetUtil.request(getLoginData(), sendEmailApi, reqParams, new IRemoteBaseListener() {
            @Override
            public void onError(int code, MtopResponse response, Object obj) {
                hideLazLoading();
                AppMonitor.Alarm.commitFail("Page_otpAuth", "requestCode", "1", "error");
                // Resetting to IDLE lets the user tap resend again after a failed request.
                countDownView.setState(LazCountDownView.State.IDLE);

                // The server retMsg is shown only when the response carries a data object;
                // otherwise the generic error text is used.
                if (response != null && response.getDataJsonObject() != null) {
                    String retMsg = response.getRetMsg();
                    ToastHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), retMsg);
                } else {
                    ToastHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), getString(R.string.ssu_tip_error));
                }
            }

            @Override
            public void onSuccess(int code, MtopResponse response, BaseOutDo baseOutDo, Object obj) {
                // This confirmation toast appears on every successful send, including the initial
                // one that does not start the countdown.
                ToastHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), "send email success");
                AppMonitor.Alarm.commitSuccess("Page_otpAuth", "requestCode");
                if (countDown) {
                    onCodeSent();
                }
            }

            @Override
            public void onSystemError(int code, MtopResponse response, Object obj) {
                hideLazLoading();
                countDownView.setState(LazCountDownView.State.IDLE);
                AppMonitor.Alarm.commitFail("Page_otpAuth", "requestCode", "1", "system error");

                if (response != null && response.getDataJsonObject() != null) {
                    String retMsg = response.getRetMsg();
                    ToastHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), retMsg);
                } else {
                    ToastHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), getResources().getString(R.string.ssu_tip_oops_something_wrong));
                }
            }
        });
    }

    /**
     * Requests an SMS code for the plain-phone login path with type OTP_LOGIN, built from the
     * calling code derived from login data, deliveryType and the stored phoneNumber. risk_info is
     * attached as riskInfo only when non-empty, which happens only after a captcha round trip
     * through onActivityResult.
     */
    public final void sendSmsCodeForLogin(boolean countDown, String risk_info) {
        final LoginData data = getLoginData();
        String countryCode = LoginUtils.getDialCode(e.b(data));

        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("countryCallingCode", countryCode);
        reqParams.put("deliveryType", deliveryType);
        reqParams.put("phoneNumber", phoneNumber);
        reqParams.put("type", "OTP_LOGIN");

        if (!TextUtils.isEmpty(risk_info)) {
            reqParams.put("riskInfo", risk_info);
        }

        NetUtil.request(data, sendSmsApi, reqParams, new IRemoteBaseListener() {
            @Override
            public void onError(int code, MtopResponse response, Object obj) {
                hideLazLoading();
                countDownView.setState(LazCountDownView.State.IDLE);
                // Unlike the other send methods, the alarm records the actual callback code rather
                // than a fixed "1".
                AppMonitor.Alarm.commitFail("Page_otpAuth", "requestCode", String.valueOf(code), "error");

                if (response != null && response.getDataJsonObject() != null) {
                    // The 1021 navigation here runs only when the response has a data object,
                    // because the check sits inside that branch.
                    if ("LZD_MEMBER_USER_1021".equals(response.getRetCode())) {
                        if (isPlainAccount) {
                            if (getActivity() instanceof AbsBaseActivity) {
                                ((AbsBaseActivity) getActivity()).popBackStackFragment();
                            }
                        } else {
                            if (getActivity() instanceof AbsBaseActivity) {
                                AbsBaseActivity activity = (AbsBaseActivity) getActivity();
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("inputAccount", account);
                                activity.gotoFragmentNoBack("ssu_reset_password", map);
                            }
                        }
                    }

                    String message = getErrorMessage(response);
                    ToastHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), message);
                } else {
                    ToastHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), getString(R.string.ssu_tip_error));
                }
            }

            @Override
            public void onSuccess(int code, MtopResponse response, BaseOutDo baseOutDo, Object obj) {
                AppMonitor.Alarm.commitSuccess("Page_otpAuth", "requestCode");

                // An NC_AUTH actionType means the server wants a captcha first. The captcha
                // opening is deferred through EnvironmentHelper.post, loading and the countdown
                // are reset, and the method returns without onCodeSent. The captcha result then
                // re-enters sendSmsCodeForLogin with riskInfo. Flow: first send replies NC_AUTH,
                // captcha page opens, RESULT_OK, resend with riskInfo, success, COUNTING.
                if (response != null && response.getDataJsonObject() != null) {
                    org.json.JSONObject json = response.getDataJsonObject();
                    if (!json.isNull("actionType") &&
                            TextUtils.equals("NC_AUTH", json.optString("actionType"))) {
                        // need captcha verify
                        com.microsoft.clarity.cj.EnvironmentHelper.post(() -> onOpenSecureCaptcha());
                        hideLazLoading();
                        countDownView.setState(LazCountDownView.State.IDLE);
                        return;
                    }
                }

                // Without a captcha demand, the countdown starts only for requests that asked for
                // it.
                if (countDown) {
                    onCodeSent();
                }
            }

            @Override
            public void onSystemError(int code, MtopResponse response, Object obj) {
                hideLazLoading();
                countDownView.setState(LazCountDownView.State.IDLE);

                // This handler fails the alarm only when a data object is present, so other system
                // errors are not recorded.
                if (response != null && response.getDataJsonObject() != null) {
                    String retMsg = response.getRetMsg();
                    ToastHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), retMsg);
                    AppMonitor.Alarm.commitFail("Page_otpAuth", "requestCode", String.valueOf(code), "system error");
                } else {
                    ToastHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), getResources().getString(R.string.ssu_tip_oops_something_wrong));
                }
            }
        });
    }

    /**
     * Common success step for every send path called with countDown true. It hides loading, passes
     * the code view to the a.c helper, switches the countdown to COUNTING and toasts the sent
     * message.
     */
    public void onCodeSent() {
        SystemClock.elapsedRealtime();
        hideLazLoading();

        a.c(getContext(), codeView);
        countDownView.setState(LazCountDownView.State.COUNTING);

        ToastHelper.showToast(getContext(), getResources().getString(R.string.laz_login_codeverify_sendsuccess));
    }

    /**
     * Requests an SMS code for the masked-phone path using the verification token, type
     * COMMON_VERIFICATION and deliveryType. Its success toast always appears, and when countDown
     * is true onCodeSent adds its own toast as well.
     */
    public final void sendSmsCode(boolean countDown) {
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("token", token);
        reqParams.put("type", "COMMON_VERIFICATION");
        reqParams.put("deliveryType", deliveryType);
        NetUtil.request(getLoginData(), sendSmsApi, reqParams, new IRemoteBaseListener() {
            @Override
            public void onError(int code, MtopResponse response, Object obj) {
                hideLazLoading();
                countDownView.setState(LazCountDownView.State.IDLE);
                AppMonitor.Alarm.commitFail("Page_otpAuth", "requestCode", "1", "error");

                if (response != null && response.getDataJsonObject() != null) {
                    if ("LZD_MEMBER_USER_1021".equals(response.getRetCode())) {
                        if (isPlainAccount) {
                            if (getActivity() instanceof AbsBaseActivity) {
                                ((AbsBaseActivity) getActivity()).popBackStackFragment();
                            }
                        } else {
                            if (getActivity() instanceof AbsBaseActivity) {
                                AbsBaseActivity activity = (AbsBaseActivity) getActivity();
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("inputAccount", account);
                                activity.gotoFragmentNoBack("ssu_reset_password", map);
                            }
                        }
                    }

                    String message = getErrorMessage(response);
                    ToastHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), message);
                } else {
                    ToastHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), getString(R.string.ssu_tip_error));
                }
            }

            @Override
            public void onSuccess(int code, MtopResponse response, BaseOutDo baseOutDo, Object obj) {
                ToastHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), getResources().getString(R.string.ssu_tip_send_msg_success));
                AppMonitor.Alarm.commitSuccess("Page_otpAuth", "requestCode");
                if (countDown) {
                    onCodeSent();
                }
            }

            @Override
            public void onSystemError(int code, MtopResponse response, Object obj) {
                hideLazLoading();
                countDownView.setState(LazCountDownView.State.IDLE);
                AppMonitor.Alarm.commitFail("Page_otpAuth", "requestCode", "1", "system error");

                if (response != null && response.getDataJsonObject() != null) {
                    String retMsg = response.getRetMsg();
                    ToastHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), retMsg);
                } else {
                    ToastHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), getResources().getString(R.string.ssu_tip_oops_something_wrong));
                }
            }
        });
    }

    /**
     * The plain-account check must come first: isPhoneMode is true whenever isEmailAccount is
     * false, which includes plain accounts, and those have no token for sendSmsCode to send.
     */
    public final void sendCode(boolean countDown) {
        if (isPlainAccount) {
            sendSmsCodeForLogin(countDown, "");
        } else if (isPhoneMode()) {
            sendSmsCode(countDown);
        } else {
            sendEmailCode(countDown);
        }
    }

    @Override
    public void onClick(View v) {
        // The token decides the flow. With a non-empty token the code is verified against the
        // email or OTP endpoint depending on mode; without one it goes to loginByOtp. For example,
        // arguments with a plain number and no verify_token always lead to loginByOtp.
        if (v == nextButton) {
            if (hasToken()) {
                UTTrackUtil.commitClickEvent("Page_otpAuth", "checkClick");
                if (isPhoneMode()) {
                    verifyOtpCode(getCodeInput());
                } else {
                    verifyEmailCode(getCodeInput());
                }
            } else {

                loginByOtp(getCountryCallingCode(), phoneNumber, getCodeInput());
            }

        }

    }

    /**
     * Shows the message under the code view, switches the code view into its error look and passes
     * it to the a.c helper, the same call onCodeSent makes.
     */
    public final void showError(String error) {
        errorLabel.setText(error);
        codeView.showErrorStatus();
        errorLabel.setVisibility(View.VISIBLE);
        a.c(getContext(), codeView);
    }

    /**
     * The empty check runs before validity, so "" gets the mandatory-field message. Any other
     * input that validator e rejects gets the six-digit message. A false return stops the caller
     * before the loading indicator or any request.
     */
    public final boolean validateCode(String code) {
        com.microsoft.clarity.xc.e codeValidator = new com.microsoft.clarity.xc.e(code);
        if (codeValidator.isEmpty()) {
            showError(getString(R.string.ssu_tip_mandatory_field));
            return false;
        }

        if (!codeValidator.isValid()) {
            showError(getString(R.string.ssu_tip_enter_6_digits));
            return false;
        }
        return true;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a missing verify_token argument and an empty
     * one both choose loginByOtp in onClick.
     */
    public final boolean hasToken() {
        return !TextUtils.isEmpty(token);
    }

    public final boolean isPhoneMode() {
        return !isEmailAccount;
    }

    /**
     * Maps two server codes to local strings and otherwise returns the server's own message. For
     * example retCode LZD_MEMBER_USER_1019 gives the invalid-code text. response must be non-null;
     * every caller checks it first.
     */
    public final String getErrorMessage(MtopResponse response) {
        if ("LZD_MEMBER_USER_1019".equals(response.getRetCode())) {
            return getString(R.string.ssu_tip_invalid_code_enter);
        } else if ("LZD_MEMBER_USER_1021".equals(response.getRetCode())) {
            return getString(R.string.ssu_tip_verifycation_code_expired);
        } else {
            return response.getRetMsg();
        }
    }

    /**
     * Stores the token handed over through OnTokenCallback; the flows in this class read the token
     * field instead.
     */
    @Override
    public void tokenCallback(String token) {
        this.callbackToken = token;
    }

    /**
     * Trimming here plus the trim in each verify method means surrounding spaces never reach
     * validation.
     */
    public final String getCodeInput() {
        return codeView.getText().toString().trim();
    }

    /**
     * Uses the same derivation as sendSmsCodeForLogin, so the login request carries the same
     * calling code that the SMS was requested with.
     */
    public final String getCountryCallingCode() {
        String countryCode = e.b(getLoginData());
        return LoginUtils.getDialCode(countryCode);
    }
}
