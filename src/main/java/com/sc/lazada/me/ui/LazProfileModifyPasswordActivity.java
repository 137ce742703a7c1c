/*
 * Handles the password-change step of the profile flow, shown as step 2 of the step view. The
 * account token arrives as an intent extra and is later sent unchanged with both typed passwords.
 * submit first clears old error text, then checks the confirm value with d.c, and sends the
 * request with h.p only when that returns null. The listener callbacks call toasts and finish
 * directly, without the post wrapper or loading indicator used by the sibling screens.
 */
package com.sc.lazada.me.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.google.android.material.textfield.TextInputLayout;
import com.microsoft.clarity.a30.d;
import com.microsoft.clarity.a30.h;
import com.microsoft.clarity.a30.j;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.sc.lazada.R;
import com.microsoft.clarity.gf.ToastHelper;
import com.sc.lazada.me.widget.LazProfileStepView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 密码修改
 */
public class LazProfileModifyPasswordActivity extends LazProfileBaseActivity {

    /**
     * Intent key written by start and read in initData.
     */
    public final static String EXTRA_TOKEN = "token";

    /**
     * Null if the caller passed no token; it is forwarded to h.p as is.
     */
    private String accountToken;

    private LazProfileStepView stepView;
    private TextView stepHintView;
    private EditText newPasswordEditText;
    private EditText confirmPasswordEditText;
    private TextView submitButton;
    private TextInputLayout newPasswordLayout;
    private TextInputLayout confirmPasswordLayout;

    @Override
    public int getLayoutResId() {
        return R.layout.laz_activity_profile_modify_password;
    }

    @Override
    public String getTitleText() {
        return getResources().getString(R.string.ssu_profile_pwd_modication);
    }

    @Override
    public void initData() {
        accountToken = getIntent().getStringExtra(EXTRA_TOKEN);
    }

    @Override
    public void initView() {
        stepView = (LazProfileStepView)findViewById(R.id.profile_modify_step);
        stepHintView = (TextView)findViewById(R.id.profile_modify_step_hint);
        submitButton = (TextView)findViewById(R.id.profile_modify_btn);
        newPasswordEditText = (EditText)findViewById(R.id.profile_modify_new_pwd_et);
        confirmPasswordEditText = (EditText)findViewById(R.id.profile_modify_confirm_pwd_et);
        newPasswordLayout = (TextInputLayout)findViewById(R.id.profile_modify_new_pwd_layout);
        confirmPasswordLayout = (TextInputLayout)findViewById(R.id.profile_modify_confirm_pwd_layout);
        //step
        stepView.init(2);
        stepHintView.setText(R.string.ssu_profile_step2_modify_pwd);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // Focusing the confirm field shows the password-format text as an error on the
        // new-password layout. It stays visible until the next submit clears it.
        confirmPasswordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    newPasswordLayout.setErrorEnabled(true);
                    newPasswordLayout.setError(getResources().getString(R.string.ssu_reset_pwd_geshi));
                }
            }
        });
    }

    /**
     * Both inputs are trimmed, so leading or trailing spaces the user typed are never sent.
     */
    private void submit() {
        String confirmPwds = confirmPasswordEditText.getText().toString().trim();
        String newPwd = newPasswordEditText.getText().toString().trim();
        //clear
        newPasswordLayout.setErrorEnabled(false);
        newPasswordLayout.setError(null);
        confirmPasswordLayout.setErrorEnabled(false);
        confirmPasswordLayout.setError(null);
        //check
        String pwdError = d.c(this, confirmPwds);
        if (pwdError != null) {
            newPasswordLayout.setErrorEnabled(true);
            newPasswordLayout.setError(d.d(pwdError));
            return;
        }
        // Token, new password and confirm password are passed in that order; the two fields are
        // not compared in this method.
        h.p(accountToken, newPwd, confirmPwds, new AbsMtopListener() {
            @Override
            public void onResponseError(String retCode, String errMsg, JSONObject p2) {
                Map<String, String> extraMap = new HashMap<>();
                extraMap.put("retCode", retCode);
                extraMap.put("retMessage", errMsg);
                UTTrackUtil.commitClickEvent(getUTPageName(), getUTPageName() + "_submit_fail", extraMap);
                // The failure toast appends errMsg directly after the localized prefix, with no
                // separator added here.
                ToastHelper.showToast(LazProfileModifyPasswordActivity.this, getString(R.string.ssu_change_pwd_failed) + errMsg);
            }

            @Override
            public void onResponseSuccess(String retCode, String retMessage, JSONObject p3) {
                UTTrackUtil.commitClickEvent(getUTPageName(), getUTPageName() + "_submit_succ");
                ToastHelper.showToast(LazProfileModifyPasswordActivity.this, getString(R.string.ssu_profile_change_pwd_success));
                // The screen closes only on success; on failure the entered passwords stay for
                // another try.
                finish();
            }
        });
    }

    @Override
    public String getUTPageName() {
        return "Page_modify_password";
    }

    @Override
    public String getUTSpm() {
        return j.w;
    }

    /**
     * Launches the screen with the token placed under EXTRA_TOKEN.
     */
    public static void start(Context context, String token) {
        Intent intent = new Intent(context, LazProfileModifyPasswordActivity.class);
        intent.putExtra(EXTRA_TOKEN, token);
        context.startActivity(intent);
    }
}
