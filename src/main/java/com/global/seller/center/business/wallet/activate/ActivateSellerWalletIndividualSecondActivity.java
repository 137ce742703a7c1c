/*
 * Shows the second step of individual seller wallet activation: it asks the presenter for step "2"
 * data, fills up to six info rows from the returned record, and enables Next only when
 * isInfoComplete accepts that record. Which rows are filled, and which values are required,
 * depends on whether the upper-case country code is "THAILAND". Next forwards the seller info from
 * the launching intent to ActivateSellerWalletThirdActivity. A local broadcast with action
 * "close_acvivate_activity", which the third step's showSuccessPage sends, finishes this screen
 * once activation succeeds.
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
import com.microsoft.clarity.hb.c;
import com.microsoft.clarity.jb.b;
import com.microsoft.clarity.mk.CountryLanguageHelper;

import java.util.HashMap;

/**
 * Acts as the IView side of presenter c: loadStep starts a request, and showSuccessPage and
 * showErrorPage each hide the progress that was shown before it.
 */
public class ActivateSellerWalletIndividualSecondActivity extends MVPBaseActivity<c> implements IView<b> {

    /**
     * Set from the launching intent in readIntentData and put into the intent for the third step.
     * It is null when the extra is absent.
     */
    public SellerBaseInfoBean sellerBaseInfo;
    /**
     * Sent as the only "step" parameter by loadStep.
     */
    public String stepValue = "2";

    public WithDrawalStepView stepView;
    public CommonInfoItemView infoItem1;
    public CommonInfoItemView infoItem2;
    public CommonInfoItemView infoItem3;
    public CommonInfoItemView infoItem4;
    public CommonInfoItemView infoItem5;
    public CommonInfoItemView infoItem6;

    public TextView gotoProfileText;
    public TextView nextButton;

    /**
     * Registered in onCreate and unregistered in onDestroy, so it can finish this activity only
     * while the activity is alive.
     */
    public CloseActivityBroadCast mCloseReceiver = new CloseActivityBroadCast();

    @Override
    public c createPresenter() {
        return new c();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(WalletResources.LayoutRes2.activity_activate_seller_wallet_individual_second);
        setStatusBarTranslucent();
        // Must run before setupProfileLink and the result callbacks, which use the views it looks
        // up.
        initViews();
        readIntentData();
        setupProfileLink();
        // This progress stays visible until showSuccessPage or showErrorPage hides it.
        showProgress();
        loadStep();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("close_acvivate_activity");
        LocalBroadcastManager.getInstance(this).registerReceiver(mCloseReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mCloseReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the page with type "invidual" when it leaves the foreground. onResume reports the
        // appearance under the step-2 page name.
        HashMap<String, String> params = new HashMap<>(2);
        params.put("type", "invidual");
        UTTrackUtil.updatePageProperties(this, com.microsoft.clarity.ob.a.m, params);
    }

    @Override
    public void onResume() {
        super.onResume();
        UTTrackUtil.pageAppear(this, "Page_Wallet_Activation_step2");
    }

    /**
     * Link Highlight
     */
    public void setupProfileLink() {
        String profile = getString(WalletResources.StringRes2.lazada_wallet_to_finish_or_change_profile_information_please_go_to_profile);
        String link = getString(WalletResources.StringRes2.lazada_wallet_profile);
        // The clickable span covers the last link.length() characters, so the sentence must end
        // with the link text. For example, a 60-character sentence ending in a 7-character link
        // gets span 53..60. A link longer than the sentence gives a negative start, and setSpan
        // throws on it.
        int start = profile.length() - link.length();
        int end = profile.length();
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(profile);
        // Without LinkMovementMethod the ClickableSpan receives no taps.
        gotoProfileText.setMovementMethod(LinkMovementMethod.getInstance());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(WalletResources.ColorRes2.qn_00BFC6));
            }

