/* Stand-in for the share SDK's social-page chooser shown before a page share. */
package com.zalnotra.android.share.platform.fbpage;

public interface IFBPagePanel {
}
