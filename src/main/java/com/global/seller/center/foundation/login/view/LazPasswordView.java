/*
 * Renders a password field that can mask or reveal its text, clear it, show a label or error
 * message, and optionally check the text against four rules shown as hint rows. The inner
 * EditText's focus and text events come back to this view first. This view updates the clear icon
 * and the rule rows, then forwards each event to the listener or watcher stored through
 * setOnFocusChangeListener or setTextWatcher. setShowVerifyView(true) must run before the rule
 * rows take effect. Until then the patterns are null and the rule check counts as passed.
 * isVerifySuccess reports the result of the last check.
 */
package com.global.seller.center.foundation.login.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.global.seller.center.foundation.login.LoginResources;
import com.global.seller.center.middleware.core.utils.ParcelableSparseArray;
import com.microsoft.clarity.wc.a;

import java.util.regex.Pattern;

/**
 * @filename LazPasswordView
 * @description 密码输入框View
 */
public class LazPasswordView extends FrameLayout implements View.OnClickListener, TextWatcher,
        View.OnFocusChangeListener, ILazFieldView {

    private EditText etInputText;
    private ImageView ivClearText;
    private ImageView cbInputType;
    private TextView tvLabel;
    private LinearLayout llLable;

    /**
     * Tracks the current mask state so the eye button can flip it; kept in step with the
     * transformation method by setPasswordVisible.
     */
    private boolean mShowPassword;
    /**
     * Result of the last rule check: true when all four patterns matched, or when no patterns were
     * compiled.
     */
    private boolean mVerifySuccess;

    /**
     * 是否显示密码校验view,默认为false
     */
    private boolean mShowVerifyView;
    private LinearLayout mVerifyLetterLayout;
    private LinearLayout mVerifyNumberLayout;
    private LinearLayout mVerifyEightCharLayout;
    private LinearLayout mVerifyOneSymbolLayout;

    /**
     * view.OnFocusChangeListener view.OnTextWatcherListener
     */
    private TextWatcher mTextWatcher;
    /**
     * Receives the inner EditText's focus events forwarded from onFocusChange, not focus changes
     * of this layout itself.
     */
    private View.OnFocusChangeListener mOnFocusChangeListener;

    // 至少一个大写字母
    private Pattern mPattern1lChar;
    // 需要1个数字
    private Pattern mPattern1Number;
    // 需要1个符号
    private Pattern mPattern1lSymbol;
    // 密码必须为8位或更长
    private Pattern mPattern8Char;

    public LazPasswordView(@NonNull Context context) {
        this(context, null);
    }

    public LazPasswordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LazPasswordView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(getContext()).inflate(LoginResources.LayoutRes2.laz_login_widget_password_view, this);
        llLable = findViewById(LoginResources.IdRes2.ll_label);
        etInputText = findViewById(LoginResources.IdRes2.et_input_text);
        ivClearText = findViewById(LoginResources.IdRes2.iv_clear_text);
        cbInputType = findViewById(LoginResources.IdRes2.cb_input_type);
        tvLabel = findViewById(LoginResources.IdRes2.tv_label);

        mVerifyLetterLayout = findViewById(LoginResources.IdRes2.password_verify_letter);
        mVerifyNumberLayout = findViewById(LoginResources.IdRes2.password_verify_number);
        mVerifyEightCharLayout = findViewById(LoginResources.IdRes2.password_verify_eight_char);
        mVerifyOneSymbolLayout = findViewById(LoginResources.IdRes2.password_verify_one_symbol);

        // Runs before the attributes are read so the field starts masked with the closed-eye icon,
        // whatever happens below.
        setPasswordVisible(false);

        // Attribute reading is wrapped so that an exception only prints a trace. The listeners
        // below are still attached either way.
        try {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, LoginResources.StyleableRes.LazPasswordView);
            String label = typedArray.getString(LoginResources.StyleableRes.LazPasswordView_label);
            tvLabel.setText(label);

            // With no label_color attribute the label uses the light red colour, the same one
            // showLabel uses for errors.
            int labelColor = typedArray.getColor(LoginResources.StyleableRes.LazPasswordView_label_color,
                    getResources().getColor(LoginResources.ColorRes.laz_login_color_light_red));
            tvLabel.setTextColor(labelColor);

            // The label is hidden unless label_visible is set to true.
            boolean labelVisible = typedArray.getBoolean(LoginResources.StyleableRes.LazPasswordView_label_visible, false);
            setLabelVisiblity(labelVisible);

            typedArray.recycle();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        etInputText.setOnFocusChangeListener(this);
        etInputText.addTextChangedListener(this);
        ivClearText.setOnClickListener(this);
        cbInputType.setOnClickListener(this);
    }

    public EditText getEtInputText() {
        return etInputText;
    }

    @Override
    public String getInputContent() {
        // Leading and trailing spaces are dropped here, while the rule check and clear icon work
        // on the untrimmed text.
        return etInputText.getText().toString().trim();
    }

    @Override
    public Resources getResource() {
        return getResources();
    }

    public boolean isVerifySuccess() {
        return mVerifySuccess;
    }

    public void setEditTextHint(String password_hint) {
        this.etInputText.setHint(password_hint);
    }

    public void setLabelVisiblity(boolean visiblity) {
        tvLabel.setVisibility(visiblity ? VISIBLE : GONE);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        // Stores the listener instead of calling super. Focus events of the inner EditText are
        // forwarded to it from onFocusChange.
        mOnFocusChangeListener = onFocusChangeListener;
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.mTextWatcher = textWatcher;
    }

    /**
     * 密码校验提示View
     */
    private void setVerifyViewStyle(String text, boolean isFocus) {
        // With no compiled patterns, the check is treated as passed and the rule rows are left
        // untouched.
        if (mPattern8Char == null || mPattern1Number == null || mPattern1lChar == null || mPattern1lSymbol == null) {
            mVerifySuccess = true;
            return;
        }

        //第一步，验证密码规则个数
        int index = 0;
        //第二步验证，有焦点的时候，全部规则都显示默认样式；密码校验通过，则隐藏全部密码校验View
        //第一个校验：至少一个大写字母
        TextView letterHint = mVerifyLetterLayout.findViewById(LoginResources.IdRes2.password_verify_letter_text);
        ImageView letterLogo = mVerifyLetterLayout.findViewById(LoginResources.IdRes2.password_verify_letter_icon);

        // find() succeeds if any substring matches, so one capital anywhere is enough: "abCd"
        // passes, "abcd" does not.
        if (mPattern1lChar.matcher(text).find()) {

            letterHint.setTextColor(ContextCompat.getColor(getContext(), LoginResources.ColorRes.password_tip_default));
            letterLogo.setImageResource(LoginResources.DrawableRes2.icon_password_edit_tip_success);
            index++;
        } else if (!isFocus) {
            //如果没有匹配上，输入框没有Focus显示，错误状态
            letterHint.setTextColor(ContextCompat.getColor(getContext(), LoginResources.ColorRes.password_tip_invalid));
            letterLogo.setImageResource(LoginResources.DrawableRes2.icon_password_edit_tip_error);
        } else {
            //有Focus显示，默认状态
            letterHint.setTextColor(ContextCompat.getColor(getContext(), LoginResources.ColorRes.password_tip_default));
            letterLogo.setImageResource(LoginResources.DrawableRes2.icon_password_edit_tip_default);
        }

        //第二个校验：至少一个数字
        TextView numberHint = mVerifyNumberLayout.findViewById(LoginResources.IdRes2.password_verify_number_text);
        ImageView numberLogo = mVerifyNumberLayout.findViewById(LoginResources.IdRes2.password_verify_number_icon);
        if (mPattern1Number.matcher(text).find()) {
            numberHint.setTextColor(ContextCompat.getColor(getContext(), LoginResources.ColorRes.password_tip_default));
            numberLogo.setImageResource(LoginResources.DrawableRes2.icon_password_edit_tip_success);
            index++;
        } else if (!isFocus) {
            //如果没有匹配上，输入框没有Focus显示，错误状态
            numberHint.setTextColor(ContextCompat.getColor(getContext(), LoginResources.ColorRes.password_tip_invalid));
            numberLogo.setImageResource(LoginResources.DrawableRes2.icon_password_edit_tip_error);
        } else {
            //有Focus显示，默认状态
            numberHint.setTextColor(ContextCompat.getColor(getContext(), LoginResources.ColorRes.password_tip_default));
            numberLogo.setImageResource(LoginResources.DrawableRes2.icon_password_edit_tip_default);
        }

        //第三个校验：必须8个或以上
        TextView charHint = mVerifyEightCharLayout.findViewById(LoginResources.IdRes2.password_verify_eight_char_text);
        ImageView charLogo = mVerifyEightCharLayout.findViewById(LoginResources.IdRes2.password_verify_eight_char_icon);
        // ".{8,}" finds a match only when at least eight characters are present in a row without a
        // line break, e.g. "Abc12345" (8) passes, "Abc1234" (7) fails.
        if (mPattern8Char.matcher(text).find()) {
            charHint.setTextColor(ContextCompat.getColor(getContext(), LoginResources.ColorRes.password_tip_default));
            charLogo.setImageResource(LoginResources.DrawableRes2.icon_password_edit_tip_success);
            index++;
        } else if (!isFocus) {
            //如果没有匹配上，输入框没有Focus显示，错误状态
            charHint.setTextColor(ContextCompat.getColor(getContext(), LoginResources.ColorRes.password_tip_invalid));
            charLogo.setImageResource(LoginResources.DrawableRes2.icon_password_edit_tip_error);
        } else {
            //有Focus显示，默认状态
            charHint.setTextColor(ContextCompat.getColor(getContext(), LoginResources.ColorRes.password_tip_default));
            charLogo.setImageResource(LoginResources.DrawableRes2.icon_password_edit_tip_default);
        }

        //第四个校验：至少需要1个符号
        TextView symbolHint = mVerifyOneSymbolLayout.findViewById(LoginResources.IdRes2.password_verify_one_symbol_text);
        ImageView symbolLogo = mVerifyOneSymbolLayout.findViewById(LoginResources.IdRes2.password_verify_one_symbol_icon);
        if (mPattern1lSymbol.matcher(text).find()) {
            symbolHint.setTextColor(ContextCompat.getColor(getContext(), LoginResources.ColorRes.password_tip_default));
            symbolLogo.setImageResource(LoginResources.DrawableRes2.icon_password_edit_tip_success);
            index++;
        } else if (!isFocus) {
            //如果没有匹配上，输入框没有Focus显示，错误状态
            symbolHint.setTextColor(ContextCompat.getColor(getContext(), LoginResources.ColorRes.password_tip_invalid));
            symbolLogo.setImageResource(LoginResources.DrawableRes2.icon_password_edit_tip_error);
        } else {
            //有Focus显示，默认状态
            symbolHint.setTextColor(ContextCompat.getColor(getContext(), LoginResources.ColorRes.password_tip_default));
            symbolLogo.setImageResource(LoginResources.DrawableRes2.icon_password_edit_tip_default);
        }

        // Example: "Abc12345!" matches all four rules, so index is 4 and the check passes. Losing
        // focus then hides every row. While focused, the rows stay visible even on success.
        mVerifySuccess = (index == 4);
        if (!mVerifySuccess || isFocus) {
            mVerifyLetterLayout.setVisibility(View.VISIBLE);
            mVerifyNumberLayout.setVisibility(View.VISIBLE);
            mVerifyEightCharLayout.setVisibility(View.VISIBLE);
            mVerifyOneSymbolLayout.setVisibility(View.VISIBLE);
        } else {
            mVerifyLetterLayout.setVisibility(GONE);
            mVerifyNumberLayout.setVisibility(GONE);
            mVerifyEightCharLayout.setVisibility(GONE);
            mVerifyOneSymbolLayout.setVisibility(GONE);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

        if(s == null){
            return;
        }

        int length = s.toString().length();
        // INVISIBLE rather than GONE keeps the clear icon's space, so the layout does not shift
        // when the first character is typed.
        ivClearText.setVisibility(length > 0 ? VISIBLE : INVISIBLE);

        if (mShowVerifyView) {
            // Typing always happens with focus, so rows that fail show the default style rather
            // than the error style during input.
            setVerifyViewStyle(s.toString(), true);
        }

        if (mTextWatcher != null) {
            mTextWatcher.afterTextChanged(s);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (mTextWatcher != null) {
            mTextWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    /**
     * 清除错误提示
     */
    @Override
    public void cleanLabel() {
        llLable.setBackgroundResource(LoginResources.DrawableRes2.laz_login_shape_roundrect_normal);
        tvLabel.setText("");
        tvLabel.setVisibility(GONE);
    }

    /**
     * 不用调用setId()也能处理各组件间多个实例相互覆盖的问题
     */
    @Override
    public void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // With an id, the children's states were saved in one nested array under this view's id,
        // so unpack that array. Several instances can then share child ids without overwriting
        // each other's state.
        if (getId() != NO_ID) {
            Parcelable parcelable = container.get(getId());
            if (parcelable instanceof ParcelableSparseArray) {
                super.dispatchRestoreInstanceState((ParcelableSparseArray) parcelable);
            } else {
                // Falls back to the flat container when nothing nested was stored under this id.
                super.dispatchRestoreInstanceState(container);
            }
        } else {
            super.dispatchRestoreInstanceState(container);
        }

    }

    @Override
    public void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        if (getId() != NO_ID) {
            // The children save into a private array that is stored under this view's own id. This
            // matches the unpacking in dispatchRestoreInstanceState.
            ParcelableSparseArray state = new ParcelableSparseArray();
            super.dispatchSaveInstanceState(state);
            container.put(getId(), state);
        } else {
            super.dispatchSaveInstanceState(container);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == ivClearText) {
            // Setting empty text triggers afterTextChanged, which hides this clear icon and
            // re-runs the rule check.
            etInputText.setText("");
        } else if (v == cbInputType) {
            setPasswordVisible(!mShowPassword);
            Editable text = etInputText.getText();
            if (text != null) {
                // Moves the cursor to the end of the text after the mask is toggled.
                etInputText.setSelection(text.toString().length());
            }
        }
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Runs on every focus change even when the rule rows are not enabled. The method returns
        // early if the patterns were never compiled.
        setVerifyViewStyle(etInputText.getText().toString(), hasFocus);

        // Selected state lets the label container's background reflect focus.
        llLable.setSelected(hasFocus);
        if (mOnFocusChangeListener != null) {
            mOnFocusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mTextWatcher != null) {
            mTextWatcher.onTextChanged(s, start, before, count);
        }
    }

    public void setInputText(String text) {
        // Null is treated as empty so that setSelection below gets a valid index of 0.
        if (text == null) {
            text = "";
        }

        etInputText.setText(text);
        etInputText.setSelection(text.length());
    }

    /**
     * 设置是否可见
     */
    public void setPasswordVisible(boolean showPassword) {
        if (showPassword) {
            // HideReturnsTransformationMethod shows the characters as typed;
            // PasswordTransformationMethod masks them.
            etInputText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etInputText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        cbInputType.setImageDrawable(ContextCompat.getDrawable(getContext(), showPassword ? LoginResources.DrawableRes2.ic_login_eye_open : LoginResources.DrawableRes2.ic_login_eye_close));
        mShowPassword = showPassword;
    }

    /**
     * 是否显示密码校验
     */
    public void setShowVerifyView(boolean show) {
        mShowVerifyView = show;
        // Patterns are compiled only on enable. Calling this with false afterwards leaves earlier
        // patterns in place, so the check keeps running on focus changes.
        if (mShowVerifyView) {
            mPattern8Char = Pattern.compile(".{8,}");
            mPattern1Number = Pattern.compile("[0-9]+");
            mPattern1lChar = Pattern.compile("[A-Z]+");
            mPattern1lSymbol = Pattern.compile("[!@#&()\u2013[{}]:;',?/*~$^+=<>]+");
        }
    }

    public void showHintLabel(String labelStr) {
        // Unlike showLabel, leaves the container background as it is and uses the hint colour
        // instead of red.
        tvLabel.setText(labelStr);
        tvLabel.setVisibility(VISIBLE);
        tvLabel.setTextColor(getResources().getColor(LoginResources.ColorRes.laz_login_color_label_hint));
    }

    @Override
    public void showLabel(String labelStr) {
        // Switches the container to the error outline. cleanLabel restores the normal outline and
        // hides the text.
        llLable.setBackgroundResource(LoginResources.DrawableRes2.laz_login_shape_roundrect_error);
        tvLabel.setText(labelStr);
        tvLabel.setVisibility(VISIBLE);
        tvLabel.setTextColor(getResources().getColor(LoginResources.ColorRes.laz_login_color_light_red));
    }

    /**
     * 显示软键盘
     */
    public void showSoftBoard() {
        a.c(getContext(), etInputText);
    }
}
