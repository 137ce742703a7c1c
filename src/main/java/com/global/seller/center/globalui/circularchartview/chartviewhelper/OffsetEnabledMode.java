/*
 * Getter and setter pair for an integer background offset, for modes that support one.
 */
package com.global.seller.center.globalui.circularchartview.chartviewhelper;

public interface OffsetEnabledMode {
    public void setBackgroundOffset(int offset);

    public int getBackgroundOffset();
}
