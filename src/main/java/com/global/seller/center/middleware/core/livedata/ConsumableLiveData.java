/*
 * Delivers each value at most once across all observers by wrapping every registered observer in a
 * ConsumableObserver, which skips values already flagged consumed and flags them after a delivery.
 * Because the flag lives on the value, only the first observer dispatched sees it when there are
 * several, and observers that re-attach after a restore skip it too. observerMap ties each
 * caller's observer to its wrapper, so duplicate registrations are ignored and removal works with
 * either object.
 */
package com.global.seller.center.middleware.core.livedata;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * 可解决observe注册的Observer因Activity，Fragment恢复而造成多次通告的问题。
 * 使用：
 * 1. data 类实现 Consumable
 * 2. 获取liveData实例。 {@link androidx.lifecycle.ViewModelProvider}
 * 3. 注册Observer {@link ConsumableLiveData#observe(LifecycleOwner, Observer)}
 * 4. 决定是否手动调用 {@link ConsumableLiveData#consumeValue()}
 * 4.1 需要手动处理的模块，在Observer处收到通知待数据处理完毕后调用consumeValue()表示消耗完毕
 * 4.2 不需要手动处理:
 * 4.2.1 单一views直接在Observer通知处使用onChanged()设置/更新。
 * 4.2.2 多个views, 每个使用一套看门狗逻辑实现更改规则。例：流水号。
 * 不推荐使用liveData.setValue(null)。 Observer处理时可能会导致NPE。
 *
 * @see NoStickyLiveData
 * @see androidx.lifecycle.Lifecycle.State#STARTED
 * @see androidx.lifecycle.Lifecycle.State#RESUMED
 */
@SuppressLint("RestrictedApi")
public class ConsumableLiveData<T extends Consumable> extends MutableLiveData<T> {

    public static final String TAG = "ConsumableLiveData";
    /**
     * Keyed by the caller's observer, with the wrapper actually registered with LiveData as the
     * value.
     */
    public final SafeIterableMap<Observer<? super T>, ConsumableObserver<T>>
            observerMap = new SafeIterableMap<>();

    /**
     * 手动消耗掉数据。即标记当前数据为消化过。
     */
    public void consumeValue() {
        Consumable consumable = (Consumable) getValue();
        if (consumable != null) {
            consumable.setConsumed();
        }
    }

    @SuppressWarnings({"unchecked", "SuspiciousMethodCalls"})
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        ConsumableObserver<T> wrapper = new ConsumableObserver<>(observer);
        // putIfAbsent returns the existing wrapper when this observer is already registered, so a
        // second call is ignored, even with another owner.
        if (observerMap.putIfAbsent(observer, wrapper) != null) {
            return;
        }
        super.observe(owner, wrapper);

    }

    @SuppressWarnings("unchecked")
    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        ConsumableObserver<T> wrapper = new ConsumableObserver<>(observer);
        if (observerMap.putIfAbsent(observer, wrapper) != null) {
            return;
        }
        super.observeForever(wrapper);
    }

    @SuppressWarnings({"unchecked", "SuspiciousMethodCalls"})
    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        ConsumableObserver<T> removed;
        // LiveData itself removes the wrapper, for example when the owner is destroyed, so it is
        // unwrapped here to drop the matching map entry.
        if (observer instanceof ConsumableObserver) {
            removed = (ConsumableObserver<T>) observer;
            ConsumableObserver<T> saved = observerMap.remove(removed.observer);
            if (removed != saved) {
                Log.w(TAG, "the observer is not equals. removed[" + removed + "], saved[" + saved + "]");
            }
        } else {
            removed = observerMap.remove(observer);
        }

        // The observer was never registered here, so there is nothing to remove.
        if (removed == null) {
            return;
        }
        super.removeObserver(removed);
    }

    public static class ConsumableObserver<T extends Consumable> implements Observer<T> {

        public final Observer<? super T> observer;

        public ConsumableObserver(Observer<? super T> observer) {
            this.observer = observer;
        }

        @Override
        public void onChanged(T value) {
            // Null values, such as those from setValue(null), are not forwarded.
            if (value == null) return;
            if (value.isConsumed()) {
                return;
            }
            observer.onChanged(value);
            // The value is flagged only after onChanged returns, so if onChanged throws, the value
            // stays unconsumed.
            value.setConsumed();
        }
    }
}
