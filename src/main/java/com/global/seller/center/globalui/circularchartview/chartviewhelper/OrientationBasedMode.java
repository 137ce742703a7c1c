/*
 * Getter and setter pair for an integer orientation value, for modes that use one.
 */
package com.global.seller.center.globalui.circularchartview.chartviewhelper;

public interface OrientationBasedMode {
    public void setOrientation(int orientation);

    public int getOrientation();
}
