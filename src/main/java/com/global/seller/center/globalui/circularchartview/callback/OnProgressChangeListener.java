/*
 * Single-method callback through which a float progress value is reported to interested code.
 */
package com.global.seller.center.globalui.circularchartview.callback;

public interface OnProgressChangeListener {
    public void onProgressChanged(float value);
}
