/*
 * Phone number input with the country area code and flag in front, a clear button and an error
 * label. The constructor inflates the layout, takes the prefix and flag from d.b and d.a applied
 * to the login data, and wires the clear button and a text watcher that shows it only while there
 * is text. Callers drive the error state through showLabel and cleanLabel, and read the trimmed
 * number and the cached prefix.
 */
package com.global.seller.center.foundation.login.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.global.seller.center.foundation.login.LoginResources;
import com.global.seller.center.foundation.login.utils.LoginData;
import com.global.seller.center.foundation.login.utils.LoginUtils;
import com.microsoft.clarity.wc.a;
import com.microsoft.clarity.wc.d;

public class LoginMobileView extends FrameLayout implements ILazFieldView {

    private LinearLayout llLabel;

    private TextView tvAreaCode;

    private EditText etPhoneContent;

    private TextView tvLabel;

    private ImageView ivCountryFlag;

    private ImageView mClearView;

    /**
     * Set by showMobileCode; getCountryMobilePrefix returns what the last call stored, so after a
     * country change it stays stale until showMobileCode runs again.
     */
    private String countryMobilePrefix;

    public LoginMobileView(@NonNull Context context) {
        this(context, null);
    }

    public LoginMobileView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginMobileView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(LoginResources.LayoutRes2.laz_login_widget_phone_view, this);
        llLabel = findViewById(LoginResources.IdRes2.ll_label);

        tvAreaCode = findViewById(LoginResources.IdRes2.tv_area_code);

        etPhoneContent = findViewById(LoginResources.IdRes2.et_input_content);

        tvLabel = findViewById(LoginResources.IdRes2.tv_label);

        ivCountryFlag = findViewById(LoginResources.IdRes2.tv_area_code_country_view);

        mClearView = findViewById(LoginResources.IdRes2.iv_clear_text);

        showMobileCode();

        // 输入面板带删除
        mClearView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                etPhoneContent.setText("");
            }
        });
        // Only afterTextChanged acts: the clear icon is VISIBLE for any non-empty text and
        // INVISIBLE, keeping its space, when empty. setText from the clear button or
        // setInputContent passes through here too.
        etPhoneContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                int textLength = s.toString().length();
                if (textLength > 0) {
                    mClearView.setVisibility(VISIBLE);
                } else {
                    mClearView.setVisibility(INVISIBLE);
                }
            }
        });
    }

    @Override
    public Resources getResource() {
        return getResources();
    }

    /**
     * Only swaps the label background; the edit text stays editable. showLabel and cleanLabel
     * write the same background, so the last of these calls wins.
     */
    public void setInputEnable(boolean enable) {
        if (enable) {
            llLabel.setBackgroundResource(LoginResources.DrawableRes2.laz_login_shape_roundrect_normal);
        } else {
            llLabel.setBackgroundResource(LoginResources.DrawableRes2.laz_login_shape_roundrect_disable);
        }
    }

    public void setHintText(CharSequence hint) {
        etPhoneContent.setHint(hint);
    }

    /**
     * 设置点击事件
     */
    public void setAreaSelectListener(final OnClickListener l) {
        // The area code text and the flag forward to the same listener; a null listener makes taps
        // do nothing, and calling again replaces both handlers.
        tvAreaCode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (l != null) {
                    l.onClick(v);
                }
            }
        });

        ivCountryFlag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (l != null) {
                    l.onClick(v);
                }
            }
        });
    }

    /**
     * Enabling shows the clear icon even when the field is empty; the text watcher hides it again
     * only on the next text change.
     */
    public void setEnableEdit(boolean flag) {
        if (flag) {
            etPhoneContent.setEnabled(true);
            mClearView.setVisibility(VISIBLE);
        } else {
            etPhoneContent.setEnabled(false);
            mClearView.setVisibility(GONE);
        }
    }

    /**
     * Null is treated as empty, and the cursor is then placed at the end of the new text.
     */
    public void setInputContent(String content) {
        if (content == null) {
            content = "";
        }
        etPhoneContent.setText(content);
        etPhoneContent.setSelection(content.length());
    }

    /**
     * Surrounding whitespace is removed, so " 812 " comes back as "812".
     */
    @Override
    public String getInputContent() {
        return etPhoneContent.getText().toString().trim();
    }

    /**
     * 主动去获取对应资源码所对应的区号和国旗
     */
    public void showMobileCode() {

        // Both values come from the same login data. The area text becomes "+" followed by the
        // prefix, e.g. "+65" for a prefix of "65"; a null drawable leaves the current flag in
        // place.
        LoginData data = LoginUtils.findLoginData(getContext());
        countryMobilePrefix = d.b(data);

        Drawable drawable = d.a(getContext(), data);

        tvAreaCode.setText("+" + countryMobilePrefix);
        if (drawable != null) {
            ivCountryFlag.setImageDrawable(drawable);
        }
    }

    /**
     * 获取国家手机code
     */
    public String getCountryMobilePrefix() {
        return countryMobilePrefix;
    }

    /**
     * 设置编辑框焦点监听
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        // Focus events come from the inner EditText, not from this FrameLayout, so callers see the
        // focus of the number field.
        etPhoneContent.setOnFocusChangeListener(l);
    }

    @Override
    public void showLabel(String label) {
        // Error state: error background and the label shown in light red; cleanLabel restores the
        // normal background and hides the label.
        llLabel.setBackgroundResource(LoginResources.DrawableRes2.laz_login_shape_roundrect_error);
        tvLabel.setText(label);
        tvLabel.setTextColor(getResources().getColor(LoginResources.ColorRes.laz_login_color_light_red));
        tvLabel.setVisibility(VISIBLE);
    }

    public void showLabel(@StringRes int labelId) {
        // Resolves the string resource and takes the same path as the String overload.
        showLabel(getResources().getString(labelId));
    }

    @Override
    public void cleanLabel() {
        llLabel.setBackgroundResource(LoginResources.DrawableRes2.laz_login_shape_roundrect_normal);
        tvLabel.setText("");
        tvLabel.setVisibility(GONE);
    }

    /**
     * 弹出输入法
     */
    public void showSoftBoard() {
        a.c(getContext(), etPhoneContent);
    }
}
