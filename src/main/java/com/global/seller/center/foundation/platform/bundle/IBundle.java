/*
 * Contract for a named module that can be initialized and receive events.
 */
package com.global.seller.center.foundation.platform.bundle;

import com.microsoft.clarity.ad.b;

public interface IBundle {

    String getName();

    void init();

    void onEvent(b event);
}
