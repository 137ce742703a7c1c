package com.microsoft.clarity.pm;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.global.seller.center.onboarding.api.bean.UIEntity;

import java.util.List;

/**
 * A dialog of questions and answers: the title, then each option's label over its value, and the
 * option's spannableValue as a tappable line when it has one.
 */
public class i extends Dialog {

    public i(Context context, String title, List<UIEntity.Option> options) {
        super(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);
        content.addView(text(context, title, Typeface.BOLD, 18));
        if (options != null) {
            for (UIEntity.Option option : options) {
                TextView label = text(context, option.label, Typeface.BOLD, 15);
                label.setPadding(0, pad, 0, 0);
                content.addView(label);
                content.addView(text(context, option.value, Typeface.NORMAL, 14));
                if (!TextUtils.isEmpty(option.spannableValue)) {
                    TextView action = text(context, option.spannableValue, Typeface.NORMAL, 14);
                    action.setTextColor(0xFF1A71FF);
                    action.setOnClickListener(option.spannableListener);
                    content.addView(action);
                }
            }
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(content);
        setContentView(scroll);
    }

    private static TextView text(Context context, String value, int style, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTypeface(null, style);
        view.setTextSize(sizeSp);
        return view;
    }
}
