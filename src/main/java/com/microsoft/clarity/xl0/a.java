package com.microsoft.clarity.xl0;

import com.tmall.wireless.netbus.netListener.ITMNetListener;

/** Listener of the async mtop actor. */
public interface a extends ITMNetListener {
}
