package com.zalnotra.live.slimadapter;

import com.zalnotra.live.slimadapter.viewinjector.IViewInjector;

/**
 * Binds one item of type T to the views of the row layout it is registered with.
 */
public interface SlimInjector<T> {
    void onInject(T data, IViewInjector injector, int position);
}
