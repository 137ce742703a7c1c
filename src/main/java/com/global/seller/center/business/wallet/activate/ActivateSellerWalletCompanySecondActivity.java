/*
 * Shows the company documents step of the seller wallet activation flow, which the first step
 * opens for THAILAND and PHILIPPINES when the account type is not 1. onCreate builds the views,
 * reads the seller base info from the launching intent and sets up the profile link. It then shows
 * a progress indicator and passes step "2" to the presenter's f, and showSuccessPage or
 * showErrorPage hides the indicator again. On success the four rows are filled with a
 * country-specific set of fields, and the next button is enabled only when that same set is
 * non-empty. Next forwards the seller base info unchanged to the third step, and a local close
 * broadcast finishes the screen.
 */
package com.global.seller.center.business.wallet.activate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.global.seller.center.business.wallet.WalletResources;
import com.global.seller.center.business.wallet.entry.bean.SellerBaseInfoBean;
import com.global.seller.center.business.wallet.view.CommonInfoItemView;
import com.global.seller.center.business.wallet.view.WithDrawalStepView;
import com.global.seller.center.foundation.plugin.QAPInstance;
import com.global.seller.center.middleware.ui.mvp.IView;
import com.global.seller.center.middleware.ui.mvp.MVPBaseActivity;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.hb.a;

import java.io.Serializable;
import java.util.HashMap;

public class ActivateSellerWalletCompanySecondActivity extends MVPBaseActivity<a> implements IView<com.microsoft.clarity.jb.a> {

    /**
     * Sent as the "step" request parameter by requestStepInfo.
     */
    public String stepCode = "2";
    public WithDrawalStepView stepView;
    public CommonInfoItemView firstInfoItem;
    public CommonInfoItemView secondInfoItem;
    public CommonInfoItemView thirdInfoItem;
    public CommonInfoItemView fourthInfoItem;
    public TextView profileLinkText;
    public TextView nextButton;

    /**
     * Set once in readSellerBaseInfo and passed on as-is to the third step; it stays null when the
     * launching intent lacks the extra.
     */
    public SellerBaseInfoBean sellerBaseInfo;
    /**
     * Created with the activity so onCreate can register it and onDestroy can unregister the same
     * instance.
     */
    public CloseActivityBroadCast closeReceiver = new CloseActivityBroadCast();

    @Override
    public a createPresenter() {
        return new a();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(WalletResources.LayoutRes.activity_activate_seller_wallet_company_second);
        setStatusBarTranslucent();
        // Must run before setupProfileLink and any callback, because they dereference the view
        // fields it assigns.
        initViews();
        readSellerBaseInfo();
        setupProfileLink();
        // The indicator stays visible until showSuccessPage or showErrorPage calls hideProgress.
        showProgress();
        requestStepInfo();
        IntentFilter filter = new IntentFilter();
        filter.addAction("close_acvivate_activity");
        // The first step registers for the same action, so one local broadcast finishes both step
        // screens if they are open.
        LocalBroadcastManager.getInstance(this).registerReceiver(closeReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the manager would keep holding the
        // receiver and, through it, this activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeReceiver);
    }

    /**
     * An inner class rather than a static one, so onReceive can reach the enclosing activity and
     * finish it.
     */
    public class CloseActivityBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("close_acvivate_activity")) {
                ActivateSellerWalletCompanySecondActivity.this.finish();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Attaches type=company to the page properties each time the screen is left.
        HashMap<String, String> map = new HashMap<>(2);
        map.put("type", "company");
        UTTrackUtil.updatePageProperties(this, com.microsoft.clarity.ob.a.m, map);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recorded on every resume, including returns from the third step.
        UTTrackUtil.pageAppear(this, "Page_Wallet_Activation_step2");
    }

    public final void readSellerBaseInfo() {
        Intent intent = getIntent();
        // getSerializableExtra returns null when the extra is absent, which leaves sellerBaseInfo
        // null. An object of another type would make the cast throw ClassCastException.
        Serializable data = intent.getSerializableExtra("activate_seller_wallet_extra_seller_base_info");
        sellerBaseInfo = (SellerBaseInfoBean) data;
    }

