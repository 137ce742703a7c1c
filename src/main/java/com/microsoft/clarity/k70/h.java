package com.microsoft.clarity.k70;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.dinamic.model.DinamicParams;

import java.util.ArrayList;
import java.util.Map;

/**
 * The older Dinamic text view constructor: makes a TextView and sets its text from the "dText"
 * attribute of the bound data.
 */
public class h {

    public View initializeView(String viewClassName, Context context, AttributeSet attributeSet) {
        return new TextView(context, attributeSet);
    }

    public void setAttributes(View view, Map<String, Object> map, ArrayList<String> allKeys, DinamicParams dinamicParams) {
        if (allKeys.contains("dText") && view instanceof TextView) {
            Object text = map.get("dText");
            ((TextView) view).setText(text == null ? "" : String.valueOf(text));
        }
    }
}
