/*
 * Drives a send-code-then-verify widget: a send button, a code input field and an error line, with
 * every outcome reported through a caller-supplied SmsCodeCallback. Sending first reads an
 * "account&bizCode" string from the callback and splits it into mAccount and mBizCode, then hands
 * them with the token and delivery type to h.e. A success whose data does not flag "false" starts
 * a 60-second resend countdown. verify hands the typed code with the same account, biz code and
 * token to h.g, and its argument picks which success callback fires. setSmsCodeSendListener must
 * be called before the send button is tapped or verify runs, since those paths call the callback
 * directly.
 */
package com.sc.lazada.me.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.microsoft.clarity.a30.h;
import com.microsoft.clarity.cj.EnvironmentHelper;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.sc.lazada.R;
import com.microsoft.clarity.gf.ToastHelper;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONObject;

public class LazProfileVerifyCodeView extends LinearLayout {

    /**
     * 60 000 ms; countdown falls back to this when it is given 0 seconds.
     */
    private static final int COUNT_DOWN_DURATION = 1000 * 60;
    /**
     * One tick per second, so the label counts down in whole seconds.
     */
    private static final int COUNT_DOWN_INTERVAL = 1000;

    private TextView mTitleView;
    private TextView mErrorView;
    private TextView mSendView;
    private LinearLayout mInputLayout;
    private EditText mVerifyCodeView;

    /**
     * Null whenever no countdown is running; countDownFinish and reset cancel and clear it, and
     * countdown only creates a timer while it is null.
     */
    private ResendCountDownTimer mCountDown;
    private SmsCodeCallback mCallback;

    private String mFieldName;
    private String mPageName;
    private String mBizCode;
    private String mAccount;
    /**
     * Set by setInputToken, setNeedApplyToken and sendSMS, and sent with both the send and the
     * verify calls.
     */
    private String verifyToken;
    /**
     * While true, the send button calls sendSMS directly; setInputToken sets it to false, so the
     * button first checks the callback's account string itself.
     */
    private boolean needApplyToken = true;
    /**
     * Only "modify_email" and "modify_phone" matter: they pick which monitor failure is recorded
     * when verification fails.
     */
    private String changeType;

    /**
     * Passed through unchanged to h.e and read nowhere else.
     */
    private String deliveryType;

    public LazProfileVerifyCodeView(Context context) {
        this(context, null);
    }

