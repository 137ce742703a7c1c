package com.taobao.windmill.bundle.container.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taobao.windmill.bundle.container.context.IWMLContext;
import com.taobao.windmill.bundle.container.core.AppConfigModel;
import com.taobao.windmill.bundle.container.core.AppInfoModel;
import com.taobao.windmill.bundle.container.router.WMLPageModel;
import com.taobao.windmill.bundle.container.frame.INavBarBridge;

import vendor.windmill.core.module.common.util.UrlUtils;

/**
 * A mini-app page's navigation bar: back, the page's own left items, its title (with a loading mark),
 * its own right items and close. It offers no drawer, follow button, subtitle, menu or index badge.
 */
public class WMLNavBar extends LinearLayout implements INavBarBridge {
    private final TextView back;
    private final LinearLayout leftItems;
    private final TextView title;
    private final ProgressBar loading;
    private final LinearLayout rightItems;
    private final TextView close;
    private boolean translucent;
    private int windowColor = Color.WHITE;
    private AppConfigModel.WindowModel window;

    public WMLNavBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        back = addText(this, "<");
        leftItems = addItems();
        title = addText(this, "");
        title.setGravity(Gravity.CENTER);
        ((LayoutParams) title.getLayoutParams()).weight = 1;
        ((LayoutParams) title.getLayoutParams()).width = 0;
        loading = new ProgressBar(context);
        loading.setVisibility(GONE);
        addView(loading, new LayoutParams(UrlUtils.dp2px(20), UrlUtils.dp2px(20)));
        rightItems = addItems();
        close = addText(this, "X");
    }

    private LinearLayout addItems() {
        LinearLayout items = new LinearLayout(getContext());
        items.setGravity(Gravity.CENTER_VERTICAL);
        addView(items, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return items;
    }

    private TextView addText(LinearLayout parent, String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(17);
        view.setTextColor(back == null ? Color.BLACK : back.getCurrentTextColor());
        int padding = UrlUtils.dp2px(12);
        view.setPadding(padding, 0, padding, 0);
        parent.addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    /** A text item of the page's own on the left or right of the title. */
    public void addItem(boolean left, String text, OnClickListener listener) {
        addText(left ? leftItems : rightItems, text).setOnClickListener(listener);
    }

    /** Takes the window's colours, title and whether the bar lies over the content. */
    public void setWindow(AppConfigModel.WindowModel window) {
        if (window == null) {
            return;
        }
        translucent = window.translucent;
        if (!TextUtils.isEmpty(window.titleBarColor)) {
            windowColor = Color.parseColor(window.titleBarColor);
            setBackgroundColor(windowColor);
        }
        if (!TextUtils.isEmpty(window.defaultTitle)) {
            setTitle(window.defaultTitle);
        }
        setTextStyle(window.navigationBarTextStyle);
        setVisibility(window.showNavigationBar || window.navigationBarForceEnable ? VISIBLE : GONE);
    }

    /** Takes the app's, the window's and the page's settings again. */
    public void init(AppInfoModel appInfo, AppConfigModel.WindowModel window, WMLPageModel pageModel) {
        this.window = window;
        setWindow(window);
        if (getTitle().length() == 0 && appInfo != null && appInfo.appInfo != null) {
            setTitle(appInfo.appInfo.appName);
        }
    }

    @Override
    public void updateInfo(IWMLContext context, AppConfigModel.WindowModel window, WMLPageModel pageModel) {
        init(context == null ? null : context.getAppInfo(), window, pageModel);
    }

    @Override
    public void resetTitle() {
        setTitle(window == null || window.defaultTitle == null ? "" : window.defaultTitle);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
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
        for (LinearLayout items : new LinearLayout[]{leftItems, rightItems}) {
            for (int i = 0; i < items.getChildCount(); i++) {
                ((TextView) items.getChildAt(i)).setTextColor(color);
            }
        }
    }

    /** Back to the window's own colour. */
    public void resetBackground() {
        setBackgroundColor(windowColor);
    }

    @Override
    public <T> T getAction(Class<T> actionType) {
        return null;
    }

    @Override
    public boolean hasIndexBadge() {
        return false;
    }

    @Override
    public boolean resetIndexBadge() {
        return false;
    }

    @Override
    public boolean scaleIndexBadge() {
        return false;
    }

    @Override
    public boolean showMenu() {
        return false;
    }

    @Override
    public boolean hideMenu() {
        return false;
    }

    @Override
    public void resetMenu() {
    }

    @Override
    public boolean showLoading() {
        loading.setVisibility(VISIBLE);
        return true;
    }

    @Override
    public boolean hideLoading() {
        loading.setVisibility(GONE);
        return true;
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
