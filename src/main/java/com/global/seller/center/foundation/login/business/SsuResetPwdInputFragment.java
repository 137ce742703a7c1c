/*
 * Forgot-password input step: an account field is pre-filled from the "inputAccount" argument, and
 * Continue submits a reset request through VerificationUtils.applyPasswordReset. When
 * c.c(accountField) passes, it sends true, a dial code and the field text in the phone slot. When
 * only c.a passes, it sends false and the text in the email slot. If the request callback calls
 * d(), a captcha page opens with request code 831, and its result comes back through
 * onActivityResult, which resubmits with the captcha JSON.
 */
package com.global.seller.center.foundation.login.business;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.foundation.login.LoginResources;
import com.global.seller.center.foundation.login.utils.LoginUtils;
import com.global.seller.center.foundation.login.utils.VerificationUtils;
import com.global.seller.center.foundation.login.view.LazFieldView;
import com.global.seller.center.foundation.router.service.container.IContainerService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.pc.b;
import com.microsoft.clarity.wc.c;
import com.microsoft.clarity.wc.e;

public class SsuResetPwdInputFragment extends BaseSsuLoginFragment implements View.OnClickListener {
    public TextView continueButton;
    public LazFieldView accountField;

    public String initialAccount;
    /**
     * The same key that SsuResetPwdFlowActivity uses when building this fragment's arguments.
     */
    public static final String ARG_INPUT_ACCOUNT="inputAccount";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LoginResources.LayoutRes2.layout_ssu_reset_pwd_input_account, container, false);
        initView(view);
        initData();
        return view;
    }

    public final void initData() {
        Bundle bundle = getArguments();
        // With no arguments, the field stays empty and initialAccount stays null.
        if (bundle == null) {
            return;
        }
        initialAccount = bundle.getString(ARG_INPUT_ACCOUNT);
        accountField.setInputText(initialAccount);
    }

    public final void initView(View view){
        accountField = view.findViewById(LoginResources.IdRes2.ssu_reset_pwd_input_account);
        continueButton = view.findViewById(LoginResources.IdRes2.ssu_reset_pwd_input_account_continue);
        continueButton.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 831 must match the request code passed to gotoContainerPage in submitWithCaptcha.
        if (831 ==requestCode && Activity.RESULT_OK == resultCode) {
            JSON obj = com.microsoft.clarity.wc.b.a(data);
            showLazLoading();
            // A null JSON hides the loading and shows a toast. Otherwise the loading stays up
            // while submitWithCaptcha runs again.
            if ( null != obj ) {
                submitWithCaptcha(obj.toJSONString());
            } else {
                hideLazLoading();
                ToastHelper.showToast(this.getContext(), "security check failed");
            }
        }
    }

    public final void submitWithCaptcha(String captchaInfo){
        // c.c is checked first, so when both checks pass the phone branch wins. When neither
        // passes, nothing is sent and no loading is shown.
        if ( c.c(accountField) ) {
            showLazLoading();
            String finalPhoneNumber = accountField.getInputContent();
            VerificationUtils.getInstance().applyPasswordReset(getLoginData(),true, LoginUtils.getDialCode(e.b(getLoginData())), finalPhoneNumber, "", captchaInfo, new b(getContext()) {
                @Override
                public void d() {
                    // The captcha page's lang parameter is e.b(loginData). Its result returns
                    // through the host activity, which passes it back to this fragment.
                    String url = "file:///android_asset/captcha.html?lang=" + e.b(SsuResetPwdInputFragment.this.getLoginData());
                    ARouter.getInstance().navigation(IContainerService.class).gotoContainerPage(SsuResetPwdInputFragment.this.getContext(), false, 831, url, "");
                }

                @Override
                public void b() {
                    // The loading hides only in b(); the d() path leaves it shown until the
                    // captcha result returns.
                    SsuResetPwdInputFragment.this.hideLazLoading();
                }
            });
        } else if (c.a(accountField) ) {
            showLazLoading();
            String finalEmailAddress = accountField.getInputContent();
            VerificationUtils.getInstance().applyPasswordReset(getLoginData(),false,   "", "", finalEmailAddress, captchaInfo,new b(getContext()) {
                @Override
                public void d() {
                    String url = "file:///android_asset/captcha.html?lang=" + e.b(SsuResetPwdInputFragment.this.getLoginData());
                    ARouter.getInstance().navigation(IContainerService.class).gotoContainerPage(SsuResetPwdInputFragment.this.getContext(), false, 831, url, "");
                }
                @Override
                public void b() {
                    SsuResetPwdInputFragment.this.hideLazLoading();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if ( v == this.continueButton ) {
            UTTrackUtil.commitClickEvent("Page_forgotPassword", "clickContinue");
            // The first attempt sends an empty captcha string; a captcha is added only on a retry
            // after d().
            if ( c.a(accountField) || c.c(accountField) ) {
                submitWithCaptcha("");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume under "Page_forgotPassword", the same page name as the Continue
        // click.
        UTTrackUtil.pageAppear(getActivity(), "Page_forgotPassword", "Page_forgotPassword", null);
    }
}
