package com.microsoft.clarity.ox;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.zalnotra.msg.ui.open.ICommonUICustomer;
import com.zalnotra.msg.ui.view.viewwraper.UrlImageView;
import com.zalnotra.msg.ui.view.viewwraper.viewinterface.IUrlImageView;

/**
 * The chat screens' default customer: plain UrlImageViews, notification extras as they come.
 */
public class b implements ICommonUICustomer {
    @Override
    public IUrlImageView createImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        return new UrlImageView(context, attributeSet, defStyleAttr);
    }

    @Override
    public void handleNotificationClickParams(Intent intent) {
    }
}
