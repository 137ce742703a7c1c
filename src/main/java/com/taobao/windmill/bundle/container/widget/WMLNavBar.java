package com.taobao.windmill.bundle.container.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.windmill.bundle.container.core.AppConfigModel;
import com.taobao.windmill.bundle.container.frame.INavBarBridge;

import vendor.windmill.core.module.common.util.UrlUtils;

/** A mini-app page's navigation bar: back, the page's title and close. */
public class WMLNavBar extends LinearLayout implements INavBarBridge {
    private final TextView back;
    private final TextView title;
    private final TextView close;
    private boolean translucent;

    public WMLNavBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        back = addText("<", Gravity.CENTER);
        title = addText("", Gravity.CENTER);
        ((LayoutParams) title.getLayoutParams()).weight = 1;
        ((LayoutParams) title.getLayoutParams()).width = 0;
        close = addText("X", Gravity.CENTER);
    }

    private TextView addText(String text, int gravity) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(gravity);
        view.setTextSize(17);
        int padding = UrlUtils.dp2px(12);
        view.setPadding(padding, 0, padding, 0);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    /** Takes the window's colours, title and whether the bar lies over the content. */
    public void setWindow(AppConfigModel.WindowModel window) {
        if (window == null) {
            return;
        }
        translucent = window.translucent;
        if (!TextUtils.isEmpty(window.titleBarColor)) {
            setBackgroundColor(Color.parseColor(window.titleBarColor));
        }
        if (!TextUtils.isEmpty(window.defaultTitle)) {
            setTitle(window.defaultTitle);
        }
        setTextStyle(window.navigationBarTextStyle);
        setVisibility(window.showNavigationBar || window.navigationBarForceEnable ? VISIBLE : GONE);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public CharSequence getTitle() {
        return title.getText();
    }

    /** "light" text is white, any other style black. */
    public void setTextStyle(String style) {
        int color = "light".equals(style) ? Color.WHITE : Color.BLACK;
        back.setTextColor(color);
        title.setTextColor(color);
        close.setTextColor(color);
    }

    @Override
    public View getContentView() {
        if (getLayoutParams() == null) {
            setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, getBarHeight()));
        }
        return this;
    }

    @Override
    public void setOnBackClickListener(OnClickListener listener) {
        back.setOnClickListener(listener);
    }

    @Override
    public void setOnCloseClickListener(OnClickListener listener) {
        close.setOnClickListener(listener);
    }

    @Override
    public boolean isTranslucent() {
        return translucent;
    }

    @Override
    public int getBarHeight() {
        return UrlUtils.dp2px(48);
    }
}
