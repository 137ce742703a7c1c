/*
 * Flags each non-null value consumed right after dispatch, so observers that register or
 * reactivate later never receive it.
 */
package com.global.seller.center.middleware.core.livedata;

/**
 * 设置数据后立即标记为已消费，之后注册的Observer不会收到该数据。
 */
public class NoStickyLiveData<T extends Consumable> extends ConsumableLiveData<T> {
    @Override
    public void setValue(T value) {
        super.setValue(value);
        if (value != null) {
            value.setConsumed();
        }
    }
}
