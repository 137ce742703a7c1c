/*
 * Form row for a product property. It works either as a tap-to-select row, with the arrow shown
 * and the content disabled, or as an inline text input, depending on setInputMode. The constructor
 * reads the required, divider, input-mode and title attributes, all defaulting to false or null,
 * and initView applies them. Required state lives in two places: mIsRequired, which decides
 * whether the title goes through e.a, and a Boolean view tag under require_tag, which hasSelected
 * reads. setRequired updates both. updateInputValue and updateItemValue fill the row from a
 * PropertyMember and choose the mode. An optional stub layout can be inflated once below the row.
 */
package com.sc.lazada.addproduct.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.microsoft.clarity.a10.b;
import com.microsoft.clarity.q10.e;
import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.UIValueHelper;
import com.sc.lazada.addproduct.bean.PropertyMember;
import com.sc.lazada.addproduct.bean.PropertyOptions;

public class LZDCommonPropertyItemLayout extends FrameLayout {
    private String mTitle;
    private boolean mIsRequired;
    private boolean mShowDivider;
    private boolean mInputMode;

    private TextView mTvTitle, mTvContent, mTvError;
    private View mVwDivider;
    private ImageView mIvArrow;
    private View mVwStub;
    /**
     * Clears the error on any edit. It is held in a field so the same instance can be removed
     * before it is added again.
     */
    private b mTextWatcher = new b() {
        @Override
        public void afterTextChanged(Editable s) {
            clearErrorMessage();
        }
    };

    public LZDCommonPropertyItemLayout(Context context) {
        this(context, null);
    }

    public LZDCommonPropertyItemLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LZDCommonPropertyItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, AddProductResources.Styleable.PublishSkuProp);
        mIsRequired = array.getBoolean(AddProductResources.Styleable.PublishSkuProp_prop_required, false);
        mShowDivider = array.getBoolean(AddProductResources.Styleable.PublishSkuProp_show_divider, false);
        mInputMode = array.getBoolean(AddProductResources.Styleable.PublishSkuProp_input_mode, false);
        mTitle = array.getString(AddProductResources.Styleable.PublishSkuProp_prop_title);
        array.recycle();
        initView();
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(AddProductResources.LayoutRes2.common_item_select_layout, this, true);

        // Stores the required flag as a keyed tag. This is separate from the untagged getTag slot,
        // which may hold a PropertyMember.
        setTag(AddProductResources.IdRes2.require_tag, mIsRequired);

        mTvTitle = this.findViewById(AddProductResources.IdRes2.tv_title);
        mTvContent = this.findViewById(AddProductResources.IdRes2.tv_content);
        mTvError = this.findViewById(AddProductResources.IdRes2.tv_error_msg);
        mVwDivider = this.findViewById(AddProductResources.IdRes2.vw_divider);
        mIvArrow = this.findViewById(AddProductResources.IdRes2.iv_arrow);

        setDividerVisibility(mShowDivider);
        setInputMode(mInputMode);
        // setTitle ignores null, so without a title attribute the title keeps whatever text the
        // inflated layout gives it.
        setTitle(mTitle);
    }

    public void setRequired(boolean required) {
        this.mIsRequired = required;
        // Both the tag and the field change, and the title is re-rendered so the required styling
        // follows the new flag.
        setTag(AddProductResources.IdRes2.require_tag, required);

        // set title again to make it work.
        setTitle(mTitle);
    }

    public void setTitle(int titleRes) {
        setTitle(getResources().getString(titleRes));
    }

    public void setTitle(String title) {
        if (title == null) {
            return;
        }

        this.mTitle = title;
        // Only required titles go through e.a; this call also clears any error shown.
        mTvTitle.setText(mIsRequired ? e.a(title) : title);
        clearErrorMessage();
    }

    public void setContent(int titleRes) {
        setContent(getResources().getString(titleRes));
    }

    public void setContent(CharSequence charSequence) {
        // null is shown as empty text, and any error is cleared either way.
        if (charSequence != null) {
            mTvContent.setText(charSequence);
        } else {
            mTvContent.setText("");
        }
        clearErrorMessage();
    }

    public String getContent() {
        // The text is trimmed, so surrounding spaces never reach callers.
        return mTvContent.getText().toString().trim();
    }

    public void setErrorMessage(int resId) {
        setErrorMessage(getResources().getString(resId));
    }

    public void setErrorMessage(String errMsg) {
        // A null or empty message leaves the current error text and visibility as they were.
        if (!TextUtils.isEmpty(errMsg)) {
            mTvError.setVisibility(VISIBLE);
            mTvError.setText(errMsg);
        }
    }

    public void showErrorMessage() {
        setErrorMessage(AddProductResources.StringRes2.lazada_addproduct_field_is_required);
    }

    public void clearErrorMessage() {
        mTvError.setVisibility(GONE);
        mTvError.setText("");
    }

    public void clearView() {
        // Resets the content, error, stub and selection; the input mode and title stay as they
        // are.
        mTvContent.setText("");
        clearErrorMessage();
        hideStubLayout();
        setSelected(false);
    }


    public void setDividerVisibility(boolean show) {
        mShowDivider = show;
        mVwDivider.setVisibility(show ? VISIBLE : GONE);
    }

    public void setInputMode(boolean mode) {
        this.mInputMode = mode;
        if (mode) {
            mIvArrow.setVisibility(View.GONE);
            mTvContent.setEnabled(true);
            mTvContent.setHint(AddProductResources.StringRes2.lazada_addproduct_input);
            // Removing first keeps repeated setInputMode(true) calls from registering the watcher
            // twice.
            mTvContent.removeTextChangedListener(mTextWatcher);
            mTvContent.addTextChangedListener(mTextWatcher);
        } else {
            mIvArrow.setVisibility(View.VISIBLE);
            mTvContent.setEnabled(false);
            mTvContent.setHint(AddProductResources.StringRes2.lazada_addproduct_set);
            // In select mode edits no longer clear the error by themselves, but setContent still
            // does.
            mTvContent.removeTextChangedListener(mTextWatcher);
        }
    }

    public boolean isInputMode() {
        return mInputMode;
    }

    public void setInputHint(String hint) {
        // The hint is ignored outside input mode, so call this after setInputMode(true).
        if (mInputMode && !TextUtils.isEmpty(hint)) {
            mTvContent.setHint(hint);
        }
    }

    public void setInputType(int inputType) {
        // An inputType of 0 is ignored, as are calls outside input mode.
        if (mInputMode && inputType != 0) {
            mTvContent.setInputType(inputType);
        }
    }

    @Override
    public boolean isSelected() {
        // In input mode any non-empty text, even spaces, counts as selected. In select mode it is
        // the View selected flag set by updateItemValue or clearView.
        if (mInputMode) {
            return !TextUtils.isEmpty(mTvContent.getText().toString());
        } else {
            return super.isSelected();
        }
    }

    /**
     * Check the condition whether this item is selected when required
     *
     * @return false if it is required but not selected, otherwise return true
     */
    public boolean hasSelected() {
        // Hidden rows always pass. A visible row fails if either an untagged PropertyMember marked
        // required or a true require_tag Boolean is present while the row is not selected. For
        // example, a visible input row with an empty field and a required PropertyMember returns
        // false.
        if (LZDCommonPropertyItemLayout.this.isShown()) {
            Object tagProperty = getTag();
            if (tagProperty instanceof PropertyMember) {
                PropertyMember propertyMember = (PropertyMember) tagProperty;
                if (propertyMember.required) {
                    if (!isSelected()){
                        return false;
                    }
                }
            }

            Object o = getTag(AddProductResources.IdRes2.require_tag);
            if ((o instanceof Boolean) && (boolean) o){
                if (!this.isSelected()){
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * The stub is inflated only on the first call. Later calls ignore the layout argument and just
     * show the view inflated first.
     */
    public View showStubLayout(int layout) {
        if (mVwStub == null) {
            ViewStub viewStub = findViewById(AddProductResources.IdRes2.vw_stub);
            viewStub.setLayoutResource(layout);
            mVwStub = viewStub.inflate();
        }
        mVwStub.setVisibility(View.VISIBLE);
        return mVwStub;
    }

    public void hideStubLayout() {
        if (mVwStub != null) {
            mVwStub.setVisibility(View.GONE);
        }
    }

    public void updateInputValue(PropertyMember propertyMember) {
        if (propertyMember == null) {
            return;
        }

        setInputMode(true);
        this.setInputHint(propertyMember.placeholder);
        // "NumberPicker" rows get a decimal number keyboard; every other uiType gets plain text.
        if ("NumberPicker".equals(propertyMember.uiType)) {
            this.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            this.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        // An empty value leaves any existing content untouched.
        if (!TextUtils.isEmpty(propertyMember.value)) {
            this.setContent(propertyMember.value);
        }
    }

    public void updateItemValue(PropertyMember propertyMember) {
        if (propertyMember == null) {
            return;
        }

        setInputMode(false);
        // A PropertyOptions result shows its text and a String result is shown as-is. Either one
        // marks the row selected, even when the options text is null. Any other result, including
        // null, changes nothing.
        Object object = UIValueHelper.getValue(propertyMember, true);
        if (object instanceof PropertyOptions) {
            PropertyOptions options = (PropertyOptions) object;
            if (options.text != null) {
                this.setContent(options.text);
            }
            this.setSelected(true);
        } else if (object instanceof String) {
            this.setContent((String) object);
            this.setSelected(true);
        }
    }
}