    public LazProfileVerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LazProfileVerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.laz_profile_widget_verify_code, this);
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);

        mTitleView = (TextView)findViewById(R.id.profile_widget_verify_code_title);
        mSendView = (TextView)findViewById(R.id.profile_widget_verify_code_send);
        mInputLayout = (LinearLayout)findViewById(R.id.profile_widget_verify_code_input_layout);
        mVerifyCodeView = (EditText)findViewById(R.id.profile_widget_verify_code_et);
        mErrorView = (TextView)findViewById(R.id.profile_widget_verify_code_error);

        mSendView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In this branch the account string is parsed inside sendSMS instead of here.
                if (needApplyToken) {
                    sendSMS(verifyToken);
                } else {
                    // Expected format: "account&bizCode"
                    String bizCodeInfo = mCallback.beforeSendRequireAccount();
                    if(!TextUtils.isEmpty(bizCodeInfo)){
                        // "acct&CODE" gives two parts and sends; "a&b&c" gives three parts, and
                        // "acct&" gives one because split drops trailing empty strings. Both of
                        // those are only tracked, and nothing is sent.
                        String[] info = bizCodeInfo.split("&");
                        if(null!=info && info.length==2){
                            mAccount = info[0];
                            mBizCode = info[1];
                            sendSMS(verifyToken);
                        }else{
                            Map<String, String> paramsMap = new HashMap<>();
                            paramsMap.put("bizCodeParent",bizCodeInfo);
                            paramsMap.put("bizCodeMissLocate","clickSendViewTextNotNull");
                            UTTrackUtil.commitClickEvent("Page_sellerAccount","bizCodeMissed", paramsMap);
                        }
                    }else{
                        // Unlike sendSMS, an empty string here shows no toast and is only recorded
                        // as a tracking event.
                        Map<String, String> paramsMap = new HashMap<>();
                        paramsMap.put("bizCodeParent",bizCodeInfo);
                        paramsMap.put("bizCodeMissLocate","clickSendViewTextIsNull");
                        UTTrackUtil.commitClickEvent("Page_sellerAccount","bizCodeMissed", paramsMap);
                    }
                }
            }
        });
    }

    /**
     * Holds the view only through a WeakReference, so a running timer does not keep a discarded
     * view alive; after the view is collected, ticks and finish do nothing to the UI.
     */
    public static class ResendCountDownTimer extends CountDownTimer {

        @NonNull
        public final WeakReference<LazProfileVerifyCodeView> viewRef;
        public final String resendLabel;
        /**
         * Set by every tick and cleared on finish; sendSMS reads it through isTicking to refuse a
         * new send while the countdown runs.
         */
        public boolean ticking;

        public ResendCountDownTimer(@NonNull LazProfileVerifyCodeView view, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.viewRef = new WeakReference<>(view);
            // The label is read once here and reused for every tick.
            resendLabel = view.getResources().getString(R.string.laz_profile_resend);
        }

        @Override
        public void onFinish() {
            ticking = false;
            LazProfileVerifyCodeView view = viewRef.get();
            if (view != null) {
                // countDownFinish also cancels the timer and clears the view's reference to it, so
                // the next countdown builds a fresh one.
                view.countDownFinish();
            }
        }

        @Override
        public void onTick(long l) {
            ticking = true;
            LazProfileVerifyCodeView view = viewRef.get();
            if (view != null) {
                // With 59 500 ms left, the division gives 59 and the label reads resendLabel + "
                // (59)". Under 1000 ms it gives 0, so the timer is cancelled and finished at once
                // and "(0)" is never shown.
                long second = l / 1000;
                if (second > 0) {
                    String text = resendLabel + " (" + second + ")";
                    view.countDownOnTick(text);
                } else {
                    cancel();
                    onFinish();
                }
            }
        }

        /**
         * The caller must pass a non-null timer; sendSMS checks for null before calling this.
         */
        public static boolean isTicking(ResendCountDownTimer timer) {
            return timer.ticking;
        }
    }

    /**
     * Restores the resend label and theme color and re-enables the button; dropping mCountDown
     * lets countdown start a new timer next time.
     */
    private void countDownFinish() {
        mSendView.setText(getResources().getString(R.string.laz_profile_resend));
        mSendView.setTextColor(getResources().getColor(R.color.oblaren_seller_theme_color));
        mSendView.setEnabled(true);
        if (mCountDown != null) {
            mCountDown.cancel();
            mCountDown = null;
        }
    }

    private void countDownOnTick(String text) {
        mSendView.setText(text);
        mSendView.setTextColor(getResources().getColor(R.color.lazada_profile_resend));
    }

    /**
     * Switches from the title to the input row and focuses the field before the timer starts, so
     * the user can type while the button is disabled.
     */
    private void countdown(int second) {
        mTitleView.setVisibility(GONE);

        mErrorView.setVisibility(GONE);
        mInputLayout.setVisibility(VISIBLE);
        mVerifyCodeView.requestFocus();

        com.microsoft.clarity.wc.a.c(getContext(), mVerifyCodeView);
        mSendView.setEnabled(false);
        // 0 maps to the 60 000 ms default; for example, 30 gives 30 000 ms and 60 gives 60 000 ms.
        int time = (second == 0) ? COUNT_DOWN_DURATION : second * 1000;
        // If a timer already exists it is left running rather than restarted, though the button is
        // still disabled above.
        if (mCountDown == null) {
            mCountDown = new ResendCountDownTimer(this, time, COUNT_DOWN_INTERVAL);
            mCountDown.start();
        }
    }

    /**
     * mPageName names the tracking event sent with each code request.
     */
    public void init(String pageName, String fieldName) {
        mPageName = pageName;
        mFieldName = fieldName;
    }

    /**
     * Returns to the initial state: title shown, input hidden and cleared, button enabled with the
     * send label, and any timer cancelled and dropped.
     */
    public void reset() {
        mTitleView.setVisibility(VISIBLE);

        mErrorView.setVisibility(GONE);
        mInputLayout.setVisibility(GONE);
        mVerifyCodeView.setText("");
        mSendView.setEnabled(true);
        mSendView.setText(getResources().getString(R.string.ssu_profile_send));
        mSendView.setTextColor(getResources().getColor(R.color.lazada_profile_blue));
        if (mCountDown != null) {
            mCountDown.cancel();
            mCountDown = null;
        }
    }

    public void sendSMS(String toke){
        // A second request during the countdown is refused with a toast and sends nothing.
        if (mCountDown != null && ResendCountDownTimer.isTicking(mCountDown)) {
            ToastHelper.showToast(getContext(), getContext().getString(R.string.count_down_error_tip));
            return;
        }

        String bizCodeInfo = mCallback.beforeSendRequireAccount();
        // An empty account string stops the send with a toast. A malformed one is only tracked,
        // and the send then goes ahead with whatever mAccount and mBizCode already hold.
        if(!TextUtils.isEmpty(bizCodeInfo)){
            String[] info = bizCodeInfo.split("&");
            if(null!=info && info.length==2){
                mAccount = info[0];
                mBizCode = info[1];
            }else{
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("bizCodeParent",bizCodeInfo);
                paramsMap.put("bizCodeMissLocate","sendSms");
                UTTrackUtil.commitClickEvent("Page_sellerAccount","bizCodeMissed", paramsMap);
            }
        }else{
            ToastHelper.showToast(getContext(), getContext().getString(R.string.error_view_hint));
            return;
        }
        // When called from the send button, the argument is this same field, so the value is
        // unchanged.
        verifyToken = toke;
        mCallback.onSending();
        Map<String, String> properties = new HashMap<>();
        properties.put("bizCode",mBizCode);
        properties.put("token",verifyToken);
        // The event name is the page name plus "_send", for example "profile" becomes
        // "profile_send".
        UTTrackUtil.commitClickEvent(mPageName,mPageName+"_send",properties);
        h.e(mAccount, mBizCode, verifyToken, deliveryType, new IRemoteBaseListener() {
            @Override
            public void onError(int i, MtopResponse mtopResponse, Object o) {
                // Both error paths forward the response's code and message to onSendSmsFailed.
                mCallback.onSendSmsFailed(mtopResponse.getRetCode(), mtopResponse.getRetMsg());
            }
            @Override
            public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                // A success without a data object returns with no callback and no countdown. A
                // success flag of "false" reports a failure; any other success with data starts the
                // 60 s countdown.
                if (mtopResponse == null || mtopResponse.getDataJsonObject() == null) {
                    return;
                }
                JSONObject resultJsonObj = mtopResponse.getDataJsonObject();
                String success = resultJsonObj.optString("success");
                if ("false".equalsIgnoreCase(success)) {
                    mCallback.onSendSmsFailed(mtopResponse.getRetCode(), EnvironmentHelper.getContext().getString(R.string.ssu_tip_oops_something_wrong));
                    return;
                }
                // The countdown starts before onSendSmsSuccess, so the input row is already
                // visible when the callback runs.
                countdown(60);
                mCallback.onSendSmsSuccess();
            }
            @Override
            public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                mCallback.onSendSmsFailed(mtopResponse.getRetCode(), mtopResponse.getRetMsg());
            }
        });
    }

    /**
     * Stores the token and switches the send button to the path that checks the account string
     * first.
     */
    public void setInputToken(String token){
        needApplyToken = false;
        this.verifyToken = token;
    }

    /**
     * An empty or blank code shows the mandatory-field error and makes no call. second selects the
     * success handling: 1 expects a "token" in the data, 2 reports completion, and any other value
     * gets no success callback.
     */
    public void verify(final int second) {
        if (TextUtils.isEmpty(mVerifyCodeView.getText().toString().trim())) {
            mErrorView.setVisibility(VISIBLE);
            mErrorView.setText(R.string.ssu_tip_mandatory_field);
            return;
        } else {
            mErrorView.setVisibility(GONE);
        }
        mCallback.onVerifying();
        // The raw account string is passed along with mAccount and mBizCode, which keep the values
        // from the last successful parse.
        String bizCodeInfo = mCallback != null ? mCallback.beforeSendRequireAccount() : "";
        h.g(bizCodeInfo, mAccount, mVerifyCodeView.getText().toString().trim(), mBizCode, verifyToken, new IRemoteBaseListener() {
            @Override
            public void onError(int i, MtopResponse mtopResponse, Object o) {
                // A missing response is reported as code "-1" with the generic error text.
                if (null == mtopResponse) {
                    mCallback.onVerifyFailed("-1", EnvironmentHelper.getContext().getString(R.string.ssu_tip_oops_something_wrong));
                } else {
                    String msg = mtopResponse.getRetMsg();
                    // For that one code, the R.string.ssu_email_alreay_associated text replaces
                    // the response message; the response code is still passed through.
                    if ("LZD_MEMBER_USER_1034".equals(mtopResponse.getRetCode())) {
                        msg = getContext().getString(R.string.ssu_email_alreay_associated);
                    }
                    mCallback.onVerifyFailed(mtopResponse.getRetCode(), msg);
                    // The listener's int argument becomes the failure code, and a change type
                    // other than these two records nothing.
                    if (TextUtils.equals(changeType, "modify_email")) {
                        AppMonitor.Alarm.commitFail("Page_addProfile", "emailEdit", i + "", "error");
                    } else if (TextUtils.equals(changeType, "modify_phone")) {
                        AppMonitor.Alarm.commitFail("Page_addProfile", "phoneNumberEdit", i + "", "error");
                    }
                }
            }

            @Override
            public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                if (mtopResponse == null || mtopResponse.getDataJsonObject() == null) {
                    mCallback.onVerifyFailed("-1", EnvironmentHelper.getContext().getString(R.string.ssu_tip_oops_something_wrong));
                    return;
                }

                if (second == 1) {
                    JSONObject data = mtopResponse.getDataJsonObject();
                    String t = data.optString("token");
                    if (TextUtils.isEmpty(t)) {
                        // A success without a token is reported as code "-2", so the caller can
                        // tell it apart from the "-1" cases.
                        mCallback.onVerifyFailed("-2", EnvironmentHelper.getContext().getString(R.string.ssu_tip_oops_something_wrong));
                        return;
                    }
                    mCallback.onVerifySuccess(t);
                } else if(second == 2){
                    mCallback.onUpdateDone();
                }
            }

            @Override
            public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                // Same handling as onError, except that no response code is replaced by a local
                // message.
                if (null == mtopResponse) {
                    mCallback.onVerifyFailed("-1", EnvironmentHelper.getContext().getString(R.string.ssu_tip_oops_something_wrong));
                } else {
                    mCallback.onVerifyFailed(mtopResponse.getRetCode(), mtopResponse.getRetMsg());
                    if (TextUtils.equals(changeType, "modify_email")) {
                        AppMonitor.Alarm.commitFail("Page_addProfile", "emailEdit", i + "", "error");
                    } else if (TextUtils.equals(changeType, "modify_phone")) {
                        AppMonitor.Alarm.commitFail("Page_addProfile", "phoneNumberEdit", i + "", "error");
                    }
                }
            }
        });
    }

    public void setSmsCodeSendListener(SmsCodeCallback callback) {
        mCallback = callback;
    }

    public void setChangeType(String type) {
        changeType = type;
    }

    public void setDeliveryType(String type) {
        deliveryType = type;
    }

    /**
     * Only stores the token; unlike setInputToken, it leaves needApplyToken unchanged.
     */
    public void setNeedApplyToken(String token) {
        verifyToken = token;
    }

    public interface SmsCodeCallback {
        String beforeSendRequireAccount();

        void onChecking();

        void onSending();

        void onSendSmsSuccess();

        void onSendSmsFailed(String code, String msg);

        void onVerifying();

        void onVerifySuccess(String token);

        void onVerifyFailed(String code, String msg);

        void onUpdateDone();
    }
}
