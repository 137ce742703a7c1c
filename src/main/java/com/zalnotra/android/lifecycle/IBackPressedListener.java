package com.zalnotra.android.lifecycle;

/**
 * Offered a back press first; true when it handled it.
 */
public interface IBackPressedListener {
    boolean doBackPressedIntercept();
}
