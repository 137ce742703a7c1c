/*
 * Runs the phone verification step of wallet activation. It shows the seller's phone, sends an SMS
 * code on creation and on each resend tap, and submits the typed code with the seller info through
 * the presenter. Each send starts a countdown on a Handler bound to the calling thread's looper,
 * which keeps the resend control disabled; a failed send cancels it early. On successful
 * verification it broadcasts "close_acvivate_activity" so the second step finishes, then finishes
 * itself two seconds later. The step indicator shows step 3 for THAILAND and PHILIPPINES and step
 * 2 of 2 for other countries.
 */
package com.global.seller.center.business.wallet.activate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.global.seller.center.business.wallet.WalletResources;
import com.global.seller.center.business.wallet.entry.bean.SellerBaseInfoBean;
import com.global.seller.center.business.wallet.view.CommonInfoItemView;
import com.global.seller.center.business.wallet.view.WithDrawalStepView;
import com.global.seller.center.middleware.net.mtop.rxjava2.exception.MtopResponseErrorException;
import com.global.seller.center.middleware.ui.mvp.IView;
import com.global.seller.center.middleware.ui.mvp.MVPBaseActivity;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.dk.a;
import io.reactivex.Observable;
import com.microsoft.clarity.hb.d;
import com.microsoft.clarity.rl.TipHelper;
import com.microsoft.clarity.tj.i;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class ActivateSellerWalletThirdActivity extends MVPBaseActivity<d> implements IView<Boolean> {

    /**
     * Number of one-second ticks. The first tick runs at once and already shows 179, so resend
     * becomes available about 179 seconds after a send.
     */
    public final int countdownSeconds = 180;
    /**
     * Html template: the "resend in" label, then the remaining seconds inside a colored font tag,
     * then "s".
     */
    public final String countdownFormat = "%s <font color=\"#ff7e0a\">%s</font> s";

    /**
     * Locale tag built in initPhoneInfo and sent as the "lang" parameter. It must be set before
     * the first sendSmsCode.
     */
    public String requestKey;
    public String bizCode = "ewallet.activate.sms.verification";
    public SellerBaseInfoBean sellerBaseInfo;
    /**
     * Created on the first startCountdown and shared by the countdown and both send callbacks.
     * Each of these clears all its messages to stop the countdown.
     */
    public Handler countdownHandler;

    public WithDrawalStepView stepView;
    public TextView tipsText;
    public EditText captchaInput;
    public TextView codeErrorText;
    public TextView getCodeText;
    public CommonInfoItemView phoneInfoItem;
    public TextView nextButton;

    @Override
    public d createPresenter() {
        return new d();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(WalletResources.LayoutRes2.activity_activate_seller_wallet_third);
        setStatusBarTranslucent();

        // Order matters: readIntentData supplies sellerBaseInfo, initViews supplies the views the
        // next two calls fill, and initPhoneInfo sets requestKey before the automatic first send.
        readIntentData();
        initViews();
        setupStepIndicator();
        initPhoneInfo();

        // Without seller info no code is sent and the countdown never starts.
        if (sellerBaseInfo != null) {
            sendSmsCode(sellerBaseInfo.getNationCode(), sellerBaseInfo.getPhone(), requestKey, this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        UTTrackUtil.updatePageProperties(this, com.microsoft.clarity.ob.a.r, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        UTTrackUtil.pageAppear(this, "Page_Wallet_Activation_Step3");
    }

    @Override
    public void onDestroy() {
        // Drops any pending countdown tick so it cannot update views after destruction. The
        // handler is null if no send was ever attempted.
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    public final void setupStepIndicator() {
        String country = com.microsoft.clarity.mk.CountryLanguageHelper.getCountryCodeUpperCase();
        tipsText.setText(getString(WalletResources.StringRes2.lazada_wallet_step2_verify_phone_number));
        // An empty country, or any country other than THAILAND or PHILIPPINES, gives a two-step
        // indicator at step 2 with the step-2 tip. The two listed countries keep the view's own
        // step count and show step 3 with the step-3 tip.
        if (TextUtils.isEmpty(country)) {
            stepView.setStepCounts(2);
            stepView.setCurrentStep(2);
        } else {
            if ("THAILAND".equals(country) || "PHILIPPINES".equals(country)) {
                tipsText.setText(WalletResources.StringRes2.lazada_wallet_step3_verify_phone_number);
                stepView.setCurrentStep(3);
            } else {
                stepView.setStepCounts(2);
                stepView.setCurrentStep(2);
            }
        }
    }

    public final void initPhoneInfo() {
        if (sellerBaseInfo != null && !TextUtils.isEmpty(sellerBaseInfo.getPhone())) {
            phoneInfoItem.setTitle(getString(WalletResources.StringRes2.lazada_wallet_mobile_phone));
            // Shown as "+<nationCode> <phone>", the same form used in the "code sent" notice.
            phoneInfoItem.setContent("+" + sellerBaseInfo.getNationCode() + " " + sellerBaseInfo.getPhone());
        }
        // Runs even when there is no phone, so requestKey is set whenever onCreate gets past this
        // call.
        requestKey = com.microsoft.clarity.mk.CountryLanguageHelper.getLocaleTag(com.microsoft.clarity.mk.CountryLanguageHelper.getLanguageCode());
    }

    public final void initViews() {
        stepView = (WithDrawalStepView) findViewById(WalletResources.IdRes2.step_view);
        phoneInfoItem = (CommonInfoItemView) findViewById(WalletResources.IdRes2.item_info_1);
        tipsText = (TextView) findViewById(WalletResources.IdRes2.tv_step3_tips);
        getCodeText = (TextView) findViewById(WalletResources.IdRes2.code_get);
        codeErrorText = (TextView) findViewById(WalletResources.IdRes2.code_error);
        captchaInput = (EditText) findViewById(WalletResources.IdRes2.edit_code);
        nextButton = (TextView) findViewById(WalletResources.IdRes2.next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the field's text as it is. The text watcher enables Next only while the
                // field has at least one character.
                submitVerification();

                UTTrackUtil.commitClickEvent("Page_Wallet_Activation_Step3", "activation");
            }
        });

        getCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resend targets the same number and language as the first send, and sendSmsCode
                // restarts the countdown.
                if (sellerBaseInfo != null) {
                    sendSmsCode(sellerBaseInfo.getNationCode(),
                            sellerBaseInfo.getPhone(), requestKey, ActivateSellerWalletThirdActivity.this);
                }

                UTTrackUtil.commitClickEvent("Page_Wallet_Activation_Step3", "send");
            }
        });

        captchaInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables Next whenever at least one character has been typed.
                if (s.length() > 0) {
                    nextButton.setEnabled(true);
                } else {
                    nextButton.setEnabled(false);
                }
            }
        });
    }

    public final void showCodeError(String errorText) {
        // The same TextView also shows the "code sent" notice, so an error message replaces that
        // notice.
        codeErrorText.requestFocus();
        codeErrorText.setText(errorText);
        codeErrorText.setVisibility(View.VISIBLE);
    }

    public final void readIntentData() {
        Intent intent = getIntent();
        sellerBaseInfo = (SellerBaseInfoBean) intent.getSerializableExtra("activate_seller_wallet_extra_seller_base_info");
    }

    @Override
    public void showSuccessPage(Boolean success) {
        // This is the IView success callback for the verification result.
        // com.microsoft.clarity.pb.a.a is called first, then the close broadcast finishes the
        // second step.
        com.microsoft.clarity.pb.a.a(this);
        Intent intent = new Intent();
        intent.setAction("close_acvivate_activity");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        // Finishing waits 2000 ms on nextButton's message queue, so this screen stays up briefly
        // after the broadcast.
        nextButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }

    @Override
    public void showErrorPage(Throwable throwable) {
        // Only a toast with the throwable's message is shown. The code field and Next keep their
        // state.
        TipHelper.showToast(this, throwable.getMessage());
    }

    public final void startCountdown(Activity activity) {
        // Disabled before the first tick, so it can't be tapped again until the countdown ends or
        // a send fails.
        getCodeText.setEnabled(false);
        if (countdownHandler == null) {
            countdownHandler = new Handler(Looper.myLooper());
        }
        countdownHandler.post(new Runnable() {
            // Each runnable keeps its own counter. The decrement comes before the check, so the
            // display runs 179, 178, …, 1, and the 180th tick re-enables resend.
            int remainingSeconds = countdownSeconds;

            @Override
            public void run() {
                remainingSeconds--;
                if (remainingSeconds == 0) {
                    getCodeText.setEnabled(true);
                    getCodeText.setText(activity.getResources().getString(WalletResources.StringRes2.lazada_wallet_resend_sms_code));
                    // Stops the chain because this branch does not re-post, and clears anything
                    // else still queued.
                    countdownHandler.removeCallbacksAndMessages(null);
                } else {
                    getCodeText.setEnabled(false);
                    getCodeText.setText(Html.fromHtml(String.format(countdownFormat,
                            activity.getResources().getString(WalletResources.StringRes2.lazada_wallet_resend_in), Integer.valueOf(remainingSeconds))));
                    // Re-posts itself every second until the counter reaches zero.
                    countdownHandler.postDelayed(this, 1000);
                }
            }
        });
    }

    public final void sendSmsCode(final String nationCode, final String phone, String lang, final Activity activity) {
        // When i.c(activity) is false, only the network-error toast appears: no countdown starts
        // and no request is made.
        if (!i.c(activity)) {
            TipHelper.showToast(activity, WalletResources.StringRes2.lazada_mtop_networkerror);
            return;
        }

        // The countdown starts before the request, so resend is already disabled while the send is
        // in flight.
        startCountdown(activity);
        HashMap<String, String> params = new HashMap<>();
        params.put("bizCode", bizCode);
        params.put("lang", lang);
        params.put("phone", phone);
        params.put("nationCode", nationCode);
        // The request for mtop.lazada.lsms.wallet.sms.send carries bizCode, lang, phone and
        // nationCode and is subscribed on the RxJava io scheduler. Both callbacks below update
        // views.
        Observable.create(new a<Boolean>().i("mtop.lazada.lsms.wallet.sms.send").h(params).d(new com.microsoft.clarity.ek.a()).g(true).a())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(com.microsoft.clarity.gn0.a.c())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean sendSuccess) throws Exception {
                        // Only a true value counts as sent. Null or false takes the same path as a
                        // failed send.
                        if (sendSuccess != null && sendSuccess) {
                            // On success the error TextView is reused, in the qn_7d9a9a color, to
                            // show the number the code went to.
                            codeErrorText.setVisibility(View.VISIBLE);
                            codeErrorText.setTextColor(activity.getResources().getColor(WalletResources.ColorRes2.qn_7d9a9a));
                            codeErrorText.setText(activity.getResources().getString(WalletResources.StringRes2.lazada_home_binding_phone_popup_phone_number_sent, "+" + nationCode + " " + phone));
                        } else {
                            // A refused send re-enables resend and cancels the countdown right
                            // away.
                            getCodeText.setEnabled(true);
                            countdownHandler.removeCallbacksAndMessages(null);
                            showCodeError(activity.getResources().getString(WalletResources.StringRes2.lazada_home_binding_phone_popup_phone_error));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getCodeText.setEnabled(true);
                        countdownHandler.removeCallbacksAndMessages(null);
                        // An MtopResponseErrorException shows its message inline under the code
                        // field. Any other throwable shows the network-error toast.
                        if (throwable instanceof MtopResponseErrorException) {
                            showCodeError(throwable.getMessage());
                        } else {
                            TipHelper.showToast(activity, WalletResources.StringRes2.lazada_mtop_networkerror);
                        }
                    }
                });
    }

    public final void submitVerification() {
        // Without seller info nothing is submitted.
        if (sellerBaseInfo == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("nationCode", sellerBaseInfo.getNationCode());
        // accountType is turned into a string by concatenation with "".
        params.put("accountType", "" + sellerBaseInfo.getAccountType());
        params.put("phone", sellerBaseInfo.getPhone());
        params.put("fullName", sellerBaseInfo.getFullName());
        params.put("email", sellerBaseInfo.getEmail());
        // The code is sent exactly as typed, with no trimming. The outcome is handled by this
        // activity's IView callbacks, showSuccessPage and showErrorPage.
        params.put("captchaCode", captchaInput.getText().toString());
        presenter.f(params);
    }
}
