/*
 * Collects and confirms a new password, then submits it either to register an account with a token
 * or to complete a password reset, depending on the type passed in the arguments. onCreateView
 * binds the button, then the password, referral and tip views, and only then reads the arguments.
 * That order matters because initData rewrites texts and hides referral views that must already be
 * bound. The two password views watch each other to show or clear a mismatch label. onSubmit
 * checks both views before submitPassword sends an mtop request whose listener reports back
 * through the OnLoginCallback methods. On success the fragment navigates to the main launcher
 * route; on failure it shows the returned message.
 */
package com.global.seller.center.foundation.login.business;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.foundation.login.R;
import com.global.seller.center.foundation.login.main.OnLoginCallback;
import com.global.seller.center.foundation.login.main.mtop.SsuLoginListener;
import com.global.seller.center.foundation.login.view.LazPasswordView;
import com.global.seller.center.foundation.router.service.container.IContainerService;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.ui.view.SpannableTextView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.oj.StringHelper;
import com.microsoft.clarity.rl.TipHelper;
import com.microsoft.clarity.wc.e;
import com.microsoft.clarity.zi.t;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts both as the click listener for the submit button and as the callback for either request, so
 * every callback branches on passwordType to choose its analytics and monitoring names.
 */
public class SsuSetPasswordFragment extends BaseSsuLoginFragment implements View.OnClickListener, OnLoginCallback {
    public TextView titleView, subtitleView;
    public LazPasswordView firstPasswordView, secondPasswordView;
    public TextView referralCodeTitle, createAccountButton;
    public EditText referralCodeInput;
    public ScrollView rootScrollView;
    public SpannableTextView bottomTipView;
    /**
     * Read from KEY_PARAM_TOKEN in the arguments and sent unchanged as the token parameter of both
     * requests; it stays null when there are no arguments.
     */
    public String token;
    /**
     * Starts as sign-up, so missing arguments or an unrecognised type leave the fragment in
     * sign-up mode; only TYPE_RESET_PWD in the arguments switches it.
     */
    public String passwordType = TYPE_SIGN_UP_SET_PWD;

    public static final String KEY_SET_PASSWORD_TYPE = "set_password_type";
    public static final String TYPE_SIGN_UP_SET_PWD = "sign_up_set_pwd";
    public static final String TYPE_RESET_PWD = "reset_pwd";
    public static final String TYPE_CHANGE_PWD = "change_pwd";
    public static final String KEY_INPUT_ACCOUNT = "input_account";
    public static final String KEY_PARAM_TOKEN = "param_token";
    /**
     * submitPassword picks one of these API names by passwordType: registration for sign-up,
     * completion for reset.
     */
    public static final String API_REGISTER_BY_TOKEN = "mtop.global.seller.register.registerByToken";
    public static final String API_COMPLETE_RESET_PASSWORD = "mtop.global.seller.passwordManage.completeResetPassword";

    /**
     * Must run before initData, because showResetPasswordTexts relabels createAccountButton and
     * would fail on an unbound field.
     */
    public final void initBottomButton(View rootView) {
        rootView.findViewById(R.id.ssu_set_pwd_bottom_layout);
        createAccountButton = rootView.findViewById(R.id.ssu_create_account_bt);
        createAccountButton.setOnClickListener(this);
    }

