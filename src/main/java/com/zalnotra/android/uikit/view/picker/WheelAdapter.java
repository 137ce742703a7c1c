package com.zalnotra.android.uikit.view.picker;

/**
 * The items a WheelView shows.
 */
public interface WheelAdapter {

    int getItemsCount();

    Object getItem(int index);

    int indexOf(Object o);

    /** A colour for this item's text, or Color.TRANSPARENT for the wheel's own. */
    int getItemTextColor(Object o);
}
