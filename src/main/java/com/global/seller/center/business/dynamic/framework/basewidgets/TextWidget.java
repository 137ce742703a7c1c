/*
 * Text widget drawn as a TextView with 12 dp padding on every side. Its label comes from the
 * entity's text field rather than from the data model, and text styling is applied afterwards.
 * Unlike the button widget, it sets no click listener of its own. The widget entity must be set
 * before the view is created.
 */
package com.global.seller.center.business.dynamic.framework.basewidgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

public class TextWidget extends BaseWidget {

    public TextWidget(Context context, WidgetClickListener clickListener) {
        super(context, "TextWidget", clickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        // The view and its padding are set before the base onCreateView, so that call already
        // works on this TextView.
        copyButton = new TextView(context);
        int paddings= 12;
        int padding = DisplayMetricsUtil.dpToPx(paddings);
        copyButton.setPadding(padding, padding, padding, padding);

        super.onCreateView(inflater, viewGroup);

        TextView textView = (TextView) copyButton;

        // An empty or null text leaves the view blank.
        if (!TextUtils.isEmpty(widgetEntity.text)) {
            textView.setText(widgetEntity.text);
        }
        applyTextStyle((TextView) copyButton);

        return copyButton;
    }

}