    /**
     * Only the first view shows its verification view; the second is judged only by equality with
     * the first.
     */
    public final void setupPasswordWatchers() {
        firstPasswordView.setShowVerifyView(true);
        firstPasswordView.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Editing the first field clears the second field's mismatch label once both texts
                // match, but never adds one, so a mismatch caused here is reported only by the
                // second watcher or by onSubmit.
                if (StringHelper.isEqual(secondPasswordView.getInputContent(), s.toString())) {
                    secondPasswordView.cleanLabel();
                }
            }
        });

        secondPasswordView.setShowVerifyView(false);
        secondPasswordView.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (StringHelper.isEqual(firstPasswordView.getInputContent(), s.toString())) {
                    secondPasswordView.cleanLabel();
                } else if (firstPasswordView.isVerifySuccess() && !firstPasswordView.getInputContent().startsWith(s.toString())) {
                    secondPasswordView.showLabel(getResources().getString(R.string.ssu_tip_pwd_do_not_match));
                }
            }
        });
    }

    /**
     * The referral title and input are always shown or hidden together.
     */
    public final void setReferralVisibility(int visibility) {
        referralCodeTitle.setVisibility(visibility);
        referralCodeInput.setVisibility(visibility);
    }

    /**
     * Without arguments it returns early, leaving token null and the sign-up defaults set by
     * initView in place.
     */
    public final void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        token = bundle.getString(KEY_PARAM_TOKEN);
        String type = bundle.getString(KEY_SET_PASSWORD_TYPE);
        if (TextUtils.equals(type, TYPE_RESET_PWD)) {
            passwordType = TYPE_RESET_PWD;
            // Relies on initBottomButton and initView having bound the title, subtitle and button.
            // The reset request sends no referral, so the referral views that initView made
            // visible are hidden again here.
            showResetPasswordTexts();
            setReferralVisibility(View.GONE);
        } else if (TextUtils.equals(type, TYPE_SIGN_UP_SET_PWD)) {
            passwordType = TYPE_SIGN_UP_SET_PWD;
        }
    }

    /**
     * Binds the password fields and their watchers, the header views and the bottom tip links, and
     * makes the referral views visible as the sign-up default.
     */
    public final void initView(View rootView) {
        firstPasswordView = rootView.findViewById(R.id.ssu_create_account_password_first);
        secondPasswordView = rootView.findViewById(R.id.ssu_create_account_password_second);
        firstPasswordView.setEditTextHint(getResources().getString(R.string.ssu_reset_pwd_geshi));
        secondPasswordView.setEditTextHint(getResources().getString(R.string.ssu_signup_confirmpwd));

        setupPasswordWatchers();

        referralCodeTitle = rootView.findViewById(R.id.ssu_create_account_referral_code_title);
        referralCodeInput = rootView.findViewById(R.id.ssu_create_account_referral_code);
        titleView = rootView.findViewById(R.id.ssu_create_account_title);
        subtitleView = rootView.findViewById(R.id.ssu_create_account_subtitle);
        rootScrollView = rootView.findViewById(R.id.ssu_set_pwd_root_view);
        bottomTipView = rootView.findViewById(R.id.ssu_set_pwd_bottom_tip);

        // The tip strings and the listeners pair by position: the first tip opens
        // getUniversityPolicyUrl and the second opens getPrivacyPolicyUrl. Both URLs are computed
        // when the link is clicked, not here.
        List<CharSequence> tips = new ArrayList<>();
        tips.add(getResources().getString(R.string.ssu_signup_bottom_tip_term_of_usage));
        tips.add(getResources().getString(R.string.ssu_signup_bottom_tip_privacy_policy));
        bottomTipView.setMultiSpannableText(tips, new View.OnClickListener[]{
            v -> ARouter.getInstance().navigation(IContainerService.class)
                .gotoContainerPage(getContext(), getUniversityPolicyUrl(), ""),
            v -> ARouter.getInstance().navigation(IContainerService.class)
                .gotoContainerPage(getContext(), getPrivacyPolicyUrl(), "")
        });

        setReferralVisibility(View.VISIBLE);
    }

    /**
     * The reset title string serves as both the screen title and the button label, and the
     * password format hint becomes the subtitle.
     */
    public final void showResetPasswordTexts() {
        titleView.setText(getString(R.string.lazada_login_resetpassword));
        subtitleView.setText(getString(R.string.ssu_reset_pwd_geshi));
        createAccountButton.setText(getString(R.string.lazada_login_resetpassword));
    }

    /**
     * Both branches send token and password with a traffic=seller extra and a new SsuLoginListener
     * pointed back at this fragment, so results arrive in onLoginSuccess or onLoginFailure. A
     * passwordType that matches neither constant sends nothing.
     */
    public final void submitPassword(String pwd, String verifyInfo) {
        if (TextUtils.equals(passwordType, TYPE_RESET_PWD)) {
            Map<String, String> params = new HashMap<>();
            params.put("token", token);
            params.put("password", pwd);
            Map<String, String> extras = new HashMap<>();
            extras.put("traffic", "seller");
            SsuLoginListener listener = new SsuLoginListener(getLoginData());
            listener.setCallback(this);
            NetUtil.sendMtopRequest(getLoginData(), API_COMPLETE_RESET_PASSWORD, params, extras, listener, true);
        } else if (TextUtils.equals(passwordType, TYPE_SIGN_UP_SET_PWD)) {
            Map<String, String> params = new HashMap<>();
            params.put("token", token);
            params.put("password", pwd);
            // Whenever getText is not null, the referral key is added even if the field is empty,
            // so an empty field sends an empty string rather than leaving the key out.
            if (referralCodeInput.getText() != null) {
                params.put("referral", referralCodeInput.getText().toString());
            }

            Map<String, String> extras = new HashMap<>();
            extras.put("traffic", "seller");
            SsuLoginListener listener = new SsuLoginListener(getLoginData());
            listener.setCallback(this);
            NetUtil.sendMtopRequest(getLoginData(), API_REGISTER_BY_TOKEN, params, extras, listener, true);
        }
    }

    /**
     * Matches countryCode against pk, bd, lk, np and mm, each with a fixed page. Any other value,
     * including null, returns an empty string, which is still handed to gotoContainerPage on
     * click.
     */
    public final String getPrivacyPolicyUrl() {
        String countryCode = e.b(getLoginData());
        if (TextUtils.equals(countryCode, "pk")) {
            return "https://www.marketplace-pk.example/privacy-agreement/#:~:text=We%20may%20use%20your%20personal,forwarded%20on%20to%20third%20parties";
        } else if (TextUtils.equals(countryCode, "bd")) {
            return "https://www.marketplace-bd.example/privacy-policy/?hybrid=1#:~:text=We%20may%20use%20your%20personal,forwarded%20on%20to%20third%20parties";
        } else if (TextUtils.equals(countryCode, "lk")) {
            return "https://www.marketplace-lk.example/privacy-policy/?hybrid=1#:~:text=We%20shall%20therefore%20only%20use,to%20our%20dealings%20with%20you";
        } else if (TextUtils.equals(countryCode, "np")) {
            return "https://www.marketplace-np.example/privacy-policy/?hybrid=1#:~:text=We%20may%20transfer%20or%20permit,laws%20and%20this%20Privacy%20Policy";
        } else if (TextUtils.equals(countryCode, "mm")) {
            return "https://www.marketplace-mm.example/privacy-policy/?hybrid=1#:~:text=We%20will%20only%20collect%20information,for%20which%20it%20was%20collected";
        }
        return "";
    }

    /**
     * Uses the same five codes as getPrivacyPolicyUrl, each mapped to a fixed policy course page;
     * any other value returns an empty string.
     */
    public final String getUniversityPolicyUrl() {
        String countryCode = e.b(getLoginData());
        if (TextUtils.equals(countryCode, "pk")) {
            return "https://learning.marketplace-pk.example/course/learn?spm=a1zawk.15122447.agreement.1.642f4edfMldXt6&id=937&type=policies&login=skip";
        } else if (TextUtils.equals(countryCode, "bd")) {
            return "https://learning.marketplace-bd.example/course/learn?spm=du-bd-pc.du-bd-pc-list.courserlist_courses.6.6a7b4984mqJHEY&id=1116&type=policies&login=skip";
        } else if (TextUtils.equals(countryCode, "lk")) {
            return "https://learning.marketplace-lk.example/course/learn?id=1088&type=policies&login=skip";
        } else if (TextUtils.equals(countryCode, "np")) {
            return "https://learning.marketplace-np.example/course/learn?spm=du-np-pc.du-np-pc-list.courserlist_courses.6.4aae49840vhAC8&id=1202&type=policies&login=skip";
        } else if (TextUtils.equals(countryCode, "mm")) {
            return "https://learning.marketplace-mm.example/course/learn?spm=du-mm-pc.du-mm-pc-list.courserlist_courses.2.3f904984A9FOqX&id=1208&type=policies&login=skip";
        }
        return "";
    }

    /**
     * The click is tracked before validation, so taps that fail validation are counted as well.
     */
    public final void onSubmit() {
        if (TextUtils.equals(passwordType, TYPE_RESET_PWD)) {
            UTTrackUtil.commitClickEvent("Page_resetPassword", "clickReset");
        } else if (TextUtils.equals(passwordType, TYPE_SIGN_UP_SET_PWD)) {
            UTTrackUtil.commitClickEvent("Page_createAccount", "clickCreateAccount");
        }

        // Both views must pass their own verification before equality is checked; the mismatch
        // label appears only when both pass yet differ.
        if (firstPasswordView.isVerifySuccess() && secondPasswordView.isVerifySuccess()) {
            String pwd = firstPasswordView.getInputContent();
            if (StringHelper.isEqual(pwd, secondPasswordView.getInputContent())) {
                // Loading is shown here and hidden by whichever callback the listener invokes.
                showLazLoading();
                submitPassword(pwd, "");
            } else {
                secondPasswordView.showLabel(getResources().getString(R.string.ssu_tip_pwd_do_not_match));
            }
        } else {
            // On failed verification both fields lose focus and a generic toast is shown instead
            // of a field-specific label.
            firstPasswordView.clearFocus();
            secondPasswordView.clearFocus();
            TipHelper.showToast(getContext(), getResources().getString(R.string.ssu_tip_verify_failed));
        }
    }

    @Override
    public void onClick(View v) {
        // Only createAccountButton registers this listener in this class, and any other view is
        // ignored.
        if (v == createAccountButton) {
            onSubmit();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to container; the returned view is attached by the fragment
        // framework.
        View rootView = inflater.inflate(R.layout.layout_ssu_set_password, container, false);
        initBottomButton(rootView);
        initView(rootView);
        initData();
        return rootView;
    }

    /**
     * These callbacks only hide the loading indicator, with no navigation or message.
     */
    @Override
    public void onGoToRegister(String account) {
        hideLazLoading();
    }

    @Override
    public void onCountrySuccess(List<String> countries) {
        hideLazLoading();
    }

    /**
     * Success is reported to monitoring before the activity is checked, so it is counted even if
     * the screen has already closed.
     */
    @Override
    public void onLoginSuccess() {
        if (TextUtils.equals(passwordType, TYPE_RESET_PWD)) {
            AppMonitor.Alarm.commitSuccess("Page_resetPassword", "requestResetPassword");
        } else if (TextUtils.equals(passwordType, TYPE_SIGN_UP_SET_PWD)) {
            AppMonitor.Alarm.commitSuccess("Page_createAccount", "createAccount");
        }

        Activity activity = getActivity();
        // UI work and navigation are skipped when the activity is null, finishing or destroyed,
        // since they need a live activity.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // Resets the static field b.a to null and calls t.a before leaving, so any later
            // reader of b.a sees null.
            com.microsoft.clarity.oc.b.a = null;
            hideLazLoading();
            t.a();
            // CLEAR_TOP with NEW_TASK brings an existing main screen to the front and removes
            // activities above it in its task.
            Postcard postcard = ARouter.getInstance().build("/launcher/main")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (TextUtils.equals(passwordType, TYPE_RESET_PWD)) {
                UTTrackUtil.commitClickEvent("Page_resetPassword", "requestResetPasswordSuccess");
            } else if (TextUtils.equals(passwordType, TYPE_SIGN_UP_SET_PWD)) {
                // Only sign-up adds the reminder-permission flag to the main route; reset
                // navigates without it.
                postcard.withBoolean("key_check_reminder_permission", true);
                UTTrackUtil.commitClickEvent("Page_createAccount", "createAccountSuccess");
            }
            postcard.navigation(activity);
        }
    }

    /**
     * The failure is recorded with the returned code and message whatever the activity state,
     * while the toast is shown only when the activity is still alive.
     */
    @Override
    public void onLoginFailure(String excepCode, int sellerCode, int subCode, String excepMsg) {
        if (TextUtils.equals(passwordType, TYPE_RESET_PWD)) {
            AppMonitor.Alarm.commitFail("Page_resetPassword", "requestResetPassword", excepCode, excepMsg);
        } else if (TextUtils.equals(passwordType, TYPE_SIGN_UP_SET_PWD)) {
            AppMonitor.Alarm.commitFail("Page_createAccount", "createAccount", excepCode, excepMsg);
        }

        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            hideLazLoading();
            TipHelper.showToast(getContext(), excepMsg);
        }
    }

    /**
     * Hides loading and shows the literal callback name as the toast text.
     */
    @Override
    public void onOpenSecureCaptcha() {
        hideLazLoading();
        TipHelper.showToast(getActivity(), "onOpenSecureCaptcha");
    }

    /**
     * Page tracking uses the type resolved in initData, which has already run in onCreateView by
     * the time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.equals(passwordType, TYPE_RESET_PWD)) {
            UTTrackUtil.pageAppear(getActivity(), "Page_resetPassword", "Page_resetPassword", null);
        } else if (TextUtils.equals(passwordType, TYPE_SIGN_UP_SET_PWD)) {
            UTTrackUtil.pageAppear(getActivity(), "Page_createAccount", "Page_createAccount", null);
        }
    }
}
