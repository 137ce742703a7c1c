/*
 * A labelled input for a new email address or phone number, with an error line and a dial-code
 * prefix for phone input. The constructors inflate the layout and look up the child views.
 * init(boolean) then sets the hint and whether the dial-code view is visible. getContent reads
 * that visibility to decide whether to prefix the dial code.
 */
package com.sc.lazada.me.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.seller.center.foundation.login.utils.LoginUtils;
import com.microsoft.clarity.mk.CountryLanguageHelper;
import com.sc.lazada.R;

public class LazProfileInputView extends LinearLayout {

    private TextView mHintView;
    private EditText mInputView;
    private TextView mErrorView;
    private TextView mNationCodeView;

    public LazProfileInputView(Context context) {
        this(context, null);
    }

    public LazProfileInputView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LazProfileInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.laz_profile_widget_input, this);
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(VERTICAL);
        // setMinimumHeight takes pixels, so 70 here is raw pixels, not dp.
        setMinimumHeight(70);

        mHintView = (TextView) findViewById(R.id.profile_widget_input_hint);
        mInputView = (EditText) findViewById(R.id.profile_widget_input_et);
        mErrorView = (TextView) findViewById(R.id.profile_widget_input_error);
        mNationCodeView = (TextView) findViewById(R.id.profile_widget_input_nation_code);
    }

    public EditText getInputView() {
        return mInputView;
    }

    public String getContent() {
        // The typed text is trimmed. When the dial-code view is visible, the current country's
        // dial code and a space go in front. If getDialCode returned "+65" and the field held "
        // 91234567 ", the result would be "+65 91234567".
        return mNationCodeView.getVisibility() == VISIBLE ? LoginUtils.getDialCode(CountryLanguageHelper.getCountryCode()) + " " + mInputView.getText().toString().trim() : mInputView.getText().toString().trim();
    }

    public void clearError() {
        mErrorView.setText("");
        // GONE, rather than INVISIBLE, so the empty error line takes no space.
        mErrorView.setVisibility(GONE);
    }

    public void showError(String error) {
        mErrorView.setText(error);
        mErrorView.setVisibility(VISIBLE);
    }

    public void init(boolean isEmailInput) {
        mHintView.setText(getResources().getString(isEmailInput ? R.string.laz_profile_new_email_address :
                R.string.laz_profile_new_phone_number));
        // In email mode the dial-code view is hidden. Its text is still set from the current
        // country code in either mode.
        mNationCodeView.setVisibility(isEmailInput ? GONE : VISIBLE);
        mNationCodeView.setText(LoginUtils.getDialCode(CountryLanguageHelper.getCountryCode()));
    }
}
