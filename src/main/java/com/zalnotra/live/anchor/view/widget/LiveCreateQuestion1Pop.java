package com.zalnotra.live.anchor.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.sc.lazada.R;
import com.microsoft.clarity.uf0.d;

/**
 * The create form's first help popup, shown just below its question icon like the other two.
 */
public class LiveCreateQuestion1Pop extends PopupWindow {
    private final Context mContext;

    public LiveCreateQuestion1Pop(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.lazada_live_create_pop_questoin1, null),
            d.a(context, 305), d.a(context, 150));
        mContext = context;
        setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.transparent));
        setFocusable(false);
        setTouchable(true);
        setOutsideTouchable(true);
    }

    public void show(View v) {
        final int[] location = new int[2];
        v.getLocationOnScreen(location);
        showAtLocation(v, Gravity.TOP | Gravity.LEFT, d.a(mContext, 40f), location[1] + v.getHeight());
    }
}
