package com.microsoft.clarity.ef;

import android.view.View;

/**
 * A text action of the app's title bar that is turned on and off.
 */
public class b extends d {

    public b(CharSequence text, View.OnClickListener listener) {
        super(text, listener);
    }

    public void h(boolean enabled) {
        setEnabled(enabled);
    }
}
