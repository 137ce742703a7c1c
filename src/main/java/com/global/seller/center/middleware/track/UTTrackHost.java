/*
 * Host contract supplying a tracking page name and a page-tracking on/off flag.
 */
package com.global.seller.center.middleware.track;

public interface UTTrackHost {

    String getUTPageName();

    boolean enablePageUTTrack();
}
