package com.microsoft.clarity.dy;

import android.content.Context;
import android.content.Intent;

/**
 * A navigation request an interceptor may change: where it starts from and the intent it opens.
 */
public class a {
    public Context context;
    public Intent intent;

    public a(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }
}
