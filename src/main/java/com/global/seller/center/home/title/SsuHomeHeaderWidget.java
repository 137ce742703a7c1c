/*
 * Builds the seller home header from layout_ssu_home_header, with a scan button, a notice button
 * and an optional spacer above the content. The scan button hands QapCaptureActivity to the sq
 * launcher and records a scan click. The notice button sends a LocalMessage and records a notice
 * click, both on Page_homepage. The spacer is added to rootLayout, so it can only be added after
 * onCreateView has looked the views up.
 */
package com.global.seller.center.home.title;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.global.seller.center.foundation.plugin.ui.activity.QapCaptureActivity;
import com.global.seller.center.home.R;
import com.global.seller.center.middleware.core.event.LocalMessage;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.gf.DimensionUtil;
import com.microsoft.clarity.sq.a;

public class SsuHomeHeaderWidget extends BaseWidget {

    public static final String TAG = "SsuHomeHeaderWidget";

    public View scanButton;
    public View noticeButton;
    public LinearLayout rootLayout;

    /**
     * Read when addStatusBarSpacer runs, so setting it to false only has an effect if done before
     * onCreateView or before a direct call.
     */
    public boolean showStatusBarPadding = true;

    public SsuHomeHeaderWidget(Context context) {
        super(context, "title", null);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup parent) {
        copyButton = layoutInflater.inflate(R.layout.layout_ssu_home_header, parent, false);
        rootLayout = copyButton.findViewById(R.id.ssu_home_header_root);
        scanButton = copyButton.findViewById(R.id.home_header_scan);
        noticeButton = copyButton.findViewById(R.id.home_header_notice);
        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a non-Activity context the click does nothing at all, not even the tracking
                // event.
                if (context instanceof Activity) {
                    a launcher = new a((Activity) context);
                    launcher.q(QapCaptureActivity.class);
                    launcher.i();
                    UTTrackUtil.commitClickEvent("Page_homepage", "scan");
                }
            }
        });
        noticeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Message code 32 with the fragment_message tag is handed to
                // com.microsoft.clarity.qi.a.b(), and the tracking call follows without any
                // condition.
                LocalMessage localMessage = new LocalMessage(32, "fragment_message");
                com.microsoft.clarity.qi.a.b().a(localMessage);
                UTTrackUtil.commitClickEvent("Page_homepage", "notice");
            }
        });
        // Must stay after rootLayout is assigned above, because addStatusBarSpacer adds its view
        // to rootLayout.
        addStatusBarSpacer();
        return copyButton;
    }

    /**
     * Inserts a full-width, theme-coloured view of height DimensionUtil.getStatusBarHeight(context) at index 0 so it sits above
     * the header content. Each call adds another spacer.
     */
    public final void addStatusBarSpacer() {
        if (showStatusBarPadding) {
            View statusBarView = new View(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, DimensionUtil.getStatusBarHeight(context));
            statusBarView.setLayoutParams(lp);
            statusBarView.setBackgroundResource(R.color.oblaren_seller_theme_color);
            rootLayout.addView(statusBarView, 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
