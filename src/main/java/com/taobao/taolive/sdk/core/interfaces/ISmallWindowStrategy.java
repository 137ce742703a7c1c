package com.taobao.taolive.sdk.core.interfaces;

import android.view.View;

/**
 * Opens the live of a tapped floating (small window) player.
 */
public interface ISmallWindowStrategy {
    void onSmallWindowClick(View view, String dataId, String lang);
}
