/*
 * Inflates the block_titlebar layout as the widget's root view and sizes it for the area above the
 * bar. When a.d() returns true, the view gets top padding of
 * com.microsoft.clarity.wd0.b.c(context) and a matching extra height; otherwise it gets no
 * padding.
 */
package com.global.seller.center.home.title;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.global.seller.center.home.R;
import com.microsoft.clarity.oj.a;

public class NoAvatarTitleWidget extends BaseWidget {
    public NoAvatarTitleWidget(Context context) {
        super(context, "AETitleWidget", null);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup parent) {
        copyButton = layoutInflater.inflate(R.layout.block_titlebar, parent, false);
        if (a.d()) {
            copyButton.setPadding(0, com.microsoft.clarity.wd0.b.c(context), 0, 0);
            ViewGroup.LayoutParams layoutParams = copyButton.getLayoutParams();
            // For example, if wd0.b.c(context) gives 63 px and qw_title_bar_height is 144 px, the
            // bar becomes 207 px tall, so the top padding does not squeeze the title content.
            layoutParams.height = com.microsoft.clarity.wd0.b.c(context) + context.getResources().getDimensionPixelSize(R.dimen.qw_title_bar_height);
            copyButton.setLayoutParams(layoutParams);
        } else {
            copyButton.setPadding(0, 0, 0, 0);
        }
        return copyButton;
    }
}
