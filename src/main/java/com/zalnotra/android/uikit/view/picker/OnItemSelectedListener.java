package com.zalnotra.android.uikit.view.picker;

/**
 * Told the index a WheelView settles on.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
