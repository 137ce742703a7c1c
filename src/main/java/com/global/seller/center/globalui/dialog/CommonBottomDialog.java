/*
 * Base for bottom sheets with a title bar, a close button, a fixed-height content area and an
 * optional bottom area. The constructor styles the window. onCreate inflates the shared layout,
 * sizes the content area, sets the title, and asks the subclass for the content and bottom views,
 * adding each only when it is not null. Tapping the close icon dismisses the dialog.
 */
package com.global.seller.center.globalui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.oblaren.sellercenter.R;
import com.global.seller.center.middleware.kit.utils.ScreenUtil;

/**
 * 统一主界面底部弹窗。样式简洁。
 */
public abstract class CommonBottomDialog extends GlobalBaseDialog implements View.OnClickListener {

    public TextView titleView;
    public ImageView closeView;
    public ViewGroup contentContainer;
    public ViewGroup bottomContainer;

    public CommonBottomDialog(@NonNull Context context) {
        super(context);
        initWindow();
    }

    @Override
    public void initWindow() {
        Window window = getWindow();
        //无title样式
        window.requestFeature(Window.FEATURE_NO_TITLE);
        //把Dialog内容布局的padding去掉
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // getWindowHeight is called from the constructor, so an override runs before the
        // subclass's fields are set. Here it returns WRAP_CONTENT.
        params.height = getWindowHeight();
        //Dialog出现和退出动画
        params.windowAnimations = R.style.GlobalDialogStyle;
        //位于底部
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        //把Dialog背景设置为透明
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    public int getContentHeight() {
        // 55 percent of the screen height, truncated to int; for example, 2000 px gives 1100 px.
        return (int) (ScreenUtil.getScreenHeight() * 0.55);
    }

    public ViewGroup createBaseView() {
        ViewGroup dialogRoot = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.dialog_common_base_bottom_layout, null);
        FrameLayout scrollView = dialogRoot.findViewById(R.id.sv_content);
        ViewGroup.LayoutParams lp = scrollView.getLayoutParams();
        // The content holder gets a fixed height, so subclasses change its size by overriding
        // getContentHeight.
        lp.height = getContentHeight();
        scrollView.setLayoutParams(lp);
        return dialogRoot;
    }

    public ViewGroup buildView() {
        ViewGroup topView = createBaseView();
        titleView = topView.findViewById(R.id.tv_title);
        closeView = topView.findViewById(R.id.iv_close);
        contentContainer = topView.findViewById(R.id.ly_content_container);
        bottomContainer = topView.findViewById(R.id.ly_bottom_container);

        closeView.setOnClickListener(this);
        // The title comes from getTitle, called once while the view is built.
        titleView.setText(getTitle());

        // Each container is passed in so the subclass can inflate against it. A returned view is
        // added to that container, and null leaves the area empty.
        View contentView = createContentView(contentContainer);
        if (contentView != null) {
            contentContainer.addView(contentView);
        }
        View bottomView = createBottomView(bottomContainer);
        if (bottomView != null) {
            bottomContainer.addView(bottomView);
        }
        return topView;
    }

    public abstract String getTitle();

    public abstract View createContentView(ViewGroup topView);

    public abstract View createBottomView(ViewGroup topView);

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(buildView());
    }

    @Override
    public int getWindowHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }
}
