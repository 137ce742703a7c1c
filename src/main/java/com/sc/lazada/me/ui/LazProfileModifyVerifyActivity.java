/*
 * Runs the identity check shown before a profile change, starting from the OTP type list, UIBean
 * and title passed in the launching intent. It picks the account to verify and asks
 * ProfileModifyModel for a token. The model answers through applyToken, which uses the token to
 * fetch the verification ways, and then through obtainVerifyWays; either callback closes the
 * screen on failure. refreshViews redraws the account row, the phone/email switch link and the
 * other-ways button from account, emailMode and verifyWays. A successful verify returns the update
 * body as "token" plus the UIBean with RESULT_OK.
 */
package com.sc.lazada.me.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.foundation.login.LoginResources;
import com.global.seller.center.foundation.login.model.dto.VerifyItemInfo;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.microsoft.clarity.a30.i;
import com.microsoft.clarity.a30.j;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.sc.lazada.R;
import com.microsoft.clarity.gf.DimensionUtil;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.xc.b;
import com.sc.lazada.me.model.OtpType;
import com.sc.lazada.me.model.ProfileModifyModel;
import com.sc.lazada.me.model.UIBean;
import com.sc.lazada.me.widget.LazProfileStepView;
import com.sc.lazada.me.widget.LazProfileVerifyCodeView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LazProfileModifyVerifyActivity extends LazProfileBaseActivity implements View.OnClickListener, ProfileModifyModel.ProfileDataCallback {
    /**
     * Intent extra keys shared by the two start methods and initData; EXTRA_PARAMS also keys the
     * UIBean in the result intent built by finishWithToken.
     */
    public static final String EXTRA_OTP_TYPE_LIST = "otpTypeList";
    public static final String EXTRA_PARAMS = "params";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_MODIFY_TYPE = "modify_type";

    public LinearLayout otherWayLayout;
    public TextView otherWayText;
    public ImageView otherWayLogoView;
    public TextView otherWaysButton;
    public LazProfileItemView accountItemView;
    public LazProfileStepView stepView;
    public LazProfileVerifyCodeView verifyCodeView;
    public TextView verifyButton;

    /**
     * The account currently being verified, set from resolveAccount and swapped by
     * toggleVerifyMode between phoneAccount and emailAccount.
     */
    public String account;
    public String phoneAccount;
    public String emailAccount;
    public boolean emailMode;
    public ProfileModifyModel modifyModel;
    /**
     * Null until the first successful obtainVerifyWays; afterwards the same list instance is
     * cleared and refilled.
     */
    public List<VerifyItemInfo> verifyWays;
    /**
     * Set only when applyToken succeeds, and used when a delivery option from the sheet resends
     * the code.
     */
    public String token;
    /**
     * Starts as "SMS" in initData and is replaced by each sheet pick, so later refreshViews calls
     * keep the user's choice.
     */
    public String deliveryType;

    public String modifyType;
    public UIBean uiBean;

    /**
     * Handles a tap on one option in the other-ways sheet; the tapped view's tag carries the
     * delivery type, which is applied to the code view before a code is sent with the current
     * token. The dialog is held weakly so the listener does not keep it reachable, and it is
     * dismissed only if still referenced.
     */
    public class DeliveryTypeClickListener implements View.OnClickListener {

        public WeakReference<BottomSheetDialog> dialogRef;


        public DeliveryTypeClickListener(BottomSheetDialog dialog) {
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void onClick(View v) {
            verifyCodeView.setDeliveryType((String) v.getTag());
            verifyCodeView.sendSMS(token);
            deliveryType = (String) v.getTag();
            if(dialogRef.get() != null) {
                dialogRef.get().dismiss();
            }
        }
    }

    /**
     * A null or empty OTP list returns before launching, so the caller never gets a result for
     * that request code. The list travels as a fastjson string and is parsed back in initData; the
     * context is cast, so it must be an Activity.
     */
    public static void startForResult(Context context, int requestCode, String title, String modifyType, List<OtpType> otpTypeList, UIBean params) {
        Intent intent = new Intent(context, LazProfileModifyVerifyActivity.class);
        if(otpTypeList == null || otpTypeList.size() == 0) {
            return;
        }
        String jsonString = JSON.toJSON(otpTypeList).toString();
        intent.putExtra(EXTRA_OTP_TYPE_LIST, jsonString);
        intent.putExtra(EXTRA_PARAMS, params);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_MODIFY_TYPE, modifyType);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * Same launch as startForResult but without EXTRA_MODIFY_TYPE, so initData reads a null
     * modifyType and passes it to applyToken and setChangeType.
     */
    public static void startWithoutModifyType(Context context, int requestCode, String title, List<OtpType> otpTypeList, UIBean params) {
        Intent intent = new Intent(context, LazProfileModifyVerifyActivity.class);
        if(otpTypeList == null || otpTypeList.size() == 0) {
            return;
        }
        String jsonString = JSON.toJSON(otpTypeList).toString();
        intent.putExtra(EXTRA_OTP_TYPE_LIST, jsonString);
        intent.putExtra(EXTRA_PARAMS, params);
        intent.putExtra(EXTRA_TITLE, title);
        ((Activity) context).startActivityForResult(intent, requestCode);;
    }

    /**
     * Collects the phone and email accounts; the email account is preferred when present.
     * @param otpTypeList
     */
    public final String resolveAccount(List<OtpType> otpTypeList) {
        if(otpTypeList == null || otpTypeList.size() == 0) {
            finish();
            return null;
        }
        // An sms entry needs both nation code and phone, e.g. nationCode "65" and phone "91234567"
        // give "+65 91234567"; a later entry of the same type overwrites an earlier one. An empty
        // list has already closed the screen and returns null.
        for(OtpType otpType: otpTypeList) {
            if("sms".equals(otpType.type) && !TextUtils.isEmpty(otpType.nationCode) && !TextUtils.isEmpty(otpType.phone)) {
                phoneAccount = "+" + otpType.nationCode + " " + otpType.phone;
            } else if("email".equals(otpType.type) && !TextUtils.isEmpty(otpType.email)) {
                emailAccount = otpType.email;
            }
        }
        if(TextUtils.isEmpty(emailAccount)) {
            return phoneAccount;
        }
        return emailAccount;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.laz_activity_profile_modify_verify;
    }

    @Override
    public void initData() {
        // The model reports back to this activity through the ProfileDataCallback methods, so it
        // must exist before applyToken is requested below.
        modifyModel = new ProfileModifyModel(this);
        String otpTypeListJsonString = getIntent().getStringExtra(EXTRA_OTP_TYPE_LIST);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        List<OtpType> otpTypeList = JSON.parseArray(otpTypeListJsonString, OtpType.class);
        uiBean = (UIBean) getIntent().getSerializableExtra(EXTRA_PARAMS);
        modifyType = getIntent().getStringExtra(EXTRA_MODIFY_TYPE);

        // Account and emailMode must be resolved before refreshViews reads them.
        initAccount(otpTypeList);
        getTitleBar().setTitle(title);
        modifyModel.applyToken(modifyType);
        // The loading indicator stays up until applyToken fails or obtainVerifyWays reports, since
        // both hide it.
        showLazLoading();
        deliveryType = "SMS";
        // This first refresh runs while verifyWays is still null, so the other-ways button stays
        // hidden until the ways arrive.
        refreshViews(deliveryType);

        otherWayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleVerifyMode();
            }
        });

        verifyCodeView.init(getUTPageName(), null);
        verifyCodeView.setChangeType(modifyType);
        // On verify success the update body is handed back to the caller; before each send, the
        // listener supplies buildAuthParam's account string, and once the update finishes it
        // navigates to the /profile/verify_success route.
        verifyCodeView.setSmsCodeSendListener(new i(this) {
            @Override
            public void onVerifySuccess(String updateBody) {
                super.onVerifySuccess(updateBody);
                finishWithToken(updateBody);
            }

            @Override
            public String beforeSendRequireAccount() {
                return buildAuthParam();
            }

            @Override
            public void onUpdateDone() {
                Dragon.navigation(getApplicationContext(), NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost()).path("/profile/verify_success"))
                        .start();
            }
        });
    }

    @Override
    public void initView() {
        accountItemView = findViewById(R.id.profile_modify_verify_account);
        verifyCodeView = findViewById(R.id.profile_modify_verify_code);
        verifyButton = findViewById(R.id.profile_modify_verify_btn);
        otherWayLayout = findViewById(R.id.profile_modify_verify_other_way_layout);
        otherWayText = findViewById(R.id.profile_modify_verify_other_way_text);
        otherWayLogoView = findViewById(R.id.profile_modify_verify_other_way_logo);
        otherWaysButton = findViewById(R.id.profile_modify_verify_account_other_ways);
        stepView = findViewById(R.id.profile_modify_verify_step);
        stepView.init(1);
        // Both buttons share onClick, which tells them apart by view identity.
        verifyButton.setOnClickListener(this);
        otherWaysButton.setOnClickListener(this);
    }

    /**
     * Joins the account with the mode tag, e.g. "+65 91234567&user_auth_sms" in phone mode.
     */
    public final String buildAuthParam() {
        return  account + "&" + (emailMode ? "user_auth_email" : "user_auth_sms");
    }

    /**
     * Only when both are present is the switch link shown, because toggling would otherwise swap
     * in an empty account.
     */
    public final boolean hasBothAccounts() {
        return !TextUtils.isEmpty(phoneAccount) && !TextUtils.isEmpty(emailAccount);
    }

    /**
     * Called at start, after the ways arrive and after each toggle; it re-inits the code view each
     * time. In email mode the delivery type is cleared, while phone mode falls back to "SMS" when
     * none is set.
     */
    public final void refreshViews(String deliveryType) {
        accountItemView.init(false, true, true, emailMode ? R.string.ssu_profile_login_email_address : R.string.ssu_profile_phone_num, account);
        verifyCodeView.init(getUTPageName(), null);

        otherWayLayout.setVisibility(hasBothAccounts() ? View.VISIBLE : View.GONE);
        otherWayText.setText(emailMode ? R.string.ssu_profile_verify_by_phone : R.string.ssu_profile_verify_by_email);
        otherWayLogoView.setImageDrawable(ContextCompat.getDrawable(this, emailMode ? R.drawable.profile_verify_phone : R.drawable.profile_verify_email));

        // The other-ways button is only offered in phone mode.
        updateOtherWaysVisibility(!emailMode);

        if(emailMode) {
            verifyCodeView.setDeliveryType("");
        } else {
            verifyCodeView.setDeliveryType(TextUtils.isEmpty(deliveryType) ? "SMS" : deliveryType);
        }
    }

    public final void initAccount(List<OtpType> otpTypeList) {
        String account = resolveAccount(otpTypeList);
        this.account = account;
        // emailMode comes from b's check on the chosen account, not from which OTP entry supplied
        // it.
        this.emailMode = new b(account).isValid();
    }

    public final void finishWithToken(String updateBody) {
        Intent intent = new Intent();
        intent.putExtra("token", updateBody);
        intent.putExtra(EXTRA_PARAMS, uiBean);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Fills the sheet with one button per way, skipping ways whose account passes b's check; a
     * null list leaves only the close button. The first button added gets white bold text on the
     * filled background and the rest black. This is keyed on the container's child count, so
     * skipped entries never take the first style.
     */
    public final void handleDialogView(View rootView, final BottomSheetDialog dialog, List<VerifyItemInfo> verifyWays) {
        rootView.findViewById(R.id.sms_other_ways_close).setOnClickListener(view -> dialog.dismiss());
        LinearLayout wayContainer = (LinearLayout) rootView.findViewById(R.id.sms_other_ways_container);
        wayContainer.removeAllViews();

        if(verifyWays == null) {
            return;
        }

        for (int i = 0; i < verifyWays.size(); i++) {
            VerifyItemInfo verifyItem = verifyWays.get(i);
            if(new b(verifyItem.account).isValid()) {
                continue;
            }
            TextView textView = new TextView(this);
            if (wayContainer.getChildCount() == 0) {
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundResource(LoginResources.DrawableRes.account_register_have_a_shop_btn_bg);
                textView.setTypeface(null, Typeface.BOLD);
            } else {
                textView.setTextColor(Color.BLACK);
                textView.setBackgroundResource(LoginResources.DrawableRes.login_home_login_with_pwd_bt_bg);
            }
            textView.setTextSize(16);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(0, DimensionUtil.dpToPx(this, 8), 0, DimensionUtil.dpToPx(this, 8));
            LinearLayout.LayoutParams layoutParamsBottom = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParamsBottom.bottomMargin = DimensionUtil.dpToPx(this, 9);
            textView.setLayoutParams(layoutParamsBottom);
            textView.setOnClickListener(new DeliveryTypeClickListener(dialog));
            textView.setText(verifyItem.name);
            // The tag is read back by DeliveryTypeClickListener as the chosen delivery type.
            textView.setTag(verifyItem.deliveryType);
            wayContainer.addView(textView);
        }
    }

    public final void updateOtherWaysVisibility(boolean show) {
        if (verifyWays != null && !verifyWays.isEmpty()) {
            // Only ways other than email verification count here
            List<VerifyItemInfo> verifyWaysTemp = new ArrayList<>();
            // Works on a copy so the removals below leave verifyWays intact.
            verifyWaysTemp.addAll(verifyWays);
            for (int i = 0; i < verifyWaysTemp.size(); i++) {
                if (TextUtils.equals(verifyWaysTemp.get(i).type, "emailVerification")) {
                    verifyWaysTemp.remove(i);
                    // Stepping back re-checks the element that shifted into slot i after the
                    // removal.
                    i--;
                }
            }
            // E.g. [sms, whatsapp, emailVerification] leaves two ways and the button follows show;
            // [sms, emailVerification] leaves one and it is hidden.
            if(verifyWaysTemp.size() >= 2) {
                otherWaysButton.setVisibility(show ? View.VISIBLE : View.GONE);
            } else {
                otherWaysButton.setVisibility(View.GONE);
            }
        } else {
            otherWaysButton.setVisibility(View.GONE);
        }
    }

    public final void showOtherWaysDialog() {
        // Showing a dialog on a finishing or destroyed activity is avoided.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_reset_sms_other_way_dialog, null);
        handleDialogView(view, bottomSheetDialog, verifyWays);
        bottomSheetDialog.setContentView(view);
        // Clears the sheet container's background so the inflated layout's own background shows.
        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
        bottomSheetDialog.show();
    }

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public String getUTPageName() {
        // Tracking names follow the current mode, so after a toggle events report under the new
        // mode's page.
        return emailMode ? "Page_modify_email_verify" : "Page_modify_phone_verify";
    }

    @Override
    public String getUTSpm() {
        return emailMode ? j.m : j.k;
    }

    @Override
    public void onClick(View v) {
        if(v == otherWaysButton) {
            showOtherWaysDialog();
        } else if(v == verifyButton) {
            verifyCodeView.verify(1);
        }
    }

    public final void toggleVerifyMode() {
        // Logged before the flip, so the click is attributed to the mode being left.
        UTTrackUtil.commitClickEvent(getUTPageName(), getUTPageName() + "_exchange");
        if(emailMode) {
            account = phoneAccount;
        } else {
            account = emailAccount;
        }
        emailMode = !emailMode;
        refreshViews(deliveryType);
    }

    @Override
    public void applyToken(boolean success, String token, String errMsg) {
        // On success the token goes to the code view and to a "COMMON_VERIFICATION" identification
        // request, whose answer arrives in obtainVerifyWays. On failure the loading indicator is
        // hidden, the error is toasted and the screen closes.
        if(success) {
            this.token = token;
            verifyCodeView.setNeedApplyToken(token);
            modifyModel.obtainIdentificationList("COMMON_VERIFICATION", token);
        } else {
            hideLazLoading();
            ToastHelper.showToast(this, errMsg);
            finish();
        }
    }

    @Override
    public void obtainVerifyWays(boolean success, List<VerifyItemInfo> verifyWays, String errMsg) {
        // On failure the screen closes with no message, unlike applyToken.
        hideLazLoading();
        if(success) {
            if (this.verifyWays == null) {
                this.verifyWays = new ArrayList<>();
            }
            this.verifyWays.clear();
            this.verifyWays.addAll(verifyWays);
            refreshViews(deliveryType);
        } else {
            finish();
        }
    }
}