    public void setupProfileLink() {
        String clickableString = getString(WalletResources.StringRes.lazada_wallet_to_finish_or_change_profile_information_please_go_to_profile);
        String clickableText = getString(WalletResources.StringRes.lazada_wallet_profile);
        // The link text sits at the end of the full sentence
        int startPosition = clickableString.length() - clickableText.length();

        SpannableStringBuilder builder = new SpannableStringBuilder(clickableString);
        // LinkMovementMethod routes taps to the ClickableSpan; without it the span is drawn but
        // never receives clicks.
        profileLinkText.setMovementMethod(LinkMovementMethod.getInstance());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Replaces the default link look with no underline and the qn_00BFC6 colour.
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(WalletResources.ColorRes.qn_00BFC6));
            }

            @Override
            public void onClick(View widget) {
                // Opens the QAP common form page with groupId=2.
                QAPInstance.getInstance().openMainQapPage(ActivateSellerWalletCompanySecondActivity.this, "qap:///common-form-page.js?groupId=2");
            }
        };
        // The span runs from startPosition to the end of the sentence. For example, a 60-character
        // sentence ending in a 7-character link text gives the range 53 to 60. The range only
        // covers the link when the sentence really ends with that text.
        builder.setSpan(clickableSpan, startPosition, clickableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        profileLinkText.setText(builder);
        // The alpha byte 00 makes the tap highlight behind the link fully transparent.
        profileLinkText.setHighlightColor(Color.parseColor("#00FFFFFF"));
    }

    public final void initViews() {
        stepView = (WithDrawalStepView) findViewById(WalletResources.IdRes.step_view);
        // Marks the second step as current in the step indicator.
        stepView.setCurrentStep(2);
        firstInfoItem = (CommonInfoItemView) findViewById(WalletResources.IdRes.item_info_1);
        secondInfoItem = (CommonInfoItemView) findViewById(WalletResources.IdRes.item_info_2);
        thirdInfoItem = (CommonInfoItemView) findViewById(WalletResources.IdRes.item_info_3);
        fourthInfoItem = (CommonInfoItemView) findViewById(WalletResources.IdRes.item_info_4);
        profileLinkText = (TextView) findViewById(WalletResources.IdRes.tv_goto_profile);
        nextButton = (TextView) findViewById(WalletResources.IdRes.next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Uses the same extra key that readSellerBaseInfo reads, so the third step gets
                // the object under the key this flow shares.
                intent.putExtra("activate_seller_wallet_extra_seller_base_info", sellerBaseInfo);
                intent.setClass(ActivateSellerWalletCompanySecondActivity.this, ActivateSellerWalletThirdActivity.class);
                startActivity(intent);
            }
        });
    }

    // Thailand requires a different set of company documents than other countries
    public final boolean isInfoComplete(com.microsoft.clarity.jb.a companyInfoBean) {
        // Returns true only when the bean is non-null, a country code exists and all four fields
        // checked for that country are non-empty. For THAILAND those are f, b, a and d; elsewhere
        // they are b, d, e and c. These are exactly the getters showSuccessPage puts into the
        // rows.
        if (companyInfoBean != null) {
            String countryCode = com.microsoft.clarity.mk.CountryLanguageHelper.getCountryCodeUpperCase();
            // An empty country code counts as incomplete, so the next button stays disabled.
            if (TextUtils.isEmpty(countryCode)) {
                return false;
            }

            if ("THAILAND".equals(countryCode)) {
                if (!TextUtils.isEmpty(companyInfoBean.f()) && !TextUtils.isEmpty(companyInfoBean.b()) && !TextUtils.isEmpty(companyInfoBean.a()) && !TextUtils.isEmpty(companyInfoBean.d())) {
                    return true;
                }
            } else {
                if (!TextUtils.isEmpty(companyInfoBean.b()) && !TextUtils.isEmpty(companyInfoBean.d()) && !TextUtils.isEmpty(companyInfoBean.e()) && !TextUtils.isEmpty(companyInfoBean.c())) {
                    return true;
                }
            }
        }

        // Reached for a null bean or when any of the checked fields is empty.
        return false;
    }

    public final void requestStepInfo() {
        HashMap<String, String> params = new HashMap<>(1);
        params.put("step", stepCode);
        // Both onCreate and onActivityResult go through here, each calling showProgress first.
        presenter.f(params);
    }

    @Override
    public void showSuccessPage(com.microsoft.clarity.jb.a companyInfoBean) {
        // Hides the indicator before anything else, so it is removed even if the early return
        // below skips filling the rows.
        hideProgress();

        String countryCode = com.microsoft.clarity.mk.CountryLanguageHelper.getCountryCodeUpperCase();
        if (TextUtils.isEmpty(countryCode)) {
            // With no country code the rows keep their previous content and the next button keeps
            // its current enabled state.
            return;
        }
        // Each branch must fill the rows from the same getters that isInfoComplete checks for that
        // country; otherwise the button state would not match what the rows show.
        if ("THAILAND".equals(countryCode)) {
            firstInfoItem.setTitle(getString(WalletResources.StringRes.lazada_wallet_tax_payer_id));
            firstInfoItem.setContent(companyInfoBean.f());
            secondInfoItem.setTitle(getString(WalletResources.StringRes.lazada_wallet_business_address));
            secondInfoItem.setContent(companyInfoBean.b());
            thirdInfoItem.setTitle(getString(WalletResources.StringRes.lazada_wallet_id_of_authorized_person_document));
            thirdInfoItem.setContent(companyInfoBean.a());
            fourthInfoItem.setTitle(getString(WalletResources.StringRes.lazada_wallet_registration_certificate_document));
            fourthInfoItem.setContent(companyInfoBean.d());
        } else {
            firstInfoItem.setTitle(getString(WalletResources.StringRes.lazada_wallet_business_address));
            firstInfoItem.setContent(companyInfoBean.b());
            secondInfoItem.setTitle(getString(WalletResources.StringRes.lazada_wallet_business_registration_certificate));
            secondInfoItem.setContent(companyInfoBean.d());
            thirdInfoItem.setTitle(getString(WalletResources.StringRes.lazada_wallet_secondary_license_or_certificate_of_authority));
            thirdInfoItem.setContent(companyInfoBean.e());
            fourthInfoItem.setTitle(getString(WalletResources.StringRes.lazada_wallet_articles_of_incorporation_partnership));
            fourthInfoItem.setContent(companyInfoBean.c());
        }

        boolean isInfoComplete = isInfoComplete(companyInfoBean);
        // Recomputed on every successful load. Only enabled is set here, not clickable or
        // focusable as in the first step.
        nextButton.setEnabled(isInfoComplete);
    }

    @Override
    public void showErrorPage(Throwable e) {
        // On failure only the indicator is removed; the rows and the button keep their previous
        // state.
        hideProgress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the step data after any returned result, whatever requestCode or resultCode it
        // carries.
        showProgress();
        requestStepInfo();
    }
}
