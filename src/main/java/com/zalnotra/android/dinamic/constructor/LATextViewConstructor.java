/*
 * Lets dynamic templates set a text view's typeface by style name. Views are built as
 * FontTextView. In setAttributes, the base constructor applies its attributes first. Then an
 * optional "hFontTextStyle" value is mapped to a FontStyle typeface index and applied through
 * setTextStyleByself.
 */
package com.zalnotra.android.dinamic.constructor;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zalnotra.android.uiutils.FontStyle;
import com.zalnotra.android.utils.LLog;
import com.zalnotra.core.view.FontTextView;
import com.microsoft.clarity.k70.h;
import com.taobao.android.dinamic.model.DinamicParams;

import java.util.ArrayList;
import java.util.Map;

public class LATextViewConstructor extends h {
    public static final String TAG = "LATextViewConstructor";
    public static final String FONT_NORMAL = "normal";
    public static final String FONT_ITALIC = "italic";
    public static final String FONT_BOLD = "bold";
    public static final String FONT_LIGHT = "light";
    public static final String FONT_SEMIBOLD = "semi_bold";
    public static final String FONT_SEMIBOLDITALIC = "semi_bold_italic";

    // Maps the style name to the FontStyle typeface index
    private void setTextStyleByself(TextView target, String styleWrapper){
        // styleWrapper must not be null, because a switch on a null String throws
        // NullPointerException. setAttributes turns null into FONT_NORMAL before calling this.
        switch (styleWrapper)  {
            case FONT_ITALIC:
                target.setTypeface(FontStyle.getCurrentTypeface(target.getContext(), 1, null));
                break;
            case FONT_BOLD:
                target.setTypeface(FontStyle.getCurrentTypeface(target.getContext(), 5, null));
                break;
            case FONT_NORMAL:
                target.setTypeface(FontStyle.getCurrentTypeface(target.getContext(), 0, null));
                break;
            case FONT_LIGHT:
                target.setTypeface(FontStyle.getCurrentTypeface(target.getContext(), 4, null));
                break;
            case FONT_SEMIBOLD:
                target.setTypeface(FontStyle.getCurrentTypeface(target.getContext(), 2, null));
                break;
            case FONT_SEMIBOLDITALIC:
                target.setTypeface(FontStyle.getCurrentTypeface(target.getContext(), 3, null));
                break;
            // Any unmatched name falls back to index 0, the same as "normal". Matching is exact,
            // so "Bold" or "BOLD" also ends up here.
            default:
                target.setTypeface(FontStyle.getCurrentTypeface(target.getContext(), 0, null));
                break;
        }
    }
    @Override
    public void setAttributes(View view, Map<String, Object> map, ArrayList<String> allKeys, DinamicParams dinamicParams) {
        // The base attributes are applied first, so the typeface chosen below is set last and
        // wins.
        super.setAttributes(view, map, allKeys, dinamicParams);
        // Views without this key keep whatever typeface the base attributes gave them.
        if (allKeys.contains("hFontTextStyle")) {
            // The cast needs the view to be a TextView and throws ClassCastException otherwise.
            TextView target = (TextView) view;

            String styleWrapper = (String) map.get("hFontTextStyle");
            LLog.d(TAG, "set font text style input : "+styleWrapper);
            // Both a null value and an empty string become "normal", so the switch never sees
            // null.
            if (TextUtils.isEmpty(styleWrapper)){
              styleWrapper = FONT_NORMAL;
            }
            setTextStyleByself(target, styleWrapper);

        }
    }
    @Override
    public View initializeView(String viewClassName, Context viewContent, AttributeSet attributeSet) {
        // Every view this constructor makes is a FontTextView built from the given context and
        // attributes.
        return new FontTextView(viewContent, attributeSet);
    }
}
