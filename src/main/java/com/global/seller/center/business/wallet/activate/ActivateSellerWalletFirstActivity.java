/*
 * Shows the first step of the seller wallet activation flow: account type, full name, phone and
 * email rows, a terms agreement toggle and two kinds of links. onCreate wires the views and links,
 * shows progress and passes step "1" to the presenter's f. showSuccessPage then stores the
 * returned SellerBaseInfoBean, fills the rows and enables next only when isFormValid holds. The
 * upper-case country code decides both the step indicator, two or three steps, and the target of
 * next. THAILAND and PHILIPPINES go to the individual or company second step by accountType; any
 * other or empty code goes straight to the third step. sellerBaseInfo is shared by the link
 * handlers, the validity check and every outgoing intent.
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
import android.widget.ImageView;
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
import com.microsoft.clarity.cj.EnvironmentHelper;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.hb.b;

import java.util.HashMap;

public class ActivateSellerWalletFirstActivity extends MVPBaseActivity<b> implements IView<SellerBaseInfoBean> {

    /**
     * Sent as the "step" request parameter by requestStepInfo.
     */
    public final String stepCode = "1";
    public WithDrawalStepView stepView;
    public CommonInfoItemView accountTypeItem;
    public CommonInfoItemView fullNameItem;
    public CommonInfoItemView mobilePhoneItem;
    public CommonInfoItemView emailItem;
    public TextView accountSettingLinkText;
    public TextView agreementLinkText;
    public ImageView agreeCheckBox;
    public TextView tipsText;
    public TextView nextButton;

    /**
     * Stays null until showSuccessPage runs. While it is null the agreement links do nothing and
     * isFormValid returns false.
     */
    public SellerBaseInfoBean sellerBaseInfo = null;
    /**
     * Copied from the bean in showSuccessPage. A value of 1 is shown as individual; any other
     * value is shown as company and routed to the company second step. This includes the default 0
     * before data arrives.
     */
    public int accountType = 0;
    /**
     * Starts as agreed; each tap on agreeCheckBox flips it, and a false value alone is enough to
     * make isFormValid fail.
     */
    public boolean agreedToTerms = true;
    public CloseActivityBroadCast closeReceiver = new CloseActivityBroadCast();

    @Override
    public b createPresenter() {
        return new b();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(WalletResources.LayoutRes.activity_activate_seller_wallet_first);
        setStatusBarTranslucent();
        // Must run before the two link setups, because they use the TextViews it looks up.
        initViews();
        setupAccountSettingLink();
        setupAgreementLinks();
        showProgress();
        requestStepInfo();
        IntentFilter filter = new IntentFilter();
        filter.addAction("close_acvivate_activity");
        // The same action the company second step listens for, so one broadcast closes both
        // screens.
        LocalBroadcastManager.getInstance(this).registerReceiver(closeReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the manager stops holding this activity once
        // it is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeReceiver);
    }

    public class CloseActivityBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Finishes only this step screen; the filter set in onCreate already limits deliveries
            // to this action.
            if (intent.getAction().equals("close_acvivate_activity")) {
                ActivateSellerWalletFirstActivity.this.finish();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pushes page properties with no extra map, unlike step 2, which adds type=company.
        UTTrackUtil.updatePageProperties(this, com.microsoft.clarity.ob.a.l, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same page name string as the click events this class records.
        UTTrackUtil.pageAppear(this, "Page_Wallet_Activaton_Step1");
    }

    public void setupAccountSettingLink() {
        String clickableString = getString(WalletResources.StringRes.lazada_wallet_to_change_information_please_go_to_account_setting);
        String clickableText = getString(WalletResources.StringRes.lazada_wallet_account_setting);
        // The link text sits at the end of the full sentence
        int startPosition = clickableString.length() - clickableText.length();

        SpannableStringBuilder builder = new SpannableStringBuilder(clickableString);
        // Without LinkMovementMethod the span would be drawn but taps would not reach onClick.
        accountSettingLinkText.setMovementMethod(LinkMovementMethod.getInstance());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(WalletResources.ColorRes.qn_00BFC6));
            }

            @Override
            public void onClick(View widget) {
                // The tap opens the page through openHolidayModePage, which also records the
                // click.
                openHolidayModePage(ActivateSellerWalletFirstActivity.this);
            }
        };
        // Covers the tail of the sentence. For example, a 50-character sentence with a
        // 15-character link text gives the range 35 to 50. The range is only right when the
        // sentence ends with that link text.
        builder.setSpan(clickableSpan, startPosition, clickableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        accountSettingLinkText.setText(builder);
        // The alpha byte 00 keeps the tap highlight invisible.
        accountSettingLinkText.setHighlightColor(Color.parseColor("#00FFFFFF"));
    }

    public final void openHolidayModePage(Context context) {
        // Opens the QAP page named "holidayMode" through EnvironmentHelper's QAP and then records
        // an account_setting click under the step 1 page name.
        EnvironmentHelper.getQap().openQapPage("holidayMode");
        UTTrackUtil.commitClickEvent("Page_Wallet_Activaton_Step1", "account_setting");
    }

    public final void setupAgreementLinks() {
        // Both link texts must appear inside this sentence. indexOf finds the first occurrence of
        // each, and the text's length gives the end. For example, a link text of length 10 found
        // at index 13 spans 13 to 23.
        String clickableString = getString(WalletResources.StringRes.lazada_wallet_i_agree_to_the_user_terms_and_privacy_policy);

        String userTermText = getString(WalletResources.StringRes.lazada_wallet_user_terms);
        int userTermStartPosition = clickableString.indexOf(userTermText);
        int userTermEndPosition = userTermStartPosition + userTermText.length();

        String privacyPolicyText = getString(WalletResources.StringRes.lazada_wallet_privacy_policy);
        int privacyPolicyStartPosition = clickableString.indexOf(privacyPolicyText);
        int privacyPolicyEndPosition = privacyPolicyStartPosition + privacyPolicyText.length();

        SpannableStringBuilder builder = new SpannableStringBuilder(clickableString);
        agreementLinkText.setMovementMethod(LinkMovementMethod.getInstance());
        ClickableSpan userTermSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(WalletResources.ColorRes.qn_00BFC6));
            }

            @Override
            public void onClick(View widget) {
                // Does nothing until the data has loaded and carries a non-empty terms URL.
                if (sellerBaseInfo != null && !TextUtils.isEmpty(sellerBaseInfo.getUserTermUrl())) {
                    QAPInstance.getInstance().openUrl(ActivateSellerWalletFirstActivity.this, sellerBaseInfo.getUserTermUrl());
                }
            }
        };
        // Both spans sit on one builder, so a single TextView shows two separately clickable
        // links.
        builder.setSpan(userTermSpan, userTermStartPosition, userTermEndPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(WalletResources.ColorRes.qn_00BFC6));
            }

            @Override
            public void onClick(View widget) {
                // Opens the policy URL only when the data has loaded and the URL is non-empty.
                if (sellerBaseInfo != null && !TextUtils.isEmpty(sellerBaseInfo.getPolicyUrl())) {
                    QAPInstance.getInstance().openUrl(ActivateSellerWalletFirstActivity.this, sellerBaseInfo.getPolicyUrl());
                }
            }
        };
        builder.setSpan(privacyPolicySpan, privacyPolicyStartPosition, privacyPolicyEndPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreementLinkText.setText(builder);
        // Transparent highlight colour, so tapping a link shows no coloured box.
        agreementLinkText.setHighlightColor(Color.parseColor("#00FFFFFF"));
    }

    public final void initViews() {
        stepView = (WithDrawalStepView) findViewById(WalletResources.IdRes.step_view);
        accountTypeItem = (CommonInfoItemView) findViewById(WalletResources.IdRes.item_account_type);
        fullNameItem = (CommonInfoItemView) findViewById(WalletResources.IdRes.item_full_name);
        mobilePhoneItem = (CommonInfoItemView) findViewById(WalletResources.IdRes.item_mobile_phone);
        emailItem = (CommonInfoItemView) findViewById(WalletResources.IdRes.item_email);
        accountSettingLinkText = (TextView) findViewById(WalletResources.IdRes.tv_goto_account_setting);
        agreementLinkText = (TextView) findViewById(WalletResources.IdRes.tv_goto_agree_user_team);
        agreeCheckBox = (ImageView) findViewById(WalletResources.IdRes.iv_check);
        tipsText = (TextView) findViewById(WalletResources.IdRes.tv_step1_tips);
        nextButton = (TextView) findViewById(WalletResources.IdRes.next);

        // Two steps is the default; only THAILAND and PHILIPPINES raise it to three below.
        stepView.setStepCounts(2);

        // Thailand and the Philippines have an extra document step
        String countryCode = com.microsoft.clarity.mk.CountryLanguageHelper.getCountryCodeUpperCase();
        // Default tips text, replaced below for the two countries that show the extra step.
        tipsText.setText(getString(WalletResources.StringRes.lazada_wallet_step1_confirm_information));
        if (!TextUtils.isEmpty(countryCode)) {
            if ("THAILAND".equals(countryCode) || "PHILIPPINES".equals(countryCode)) {
                stepView.setStepCounts(3);
                tipsText.setText(getString(WalletResources.StringRes.lazada_wallet_step1_basic_information));
            }
        }
        // Shows step 1 as current, whether the indicator has two steps or three.
        stepView.setCurrentStep(1);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recorded on every tap, before any routing.
                UTTrackUtil.commitClickEvent("Page_Wallet_Activaton_Step1", "next");
                // The country code is read again on each click rather than reused from initViews.
                String countryCode = com.microsoft.clarity.mk.CountryLanguageHelper.getCountryCodeUpperCase();
                if (TextUtils.isEmpty(countryCode)) {
                    // An empty country code skips the second step, like any country other than the
                    // two below.
                    startThirdStep();
                    return;
                }

                if ("THAILAND".equals(countryCode) || "PHILIPPINES".equals(countryCode)) {
                    Intent intent = new Intent();
                    intent.putExtra("activate_seller_wallet_extra_seller_base_info", sellerBaseInfo);
                    // accountType 1 opens the individual second step. Any other value, including
                    // the default 0 before data loads, opens the company second step.
                    if (accountType == 1) {
                        intent.setClass(ActivateSellerWalletFirstActivity.this, ActivateSellerWalletIndividualSecondActivity.class);
                    } else {
                        intent.setClass(ActivateSellerWalletFirstActivity.this, ActivateSellerWalletCompanySecondActivity.class);
                    }
                    startActivity(intent);
                } else {
                    // Matches the two-step indicator set up for these countries in initViews.
                    startThirdStep();
                }
            }
        });

        agreeCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag and swaps the checkbox drawable to match the new state.
                if (agreedToTerms) {
                    agreedToTerms = false;
                    agreeCheckBox.setBackgroundResource(WalletResources.DrawableRes.ic_wallet_unckeck);
                } else {
                    agreedToTerms = true;
                    agreeCheckBox.setBackgroundResource(WalletResources.DrawableRes.ic_wallet_checked);
                }
                // Re-evaluates the whole form, so unticking disables next even when all the data
                // is present.
                boolean formValid = isFormValid();
                nextButton.setEnabled(formValid);
            }
        });
    }

    public final void startThirdStep() {
        // Used for the empty-country branch and for countries other than THAILAND and PHILIPPINES;
        // it forwards sellerBaseInfo under the flow's shared extra key.
        Intent intent = new Intent();
        intent.putExtra("activate_seller_wallet_extra_seller_base_info", sellerBaseInfo);
        intent.setClass(ActivateSellerWalletFirstActivity.this, ActivateSellerWalletThirdActivity.class);
        startActivity(intent);
    }

    public final boolean isFormValid() {
        // True only when the data has loaded, email, full name and phone are non-empty, and the
        // terms are agreed. The account type is turned into a string before its emptiness check.
        return sellerBaseInfo != null && !TextUtils.isEmpty(sellerBaseInfo.getAccountType() + "") && !TextUtils.isEmpty(sellerBaseInfo.getEmail()) && !TextUtils.isEmpty(sellerBaseInfo.getFullName()) && !TextUtils.isEmpty(sellerBaseInfo.getPhone()) && agreedToTerms;
    }

    public final void requestStepInfo() {
        HashMap<String, String> params = new HashMap<>(1);
        params.put("step", stepCode);
        // Called from onCreate, and from onActivityResult when requestCode is 1.
        presenter.f(params);
    }

    @Override
    public void showSuccessPage(SellerBaseInfoBean sellerBaseInfoBean) {
        hideProgress();
        // Stored even when null, so a null result clears earlier data and makes isFormValid false.
        this.sellerBaseInfo = sellerBaseInfoBean;

        // The rows are filled only for a non-null bean; otherwise they keep their earlier content.
        if (sellerBaseInfoBean != null) {
            accountTypeItem.setTitle(getString(WalletResources.StringRes.lazada_wallet_account_type));
            accountType = sellerBaseInfoBean.getAccountType();
            if (accountType == 1) {
                accountTypeItem.setContent(getString(WalletResources.StringRes.lazada_wallet_individual));
            } else {
                accountTypeItem.setContent(getString(WalletResources.StringRes.lazada_wallet_company));
            }

            fullNameItem.setTitle(getString(WalletResources.StringRes.lazada_wallet_full_name));
            fullNameItem.setContent(sellerBaseInfoBean.getFullName());
            mobilePhoneItem.setTitle(getString(WalletResources.StringRes.lazada_wallet_mobile_phone));

            if (!TextUtils.isEmpty(sellerBaseInfoBean.getPhone())) {
                // Prefixes the nation code. For example, nation code 66 and phone "123456" give
                // "+66 123456".
                mobilePhoneItem.setContent("+" + sellerBaseInfoBean.getNationCode() + " " + sellerBaseInfoBean.getPhone());
            } else {
                // An empty phone shows nothing rather than a bare "+code " prefix.
                mobilePhoneItem.setContent("");
            }

            emailItem.setTitle(getString(WalletResources.StringRes.lazada_wallet_email));
            emailItem.setContent(sellerBaseInfoBean.getEmail());
        }

        boolean isFormValid = isFormValid();

        // All three flags follow validity, so a disabled button also takes no focus and no clicks.
        // The checkbox handler later updates only enabled.
        nextButton.setEnabled(isFormValid);
        nextButton.setClickable(isFormValid);
        nextButton.setFocusable(isFormValid);
    }

    @Override
    public void showErrorPage(Throwable e) {
        // On failure only the indicator is removed; the rows and sellerBaseInfo keep their earlier
        // values.
        hideProgress();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for requestCode 1, and without the showProgress call that onCreate makes
        // before its request.
        if (requestCode == 1) {
            requestStepInfo();
        }
    }
}
