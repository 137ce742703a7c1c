package com.zalnotra.android.share.platform.fbpage;

/** Stand-in for the share SDK's Facebook page chooser panel. */
public interface IFBPagePanel {
}
