/*
 * Shows a key, a value and an optional trailing extend text as one line, each part in its own
 * color. The setters only store text and colors, and return this for chaining. Nothing appears
 * until build() composes a SpannableStringBuilder and sets it as the text, so build() must follow
 * any change. setText(String, String) sets the key and the value and builds in one step.
 */
package com.sc.lazada.order.widgets;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class KeyValueTextView extends AppCompatTextView {

    private String mKeyText;
    private String mValueText;
    private String mExtendText;
    private int mTextColor;
    /**
     * Colors default to zero, which as ARGB is fully transparent, so a part whose color is never
     * set stays invisible.
     */
    private int keyTextColor = 0x00000000;
    private int valueTextColor = 0x00000000;
    private int extendTextColor = 0x00000000;

    public KeyValueTextView(Context context) {
        super(context);
    }

    public KeyValueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyValueTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 编译生成最终的文本显示
     */
    public void build() {
        // Nulls are replaced in the fields themselves, so later builds also see empty strings.
        if (mKeyText == null) {
            mKeyText = "";
        }
        if (mValueText == null) {
            mValueText = "";
        }
        if (mExtendText == null) {
            mExtendText = "";
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        spannableStringBuilder.append(mKeyText);
        // A space separates key and value only when both are non-empty. For example, key "Order"
        // and value "123" give "Order 123", while an empty key gives just "123".
        if (!TextUtils.isEmpty(mKeyText) && !TextUtils.isEmpty(mValueText)) {
            spannableStringBuilder.append(" ").append(mValueText);
        } else {
            spannableStringBuilder.append(mValueText);
        }
        // start marks the end of the value part and the beginning of the extend part.
        int start = spannableStringBuilder.length();
        if (!TextUtils.isEmpty(mExtendText)) {
            spannableStringBuilder.append(" ").append(mExtendText);
        }
        // The three spans cover every character, so the base color from setTextColor never shows
        // in built text. With key "Order", value "123" and extend "paid", the text "Order 123
        // paid" gets the key color on 0–5. It gets the value color on 5–9, including the space
        // before the value, and the extend color on 9–14.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(keyTextColor),
                0, mKeyText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(valueTextColor),
                mKeyText.length(), start, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(extendTextColor),
                start, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        setText(spannableStringBuilder);
    }

    /**
     * 设置扩展文本内容，扩展内容一般表示键值属性文本后面额外显示的文本
     *
     * @param extendText 扩展文本内容
     * @return KeyValueTextView
     */
    public KeyValueTextView setExtendText(String extendText) {
        mExtendText = extendText;
        return this;
    }

    /**
     * 设置扩展文本显示颜色
     *
     * @param color 颜色
     * @return KeyValueTextView
     */
    public KeyValueTextView setExtendTextColor(int color) {
        extendTextColor = color;
        return this;
    }

    /**
     * 设置属性文本内容
     *
     * @param keyText 属性文本内容
     * @return KeyValueTextView
     */
    public KeyValueTextView setKeyText(String keyText) {
        mKeyText = keyText;
        return this;
    }

    /**
     * 设置属性文本显示颜色
     *
     * @param color 颜色
     * @return KeyValueTextView
     */
    public KeyValueTextView setKeyTextColor(int color) {
        keyTextColor = color;
        return this;
    }

    /**
     * 设置属性文本内容与属性值文本内容
     *
     * @param keyText   属性文本内容
     * @param valueText 属性值文本内容
     */
    public void setText(String keyText, String valueText) {
        setKeyText(keyText)
                .setValueText(valueText)
                .build();
    }

    /**
     * 设置文本颜色
     *
     * @param color 颜色
     */
    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        mTextColor = color;
    }

    /**
     * 设置属性值文本内容
     *
     * @param valueText 属性值文本内容
     * @return KeyValueTextView
     */
    public KeyValueTextView setValueText(String valueText) {
        mValueText = valueText;
        return this;
    }

    /**
     * 设置属性值文本颜色
     *
     * @param color 颜色
     * @return KeyValueTextView
     */
    public KeyValueTextView setValueTextColor(int color) {
        valueTextColor = color;
        return this;
    }
}
