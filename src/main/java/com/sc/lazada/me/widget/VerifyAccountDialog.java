/*
 * Bottom dialog that lets the user pick SMS or email, request a code, and enter it. The chosen
 * channel is held in otpTypeName and otpType. Both the send step and the verify step read them.
 * onCreate loads the layout, sizes the window, wires the views and selects SMS, or email when no
 * SMS entry exists. A verify success that carries a non-empty token dismisses the dialog and hands
 * the token to the callback.
 */
package com.sc.lazada.me.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.microsoft.clarity.a30.h;
import com.sc.lazada.R;
import com.microsoft.clarity.gf.ToastHelper;
import com.sc.lazada.me.model.OtpType;

import java.util.List;

import org.json.JSONObject;

public class VerifyAccountDialog extends Dialog {

    /**
     * These strings are compared with each OtpType.type and copied into otpTypeName when a channel
     * is chosen.
     */
    public final String SMS_TYPE = "sms";
    public final String EMAIL_TYPE = "email";
    public Context context;
    public List<OtpType> otpTypes;
    public OnVerifyAccountDialogCallback callback;

    public TextView tvTitle;
    public ImageView ivClose;
    public TextView tvAccount;
    public TextView accountText;
    public LazProfileCountDownView countDownView;
    public TextView tvCode;
    public EditText etCode;
    public Button btnVerify;
    public LinearLayout llytVerifyMobile;
    public LinearLayout llytVerifyEmail;

    public String otpTypeName;
    public OtpType otpType;

