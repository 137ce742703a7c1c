package com.zalnotra.android.compat.usertrack;

/**
 * A page that reports itself for tracking: its name and its spm B part.
 */
public interface ILazPageUserTrack {

    String getPageName();

    String getPageSpmB();
}
