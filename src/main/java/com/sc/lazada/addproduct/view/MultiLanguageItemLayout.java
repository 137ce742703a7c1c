/*
 * Shows a row of LanguageTagView children, one per labelled language value. Each call to
 * setLanguageList rebuilds the row from scratch. A tag's icon is active when that language has a
 * non-empty value and inactive otherwise.
 */
package com.sc.lazada.addproduct.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.bean.MultiLangValueBean;

import java.util.List;

/**
 * 支持多语义显示的那个Layout
 *
 */

public class MultiLanguageItemLayout extends RelativeLayout {

    private ViewGroup mVgLanguageList;

    public MultiLanguageItemLayout(Context context) {
        this(context, null);
    }

    public MultiLanguageItemLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiLanguageItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.common_item_multi_language_layout, this);

        mVgLanguageList = (ViewGroup) findViewById(R.id.ll_language_list);
    }

    /**
     * Rebuilds the whole tag row, so calling it twice with the same list gives the same result
     * rather than duplicate tags.
     */
    public void setLanguageList(List<MultiLangValueBean> value) {
        // Clearing happens before the null/empty check, so passing null or an empty list leaves an
        // empty row instead of the previous tags.
        mVgLanguageList.removeAllViews();
        if (value == null || value.isEmpty()) {
            return;
        }

        for (int i = 0; i < value.size(); i++) {
            MultiLangValueBean langValue = value.get(i);
            String label = langValue.label;
            // Entries with an empty or null label get no tag. For example, labels "EN", "" and
            // "TH" produce two tags, in list order.
            if (!TextUtils.isEmpty(label)) {
                LanguageTagView tagView = new LanguageTagView(getContext());
                tagView.setLanguageName(label);
                // The icon is active only when the translated value is non-empty, so an entry
                // whose value is "" shows the inactive image.
                tagView.setActive(!TextUtils.isEmpty(langValue.value));
                mVgLanguageList.addView(tagView);
            }
        }
    }
}