            @Override
            public void onClick(View widget) {
                QAPInstance.getInstance().openMainQapPage(ActivateSellerWalletIndividualSecondActivity.this,
                        "qap:///common-form-page.js?groupId=2");
            }
        };
        spanBuilder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        gotoProfileText.setText(spanBuilder);
        gotoProfileText.setHighlightColor(Color.parseColor("#00FFFFFF"));
    }

    public final void initViews() {
        stepView = (WithDrawalStepView) findViewById(WalletResources.IdRes2.step_view);
        // This screen always marks the indicator at step 2.
        stepView.setCurrentStep(2);
        infoItem1 = (CommonInfoItemView) findViewById(WalletResources.IdRes2.item_info_1);
        infoItem2 = (CommonInfoItemView) findViewById(WalletResources.IdRes2.item_info_2);
        infoItem3 = (CommonInfoItemView) findViewById(WalletResources.IdRes2.item_info_3);
        infoItem4 = (CommonInfoItemView) findViewById(WalletResources.IdRes2.item_info_4);
        infoItem5 = (CommonInfoItemView) findViewById(WalletResources.IdRes2.item_info_5);
        infoItem6 = (CommonInfoItemView) findViewById(WalletResources.IdRes2.item_info_6);
        gotoProfileText = (TextView) findViewById(WalletResources.IdRes2.tv_goto_profile);
        nextButton = (TextView) findViewById(WalletResources.IdRes2.next);
        // Next carries sellerBaseInfo to the third step. showSuccessPage sets whether the button
        // is enabled.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("activate_seller_wallet_extra_seller_base_info", sellerBaseInfo);
                intent.setClass(ActivateSellerWalletIndividualSecondActivity.this, ActivateSellerWalletThirdActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Returns true only when every value this country's layout requires is non-empty. THAILAND
     * needs c, a, e and d; any other country also needs f and b. A null record or an empty country
     * code counts as incomplete. For example, a record with an empty b() and the other five filled
     * passes for THAILAND but fails elsewhere.
     */
    public final boolean isInfoComplete(b individualInfo) {
        if (individualInfo == null) {
            return false;
        }

        String country = CountryLanguageHelper.getCountryCodeUpperCase();
        if (TextUtils.isEmpty(country)) {
            return false;
        }

        if ("THAILAND".equals(country)) {
            if (TextUtils.isEmpty(individualInfo.c())
                    || TextUtils.isEmpty(individualInfo.a())
                    || TextUtils.isEmpty(individualInfo.e())
                    || TextUtils.isEmpty(individualInfo.d())) {
                return false;
            }
        } else {
            if (TextUtils.isEmpty(individualInfo.c())
                    || TextUtils.isEmpty(individualInfo.f())
                    || TextUtils.isEmpty(individualInfo.a())
                    || TextUtils.isEmpty(individualInfo.b())
                    || TextUtils.isEmpty(individualInfo.e())
                    || TextUtils.isEmpty(individualInfo.d())) {
                return false;
            }
        }

        return true;
    }

    /**
     * Called from onCreate and again after any activity result, each time after showProgress.
     */
    public final void loadStep() {
        HashMap<String, String> params = new HashMap<>(1);
        params.put("step", stepValue);
        presenter.f(params);
    }

    @Override
    public void showSuccessPage(b individualInfo) {
        // Progress is hidden first, so it also disappears on the early return below.
        hideProgress();
        String country = CountryLanguageHelper.getCountryCodeUpperCase();
        // With no country code the rows stay unfilled and Next keeps its previous enabled state.
        if (TextUtils.isEmpty(country)) {
            return;
        }
        // THAILAND fills only rows 1–4 and leaves rows 5 and 6 as the layout defines them. Other
        // countries fill all six rows and make rows 5–6 visible.
        if ("THAILAND".equals(country)) {
            infoItem1.setTitle(getString(WalletResources.StringRes2.lazada_wallet_identity_card_number_or_passport_number));
            infoItem1.setContent(individualInfo.c());
            infoItem2.setTitle(getString(WalletResources.StringRes2.lazada_wallet_date_of_birth));
            infoItem2.setContent(individualInfo.a());
            infoItem3.setTitle(getString(WalletResources.StringRes2.lazada_wallet_present_address));
            infoItem3.setContent(individualInfo.e());
            infoItem4.setTitle(getString(WalletResources.StringRes2.lazada_wallet_permanent_address));
            infoItem4.setContent(individualInfo.d());
        } else {
            infoItem1.setTitle(getString(WalletResources.StringRes2.lazada_wallet_id_no_tin_sss_gsis));
            infoItem1.setContent(individualInfo.c());

            infoItem2.setTitle(getString(WalletResources.StringRes2.lazada_wallet_upload_id_no_tin_sss_gsis));
            infoItem2.setContent(individualInfo.f());
            // An empty f() still fills the row, and the "not uploaded" error tip is added under
            // it.
            if (TextUtils.isEmpty(individualInfo.f())) {
                infoItem2.setContentErrorTips(getString(WalletResources.StringRes2.lazada_wallet_not_uploaded));
            }

            infoItem3.setTitle(getString(WalletResources.StringRes2.lazada_wallet_date_of_birth));
            infoItem3.setContent(individualInfo.a());

            infoItem4.setTitle(getString(WalletResources.StringRes2.lazada_wallet_place_of_birth));
            infoItem4.setContent(individualInfo.b());

            infoItem5.setVisibility(View.VISIBLE);
            infoItem5.setTitle(getString(WalletResources.StringRes2.lazada_wallet_present_address));
            infoItem5.setContent(individualInfo.e());

            infoItem6.setVisibility(View.VISIBLE);
            infoItem6.setTitle(getString(WalletResources.StringRes2.lazada_wallet_permanent_address));
            infoItem6.setContent(individualInfo.d());
        }

        // Uses the same country split as the rows above, so Next is enabled exactly when every
        // shown value is non-empty.
        nextButton.setEnabled(isInfoComplete(individualInfo));
    }

    @Override
    public void showErrorPage(Throwable throwable) {
        // On failure only the progress is hidden. The rows keep their earlier content, and no
        // message is shown.
        hideProgress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned result, whatever its request or result code, refetches the step so the rows
        // show current data.
        showProgress();
        loadStep();
    }

    public final void readIntentData() {
        Intent intent = getIntent();
        sellerBaseInfo = (SellerBaseInfoBean) intent.getSerializableExtra("activate_seller_wallet_extra_seller_base_info");
    }

    /**
     * Finishes this activity when the activation-close local broadcast arrives.
     * ActivateSellerWalletThirdActivity sends that broadcast after verification succeeds.
     */
    public class  CloseActivityBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("close_acvivate_activity")) {
                finish();
            }
        }
    }

}
