/*
 * An editor for one language's text, showing the language label and the editable content of a
 * MultiLangValueBean. The host supplies a Callback. On every edit, the callback decides whether
 * the regenerate button is enabled. A click on that button hands the current bean back to the
 * callback. getContent reads the edited text back out; the bean itself is not written to.
 */
package com.sc.lazada.addproduct.view;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.bean.MultiLangValueBean;

import watcher.SimpleTextWatcher;

/**
 * 多语言配置View
 *
 */

public class MultipleLanguageConfigLayout extends LinearLayout implements View.OnClickListener {

    private TextView mTvTranslateLanguage;
    private TextView mTvRegenerateLanguage;
    private EditText mEtProductName;

    private Callback mCallback;
    /**
     * Holds the bean from the last setData call, which may be null; it is passed to both callback
     * methods.
     */
    private MultiLangValueBean mMultiLangValue;

    /**
     * Re-evaluates the regenerate button on each keystroke. With no callback set, the button is
     * always disabled after an edit.
     */
    private final TextWatcher mTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            boolean canRegenerate = mCallback != null && mCallback.isTranslationChanged(
                    mMultiLangValue, s.toString());
            mTvRegenerateLanguage.setEnabled(canRegenerate);
        }
    };

    public MultipleLanguageConfigLayout(Context context) {
        this(context, null);
    }

    public MultipleLanguageConfigLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleLanguageConfigLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_language_config, this);
        setOrientation(VERTICAL);

        mTvTranslateLanguage = (TextView) findViewById(R.id.tv_translate_language);
        mTvRegenerateLanguage = (TextView) findViewById(R.id.tv_regenerate_language);
        mEtProductName = (EditText) findViewById(R.id.et_translate_content);
        // The watcher is attached here, before any data is set. As a result, the setText in
        // setData also fires it and refreshes the regenerate button for the new bean.
        mEtProductName.addTextChangedListener(mTextWatcher);
        mTvRegenerateLanguage.setOnClickListener(this);
    }

    /**
     * Returns the current editor text, or null if the editor or its text is missing; the bound
     * bean is not consulted.
     */
    public String getContent() {
        return mEtProductName == null || mEtProductName.getText() == null ? null : mEtProductName.getText().toString();
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public void onClick(View v) {
        // The id check limits handling to the regenerate button. The bean passed on is whatever
        // setData last stored, possibly null.
        if (v.getId() == R.id.tv_regenerate_language && mCallback != null) {
            mCallback.onRegenerateClicked(mMultiLangValue);
        }
    }

    /**
     * The bean is stored even when it is null. In that case the method returns early, so the label
     * and editor keep whatever text they showed before.
     */
    public void setData(MultiLangValueBean multiLangValueBean) {
        mMultiLangValue = multiLangValueBean;
        if (multiLangValueBean == null) {
            return;
        }

        mTvTranslateLanguage.setText(multiLangValueBean.label);
        mEtProductName.setText(multiLangValueBean.value);
    }

    /**
     * The host implements this to perform regeneration and to judge whether the new text counts as
     * a change for the given bean.
     */
    public interface Callback {
        void onRegenerateClicked(MultiLangValueBean multiLangValueBean);

        boolean isTranslationChanged(MultiLangValueBean bean, String newTranslation);
    }
}
