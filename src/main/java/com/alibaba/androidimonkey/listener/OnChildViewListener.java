/*
 * Lets the host supply a page name from an Activity or an Intent.
 */
package com.alibaba.androidimonkey.listener;

import android.app.Activity;
import android.content.Intent;

public interface OnChildViewListener {

    String getActivityName(Activity activity);

    String getActivityName(Intent intent);
}
