package com.global.seller.center.globalui.feedback;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.oblaren.sellercenter.R;

/**
 * The "chat with support" row of the help menu.
 */
public class FeedbackAdaView extends TextView {

    public FeedbackAdaView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_ada, 0, 0, 0);
        setCompoundDrawablePadding(padding / 2);
        setText(R.string.lzd_feedback_navi_chatwithlazada_desc);
    }
}
