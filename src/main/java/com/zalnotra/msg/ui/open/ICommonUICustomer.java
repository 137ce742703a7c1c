package com.zalnotra.msg.ui.open;

import android.content.Intent;

/**
 * The chat screens' customisation: adds the app's own parameters to the intent a chat
 * notification opens.
 */
public interface ICommonUICustomer {
    void handleNotificationClickParams(Intent intent);
}
