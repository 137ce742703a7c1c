/*
 * A price input with a title, a unit label and an EditText. The title comes from the sepwtv_title
 * XML attribute or from setTitle. The content box is exposed to the NewErrorLinearLayout base
 * class through getContentLayout. Callers read and write the price through getEditText.
 */
package com.sc.lazada.addproduct.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sc.lazada.addproduct.R;

public class SkuEditPriceWithTitleView extends NewErrorLinearLayout {

    private TextView tvTitle;
    private TextView tvUnit;
    private EditText editText;
    private View llContent;

    private String title;


    public SkuEditPriceWithTitleView(Context context) {
        this(context, null);
    }

    public SkuEditPriceWithTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkuEditPriceWithTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The title is read from XML before initView, because initView copies it into the title
        // view.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SkuEditPriceWithTitleView);
        title = attributes.getString(R.styleable.SkuEditPriceWithTitleView_sepwtv_title);
        attributes.recycle();
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.edit_layout_price, this);
        setOrientation(VERTICAL);

        tvTitle = (TextView) findViewById(R.id.tv_edit_price_price_title);
        tvUnit = (TextView) findViewById(R.id.tv_edit_price_price_unit);
        editText = (EditText) findViewById(R.id.et_edit_price_price);
        // This is the bordered box that getContentLayout hands to the base class.
        llContent = findViewById(R.id.layout_edit_price_price);
        tvTitle.setText(title);
    }

    /**
     * Callers handle input and listeners on this field directly; this class adds none.
     */
    public EditText getEditText() {
        return editText;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    @Override
    public View getContentLayout() {
        return llContent;
    }

    /**
     * Sets the unit text beside the price, for example a currency symbol.
     */
    public void setTvUnit(String unit) {
        tvUnit.setText(unit);
    }

    /**
     * Keeps the stored title in sync with the displayed one.
     */
    public void setTitle(String title) {
        this.title = title;
        tvTitle.setText(title);
    }
}
