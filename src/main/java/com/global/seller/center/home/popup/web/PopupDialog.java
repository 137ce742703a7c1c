/*
 * Shows a caller-supplied web view in a dialog pinned to the bottom of the screen, under a title
 * and a close button. The chained setters only store values. onCreate, which Dialog runs on the
 * first show, inflates the layout, styles the window and calls initViews, which places the stored
 * web view and title. So setWebView and setTitle must be called before the first show, and the web
 * view must not already have a parent.
 */
package com.global.seller.center.home.popup.web;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblaren.sellercenter.R;
import com.global.seller.center.container.h5.uc.LazadaUCWebView;
import com.global.seller.center.home.popup.CommonPopupBean;
import com.global.seller.center.home.popup.MaxHeightLinearLayout;
import com.global.seller.center.middleware.kit.utils.ScreenUtils;

public class PopupDialog extends Dialog {

    public CommonPopupBean bean;
    /**
     * The key the manager tracks this dialog under; its dismiss listener reads it back to find the
     * entry to destroy.
     */
    public String id;
    public String title;
    public TextView titleView;
    public MaxHeightLinearLayout rootLayout;
    public ImageView closeButton;
    public String url;
    public LazadaUCWebView webView;




    public PopupDialog(@NonNull Context context) {
        super(context);
    }

    public PopupDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public PopupDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    public String getId() {
        return id;
    }



    public LazadaUCWebView getWebView() {
        return webView;
    }

    public final void initViews() {
        rootLayout = findViewById(R.id.root);
        // Passes 70% of the screen height as the root's maximum, e.g. 1400 for a 2000 px screen,
        // with the cast dropping any fraction.
        rootLayout.setMaxHeight((int)(ScreenUtils.screenHeight(getContext()) * 0.7));
        rootLayout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing runs any dismiss listener, which for manager-built dialogs removes
                // the entry and destroys the web view.
                dismiss();
            }
        });
        titleView = findViewById(R.id.tv_title);
        titleView.setText(title);
    }

    public PopupDialog setBean(CommonPopupBean b) {
        this.bean = b;
        return this;
    }

    public PopupDialog setId(String id) {
        this.id = id;
        return this;
    }

    /**
     * Overloads Dialog's setTitle for String only to store the text for initViews, so a String
     * argument never sets the window title.
     */
    public PopupDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public PopupDialog setUrl(String url) {
        this.url = url;
        return this;
    }

    public PopupDialog setWebView(LazadaUCWebView webView) {
        this.webView = webView;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_dialog);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transpant)));
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setWindowAnimations(R.style.BottomDialogAnimation);
        }
        // Must come after setContentView, since the lookups in initViews search the inflated
        // layout.
        initViews();
    }


}
