/*
 * Gathers four applicant fields (email, name, identity and billing address) for an automatic ads
 * application, then submits them through the presenter. handleIntent reads the apply info and
 * banner URL from the intent and converts the apply info into WelcomeInfo. onCreate fills each
 * input from that WelcomeInfo: a prefilled value is shown and locked, and an empty one stays
 * editable. On submit, each field is validated back into WelcomeInfo's items, which are sent with
 * the original apply info. On success the screen returns RESULT_OK, opens ad creation marked as
 * part of the welcome flow, and closes.
 */
package com.global.seller.center.business.ads.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.global.seller.center.business.ads.data.model.resp.AutoApplyInfo;
import com.global.seller.center.business.ads.databinding.AdsActivityWelcomeInfoBinding;
import com.global.seller.center.business.ads.presenter.WelcomeInfoActivityPresenter;
import com.global.seller.center.business.ads.view.model.InfoItem;
import com.global.seller.center.business.ads.view.model.WelcomeInfo;
import com.global.seller.center.business.ads.view.widget.InfoTextInputLayout;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.base.AutoHideSoftInputVBCompatActivity;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.g9.a;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.nl.b;

public class WelcomeInfoActivity extends
        AutoHideSoftInputVBCompatActivity<AdsActivityWelcomeInfoBinding>
        implements View.OnClickListener, WelcomeInfoActivityPresenter.IView {

    /**
     * Intent extra keys; a caller must put a parcelable AutoApplyInfo under KEY_APPLY_INFO, and
     * the banner URL is optional.
     */
    public static final String KEY_BANNER_URL = "key_banner_url";
    public static final String KEY_APPLY_INFO = "key_apply_info";
    public WelcomeInfoActivityPresenter presenter;
    public AutoApplyInfo applyInfo;
    /**
     * Built from applyInfo in handleIntent; validateInput writes the trimmed user input back into
     * its items before submission.
     */
    public WelcomeInfo welcomeInfo;
    public String bannerUrl;

    @Override
    public String getUTPageName() {
        return "Page_Ads_info";
    }

    @Override
    public String getUTSpm() {
        return a.j;
    }

    @Override
    public void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        presenter = new WelcomeInfoActivityPresenter(this);
        // No null check follows: if the extra is missing, toWelcomeInfo on the next line throws a
        // NullPointerException.
        applyInfo = intent.getParcelableExtra(KEY_APPLY_INFO);
        bannerUrl = intent.getStringExtra(KEY_BANNER_URL);
        welcomeInfo = applyInfo.toWelcomeInfo();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindContentView(AdsActivityWelcomeInfoBinding.inflate(getLayoutInflater()));
        setSupportActionBar(binding.toolbar);
        binding.submitBtn.setOnClickListener(this);
        b.e(binding.headerImg, bannerUrl);
        binding.emailInput.setTitle(welcomeInfo.email.name);
        binding.emailInput.setHint(welcomeInfo.email.hint);
        // For each field, an empty server value leaves the input editable with a checker that
        // reports no error while typing. A non-empty value is shown and disabled. Locked fields
        // are still checked by validateInput on submit.
        if (TextUtils.isEmpty(welcomeInfo.email.value)) {
            binding.emailInput.setErrorChecker(new NullErrorChecker());
        } else {
            binding.emailInput.setText(welcomeInfo.email.value);
            binding.emailInput.setEnabled(false);
        }
        binding.nameInput.setTitle(welcomeInfo.name.name);
        binding.nameInput.setHint(welcomeInfo.name.hint);
        if (TextUtils.isEmpty(welcomeInfo.name.value)) {
            binding.nameInput.setErrorChecker(new NullErrorChecker());
        } else {
            binding.nameInput.setText(welcomeInfo.name.value);
            binding.nameInput.setEnabled(false);
        }
        binding.identityInput.setTitle(welcomeInfo.identity.name);
        binding.identityInput.setHint(welcomeInfo.identity.hint);
        if (TextUtils.isEmpty(welcomeInfo.identity.value)) {
            binding.identityInput.setErrorChecker(new NullErrorChecker());
        } else {
            binding.identityInput.setText(welcomeInfo.identity.value);
            binding.identityInput.setEnabled(false);
        }
        binding.addressInput.setTitle(welcomeInfo.billingAddress.name);
        binding.addressInput.setHint(welcomeInfo.billingAddress.hint);
        if (TextUtils.isEmpty(welcomeInfo.billingAddress.value)) {
            binding.addressInput.setErrorChecker(new NullErrorChecker());
        } else {
            binding.addressInput.setText(welcomeInfo.billingAddress.value);
            binding.addressInput.setEnabled(false);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == com.sc.lazada.R.id.submit_btn) {
            // Every field is validated so that each one shows its own error.
            boolean result = true;
            result &= validateInput(binding.emailInput, welcomeInfo.email);
            result &= validateInput(binding.nameInput, welcomeInfo.name);
            result &= validateInput(binding.identityInput, welcomeInfo.identity);
            result &= validateInput(binding.addressInput, welcomeInfo.billingAddress);
            // The presenter is called only when all four checks passed; a single failing field
            // blocks submission.
            if (result) {
                a.f();
                // welcomeInfo now holds the trimmed values taken from the inputs, while applyInfo
                // is passed unchanged as received from the intent.
                presenter.submitAutoApply(applyInfo, welcomeInfo);
            }
        }
    }

    @Override
    public void showErrorTip(String msg) {
        ToastHelper.showToast(this, msg);
    }

    /**
     * The result is set before navigating and finishing, so the activity that started this one
     * receives RESULT_OK. The next screen is opened through the app's own scheme and host at the
     * ad-creation path, with key_welcome_flow set to true.
     */
    @Override
    public void applySuccess() {
        a.i();
        setResult(RESULT_OK);
        Dragon.navigation(this,
                NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/searchads/create"))
                .thenExtra()
                .putBoolean("key_welcome_flow", true)
                .start();
        finish();
    }

    public final boolean validateInput(InfoTextInputLayout inputLayout, InfoItem infoItem){
        String value = inputLayout.getText().toString().trim();
        if (!infoItem.check(value)) {
            inputLayout.setError(getString(infoItem.error));
            return false;
        } else {
            inputLayout.setError(null);
            infoItem.value = value;
            return true;
        }
    }

    /**
     * Returns null for every input whatever the silent flag is, so it never reports an error; real
     * validation happens only in validateInput on submit.
     */
    public static class NullErrorChecker implements InfoTextInputLayout.ErrorChecker {
        @Override public CharSequence checkError(String input, boolean silent) {
            return null;
        }
    }
}
