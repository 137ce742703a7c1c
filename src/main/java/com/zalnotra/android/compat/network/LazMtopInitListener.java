package com.zalnotra.android.compat.network;

/**
 * Asked to create the Mtop instance when it is needed before the start created it.
 */
public interface LazMtopInitListener {
    void forceInitMtop();
}
