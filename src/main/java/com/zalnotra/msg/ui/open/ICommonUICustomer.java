package com.zalnotra.msg.ui.open;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.zalnotra.msg.ui.view.viewwraper.viewinterface.IUrlImageView;

/**
 * What the app changes in the chat screens: the image view they show pictures with, and the
 * extras a tapped chat notification hands to the chat page.
 */
public interface ICommonUICustomer {
    IUrlImageView createImageView(Context context, AttributeSet attributeSet, int defStyleAttr);

    void handleNotificationClickParams(Intent intent);
}
