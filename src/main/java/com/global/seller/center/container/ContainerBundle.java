/*
 * Registers under the name ContainerBundle and, in onAppCreate, builds the EventBus shared through
 * the static sContainerEventBus. attachBaseContext does nothing.
 */
package com.global.seller.center.container;

import com.microsoft.clarity.ad.a;
import com.microsoft.clarity.sb.f;

import org.greenrobot.eventbus.EventBus;

public class ContainerBundle extends a {
    /**
     * Null until onAppCreate runs, so it must not be read earlier.
     */
    public static EventBus sContainerEventBus;

    @Override
    public void attachBaseContext() {

    }

    @Override
    public void onAppCreate() {
        sContainerEventBus = EventBus.b().a(new f()).b();
    }

    @Override
    public String getName() {
        return "ContainerBundle";
    }
}
