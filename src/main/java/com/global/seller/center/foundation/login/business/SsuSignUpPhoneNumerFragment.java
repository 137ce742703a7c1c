/*
 * Shows the phone number from the arguments as read-only and asks the server through
 * SmsOtpOptionsModel which verification channels it offers. It then builds a button for each
 * available channel. initView binds fixed WhatsApp, SMS and Viber buttons tagged with delivery
 * names, and initData starts the request. getOtpOptions then replaces the first bottom child and
 * the other-options list with views built from the response. Each channel button carries its
 * delivery type as a tag, and onClick passes that tag and the phone to the hosting
 * SsuSignupFlowActivity to open the verify step.
 */
package com.global.seller.center.foundation.login.business;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.global.seller.center.foundation.login.R;
import com.global.seller.center.foundation.login.model.SmsOtpOptionsModel;
import com.global.seller.center.foundation.login.model.dto.OtpOptionItem;
import com.global.seller.center.foundation.login.view.LoginMobileView;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.microsoft.clarity.yc.a;
import com.taobao.phenix.intf.Phenix;

import java.util.HashMap;
import java.util.List;

public class SsuSignUpPhoneNumerFragment extends BaseSsuLoginFragment implements View.OnClickListener, SmsOtpOptionsModel.IGetOtpOption {

    public static final int VERIFY_TYPE_DEFAULT = 1;
    public static final int VERIFY_TYPE_SMS = 2;
    public static final int VERIFY_TYPE_WHATSAPP = 3;
    public static final String KEY_INPUT_PHONE = "input_phone";

    /**
     * Holds the primary channel button at index 0; getOtpOptions removes that child and inserts
     * its own button there.
     */
    public ViewGroup bottomLayout;

    /**
     * Receives every available option after the first one; it starts hidden behind otherOptionView
     * when more than one option is available.
     */
    public ViewGroup otherOptionsLayout;

    public View otherOptionView, whatsappView, smsOtherView, viberOtherView;

    public LoginMobileView phoneInput;

    public SmsOtpOptionsModel otpOptionsModel;

