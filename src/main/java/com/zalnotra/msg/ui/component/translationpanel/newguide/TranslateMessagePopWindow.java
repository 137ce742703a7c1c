package com.zalnotra.msg.ui.component.translationpanel.newguide;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sc.lazada.R;

/** A translation guide bubble; a tap outside it closes it. */
public class TranslateMessagePopWindow extends PopupWindow {
    public TranslateMessagePopWindow(Context context) {
        super(context);
        TextView guide = new TextView(context);
        guide.setText(R.string.translation_guide_message);
        setContentView(guide);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
    }
}