    /**
     * otpTypes must not be null, because findOtpType iterates it as soon as initViews runs.
     */
    public VerifyAccountDialog(@NonNull Context context, List<OtpType> otpTypes, OnVerifyAccountDialogCallback callback) {
        super(context, R.style.ProfileDialogStyle);
        this.context = context;
        this.otpTypes = otpTypes;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_verify_account);
        setCanceledOnTouchOutside(true);
        // Both calls come after setContentView: setupWindow sizes the window the layout sits in,
        // and initViews' findViewById lookups need the inflated layout.
        setupWindow();
        initViews();
    }

    public final void setupWindow() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Clears the decor view's default padding so the content can span the full screen width
        // set below.
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // Multiplies before dividing, so a 2400px-tall screen gives 2400 * 2 / 3 = 1600px, and
        // 1000px gives 666px because of integer division.
        lp.height = dm.heightPixels * 2 / 3;
        lp.width = dm.widthPixels;
        lp.windowAnimations = R.style.ProfileDialogAnim;
        window.setAttributes(lp);
        // Replaces the window's default background with transparent so only the content layout
        // draws.
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    public final void initViews() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(context.getString(R.string.laz_profile_verify_title));

        ivClose = (ImageView) findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> onCloseClick(v));

        tvAccount = (TextView) findViewById(R.id.tv_account);
        accountText = (TextView) findViewById(R.id.et_account);

        countDownView = (LazProfileCountDownView) findViewById(R.id.tv_send);
        // The countdown view starts in INIT and moves to COUNTING only after a successful send
        // response.
        countDownView.setState(LazProfileCountDownView.State.INIT);
        countDownView.setOnClickListener(v -> onSendClick(v));

        tvCode = (TextView) findViewById(R.id.tv_code);

        etCode = (EditText) findViewById(R.id.et_code);
        etCode.setOnFocusChangeListener((v, hasFocus) -> onCodeFocusChange(v, hasFocus));
        // The watcher reads btnVerify only when text changes, which happens after it is assigned
        // below.
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text enables the button, including spaces only. verifyCode trims
                // the input, so such a click does nothing.
                if (etCode.getText().length() > 0) {
                    btnVerify.setEnabled(true);
                    btnVerify.setBackgroundResource(R.drawable.globalui_btn_bg_blue);
                } else {
                    btnVerify.setEnabled(false);
                    btnVerify.setBackgroundResource(R.drawable.globalui_btn_bg_disable);
                }
            }
        });

        btnVerify = (Button) findViewById(R.id.btn_verify);
        btnVerify.setEnabled(false);
        btnVerify.setBackgroundResource(R.drawable.globalui_btn_bg_disable);
        btnVerify.setOnClickListener(v -> onVerifyClick(v));

        llytVerifyMobile = (LinearLayout) findViewById(R.id.llyt_verify_mobile);
        llytVerifyMobile.setOnClickListener(v -> onMobileClick(v));

        llytVerifyEmail = (LinearLayout) findViewById(R.id.llyt_verify_email);
        llytVerifyEmail.setOnClickListener(v -> onEmailClick(v));

        // SMS is the default channel, and selectSmsOtp falls back to email by itself.
        selectSmsOtp();
    }

    /**
     * The row for the channel in use is hidden, and the row for the other channel is shown only
     * when an entry of that type exists.
     */
    public final void selectSmsOtp() {
        OtpType otpType = findOtpType(SMS_TYPE);
        if (otpType != null) {
            otpTypeName = SMS_TYPE;
            this.otpType = otpType;
            // With nationCode "60" and phone "123456" this shows "+60 123456".
            String accountInfo = "+" + otpType.nationCode + " " + otpType.phone;
            accountText.setText(accountInfo);
            llytVerifyMobile.setVisibility(View.GONE);
            OtpType otpEmailType = findOtpType(EMAIL_TYPE);
            llytVerifyEmail.setVisibility(otpEmailType != null ? View.VISIBLE : View.GONE);
        } else {
            // If neither type exists, otpTypeName and otpType stay null, and sendOtp and
            // verifyCode do nothing.
            selectEmailOtp();
        }
    }

    /**
     * Unlike selectSmsOtp there is no fallback, so with no email entry the current selection and
     * rows stay as they are.
     */
    public final void selectEmailOtp() {
        OtpType otpType = findOtpType(EMAIL_TYPE);
        if (otpType != null) {
            otpTypeName = EMAIL_TYPE;
            this.otpType = otpType;
            accountText.setText(otpType.email);
            llytVerifyEmail.setVisibility(View.GONE);
            OtpType existSMSType = findOtpType(SMS_TYPE);
            llytVerifyMobile.setVisibility(existSMSType != null ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns the first entry whose type matches, so of two entries with the same type the later
     * one is never used, and it returns null when none match.
     */
    public final OtpType findOtpType(String type) {
        for (OtpType otpType : otpTypes) {
            if (type.equals(otpType.type)) {
                return otpType;
            }
        }
        return null;
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onSendClick(View v) {
        sendOtp();
    }

    public final void sendOtp() {
        // Runs only once a channel has been chosen.
        if (!TextUtils.isEmpty(otpTypeName) && otpType != null) {
            h.d(otpTypeName, otpType, new AbsMtopListener() {
                @Override
                public void onResponseError(String apiName, String code, JSONObject response) {
                    // An error puts the countdown back to INIT so the user can send again, and the
                    // toast shows the error code string.
                    countDownView.setState(LazProfileCountDownView.State.INIT);
                    ToastHelper.showToast(context, code);
                }

                @Override
                public void onResponseSuccess(String apiName, String code, JSONObject response) {
                    countDownView.setState(LazProfileCountDownView.State.COUNTING);
                }
            });
        }
    }

    private void onCodeFocusChange(View v, boolean hasFocus) {
        // The hint label moves only while the field is empty, so once text is typed the label
        // stays in its raised position.
        int len = etCode.getText().length();
        if (hasFocus) {
            if (len <= 0) {
                animateHintUp(tvCode);
            }
        } else {
            if (len <= 0) {
                animateHintDown(tvCode);
            }
        }
    }

    private void onVerifyClick(View v) {
        verifyCode();
    }

    public final void verifyCode() {
        String code = etCode.getText().toString().trim();
        // The code is trimmed before the empty check and before it is passed on.
        if (!TextUtils.isEmpty(otpTypeName) && otpType != null && !TextUtils.isEmpty(code)) {
            h.f(otpTypeName, otpType, code, new AbsMtopListener() {
                @Override
                public void onResponseSuccess(String apiName, String code, JSONObject data) {
                    // Only a non-empty model.token closes the dialog. A missing token leaves it
                    // open with nothing shown.
                    JSONObject model = data.optJSONObject("model");
                    if (model != null) {
                        String token = model.optString("token");
                        if (!TextUtils.isEmpty(token)) {
                            finishWithToken(token);
                        }
                    }
                }

                @Override
                public void onResponseError(String apiName, String code, JSONObject data) {
                    // On error the dialog stays open with the typed code kept, so the user can
                    // retry.
                    ToastHelper.showToast(context, code);
                }
            });
        }
    }

    private void onMobileClick(View v) {
        selectSmsOtp();
    }

    private void onEmailClick(View v) {
        selectEmailOtp();
    }

    /**
     * Pivots at the top-left so scaling keeps the label anchored at its left edge.
     */
    public final void animateHintDown(TextView tv) {
        tv.setPivotX(0.0f);
        tv.setPivotY(0.0f);

        AnimatorSet animatorSet = new AnimatorSet();
        // Animating View.Y to getTop() brings translationY back to 0, which returns the label to
        // its layout position as scale goes from 0.8 to 1 over 300ms.
        ObjectAnimator yDown = ObjectAnimator.ofFloat(tv, View.Y, tv.getTop());
        ObjectAnimator alphaDown = ObjectAnimator.ofFloat(tv, View.SCALE_X, 0.8f, 1f);
        ObjectAnimator betaDown = ObjectAnimator.ofFloat(tv, View.SCALE_Y, 0.8f, 1f);
        animatorSet.play(yDown).with(alphaDown).with(betaDown);
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();
    }

    public final void animateHintUp(TextView tv) {
        tv.setPivotX(0.0f);
        tv.setPivotY(0.0f);

        AnimatorSet animatorSet = new AnimatorSet();
        // Moves the label to an absolute Y of 10px and shrinks it to 0.8 scale, reversed by
        // animateHintDown.
        ObjectAnimator yUp = ObjectAnimator.ofFloat(tv, View.Y, 10f);
        ObjectAnimator alphaUp = ObjectAnimator.ofFloat(tv, View.SCALE_X, 1f, 0.8f);
        ObjectAnimator betaUp = ObjectAnimator.ofFloat(tv, View.SCALE_Y, 1f, 0.8f);
        animatorSet.play(yUp).with(alphaUp).with(betaUp);
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();
    }

    /**
     * Dismisses first, then notifies, and the callback is optional.
     */
    public final void finishWithToken(String token) {
        dismiss();
        if (callback != null) {
            callback.onCallback(token);
        }
    }

    /**
     * Receives the token read from model.token of the verify response.
     */
    public interface OnVerifyAccountDialogCallback {
        void onCallback(String accessToken);
    }
}
