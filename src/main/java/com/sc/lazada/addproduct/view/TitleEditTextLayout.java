/*
 * A titled numeric input built on NumberLimitEditText. The title comes from the XML title
 * attribute. Enabling, background and min/max limits are applied to the inner box and editor. Its
 * content box is exposed to the NewErrorLinearLayout base class through getContentLayout.
 */
package com.sc.lazada.addproduct.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.sc.lazada.addproduct.R;

public class TitleEditTextLayout extends NewErrorLinearLayout {
    private TextView tvTitle;
    private NumberLimitEditText editText;
    private ViewGroup llEditText;

    private String title;


    public TitleEditTextLayout(Context context) {
        this(context, null);
    }

    public TitleEditTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleEditTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The title is read from XML before initView, because initView sets it on the title view.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TitleEditTextLayout);
        title = attributes.getString(R.styleable.TitleEditTextLayout_title);
        attributes.recycle();
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.title_edit_text_layout, this);
        setOrientation(VERTICAL);

        tvTitle = (TextView) findViewById(R.id.tv_edit_price_stock_title);
        editText = (NumberLimitEditText) findViewById(R.id.et_edit_price_stock);
        // Container around the editor; it receives the background, the enabled state and the base
        // class's content-layout role.
        llEditText = (ViewGroup) findViewById(R.id.layout_edit_price_stock);
        tvTitle.setText(title);
    }

    public NumberLimitEditText getEditText() {
        return editText;
    }

    @Override
    public View getContentLayout() {
        return llEditText;
    }

    /**
     * Enables or disables the container, the box and the editor together, so the field cannot be
     * edited while disabled.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        llEditText.setEnabled(enabled);
        editText.setEnabled(enabled);
    }

    /**
     * Changes the box's background drawable.
     */
    public void setEditTextBackground(@DrawableRes int resId) {
        llEditText.setBackgroundResource(resId);
    }

    /**
     * Delegates the range to NumberLimitEditText; min and max are Numbers, so both integer and
     * decimal bounds fit.
     */
    public void setLimit(Number min, Number max) {
        editText.setLimit(min, max);
    }
}