    /**
     * Uses a local lookup and passes it to a.a only while attached to an activity; the
     * bottomLayout field itself is assigned later in initView.
     */
    public final void initBottomLayout(View rootView) {
        View bottomLayout = rootView.findViewById(R.id.ssu_signup_phone_bottom_layout);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            a.a(activity, bottomLayout);
        }
    }

    /**
     * The index is the position in the full response, so if entry 0 is unavailable, no built
     * button gets the white-on-filled primary style. The icon is loaded and shown only when
     * item.icon is non-empty; otherwise its inflated visibility is kept.
     */
    public final View createOptionView(int index, OtpOptionItem item) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_ssu_verify_choose_item, null);
        ImageView iconView = itemView.findViewById(R.id.verify_way_icon);
        TextView titleView = itemView.findViewById(R.id.verify_way_text);
        titleView.setTextSize(16);
        titleView.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = DisplayMetricsUtil.dpToPx(40);
        params.rightMargin = DisplayMetricsUtil.dpToPx(40);
        if (index == 0) {
            titleView.setTextColor(Color.WHITE);
            itemView.setBackgroundResource(R.drawable.account_register_have_a_shop_btn_bg);
        } else {
            titleView.setTextColor(Color.BLACK);
            itemView.setBackgroundResource(R.drawable.login_home_login_with_pwd_bt_bg);
        }

        if (!TextUtils.isEmpty(item.icon)) {
            Phenix.instance().load(item.icon)
                .into(iconView);
            iconView.setVisibility(View.VISIBLE);
        }

        params.bottomMargin = DisplayMetricsUtil.dpToPx(12);
        titleView.setText(item.text);
        // onClick forwards this tag as verify_method.
        itemView.setTag(item.deliveryType);
        itemView.setLayoutParams(params);
        itemView.setOnClickListener(this);
        return itemView;
    }

    /**
     * Null input or a list of size 0 or 1 returns false early. Otherwise available entries are
     * counted: [available, unavailable, available] gives 2 and returns true, while [available,
     * unavailable] gives 1 and returns false.
     */
    public final boolean hasMultipleAvailableOptions(List<OtpOptionItem> options) {
        if (options == null || options.size() <= 1) {
            return false;
        }
        int availableCount = 0;
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).available) {
                availableCount++;
            }
        }
        return availableCount > 1;
    }

    /**
     * Reached from the other-option link; it swaps the link for the full list.
     */
    public void showOtherOptions() {
        otherOptionsLayout.setVisibility(View.VISIBLE);
        otherOptionView.setVisibility(View.GONE);
    }

    @Override
    public void getOtpOptions(boolean isSuccess, List<OtpOptionItem> optionItems, String dialogId) {
        // Loading is hidden first, so it also ends on failure and on an empty result.
        hideLazLoading();
        if (isSuccess) {
            // An empty list keeps the initial layout, including the statically bound channel
            // buttons.
            if (optionItems.isEmpty()) {
                return;
            }
            // Drops the bottom layout's first child so that the built first option can take index
            // 0.
            bottomLayout.removeViewAt(0);
            otherOptionsLayout.removeAllViews();
            // With more than one available option, the extra options start hidden behind the link;
            // otherwise the list is shown directly and the link is hidden.
            if (hasMultipleAvailableOptions(optionItems)) {
                otherOptionView.setVisibility(View.VISIBLE);
                otherOptionsLayout.setVisibility(View.GONE);
            } else {
                otherOptionView.setVisibility(View.GONE);
                otherOptionsLayout.setVisibility(View.VISIBLE);
            }
            // The first option goes to the bottom layout, the others to the other-options layout
            for (int i = 0; i < optionItems.size(); i++) {
                OtpOptionItem item = optionItems.get(i);
                // Unavailable entries are skipped but still use up their index, so the bottom
                // layout gets a button only when entry 0 itself is available.
                if (item.available) {
                    View itemView = createOptionView(i, item);
                    if (i == 0) {
                        bottomLayout.addView(itemView, 0);
                    } else {
                        otherOptionsLayout.addView(itemView);
                    }
                }
            }
        }
    }

    /**
     * Without arguments no request is made and loading never appears. Otherwise the request is
     * sent with the phone as read, even when it is empty, and getOtpOptions hides the loading
     * shown afterwards.
     */
    public final void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        String phone = bundle.getString(KEY_INPUT_PHONE);
        if (!TextUtils.isEmpty(phone)) {
            phoneInput.setInputContent(phone);
        }
        otpOptionsModel = new SmsOtpOptionsModel(this);
        otpOptionsModel.getOtpOptions(getLoginData(),
            phoneInput.getCountryMobilePrefix(), phone);
        showLazLoading();
    }

    /**
     * Must run before initData, which fills phoneInput and reads its country prefix for the
     * request.
     */
    public final void initView(View rootView) {
        phoneInput = rootView.findViewById(R.id.ssu_signup_phone_input);
        phoneInput.setEnableEdit(false);
        otherOptionView = rootView.findViewById(R.id.ssu_signup_phone_other);
        otherOptionView.setOnClickListener(this);

        whatsappView = rootView.findViewById(R.id.ssu_signup_phone_whatsapp);
        // These tags are the delivery-type strings that onClick forwards as verify_method for the
        // fixed buttons.
        whatsappView.setTag("WHATSAPP");
        smsOtherView = rootView.findViewById(R.id.ssu_signup_sms_other);
        smsOtherView.setTag("SMS");
        viberOtherView = rootView.findViewById(R.id.ssu_signup_viber_other);
        viberOtherView.setTag("VIBER");

        whatsappView.setOnClickListener(this);
        smsOtherView.setOnClickListener(this);
        viberOtherView.setOnClickListener(this);

        otherOptionsLayout = rootView.findViewById(R.id.ssu_signup_other_layout);
        bottomLayout = rootView.findViewById(R.id.ssu_signup_phone_bottom_layout);
    }

    /**
     * Every click other than the other-option link counts as a channel choice whose tag becomes
     * verify_method. Nothing happens if the host activity is not SsuSignupFlowActivity.
     */
    @Override
    public void onClick(View v) {
        if (v == otherOptionView) {
            showOtherOptions();
        } else {
            if (getActivity() instanceof SsuSignupFlowActivity) {
                SsuSignupFlowActivity activity = (SsuSignupFlowActivity) getActivity();
                HashMap<String, Object> map = new HashMap<>();
                map.put("verify_account",
                    phoneInput.getInputContent());
                map.put("verify_method", v.getTag());
                activity.gotoFragment("ssu_login_signupflow_verify",
                    map, true);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_ssu_signup_phone_number, container, false);
        initBottomLayout(rootView);
        initView(rootView);
        initData();
        return rootView;
    }

    /**
     * Reapplies the read-only state on every resume, so the phone number stays uneditable after
     * the user comes back to this step.
     */
    @Override
    public void onResume() {
        super.onResume();
        phoneInput.setEnableEdit(false);
        phoneInput.setInputEnable(false);
    }
}
