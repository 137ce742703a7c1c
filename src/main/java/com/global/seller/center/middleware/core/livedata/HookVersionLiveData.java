/*
 * Makes an observer registered through observe skip the value already held at that moment and
 * receive only later ones. After registering, syncVersion reaches into LiveData internals by
 * reflection and copies the data's version into the observer's last-seen version, which LiveData
 * compares before each delivery. Any reflection failure is printed and leaves the observer
 * unsynced, so it then behaves as with plain MutableLiveData.
 */
package com.global.seller.center.middleware.core.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 用来Hook LiveData对版本号的控制。
 */
public class HookVersionLiveData<T> extends MutableLiveData<T> {

    /**
     * 同步LiveData所使用的版本。
     */
    public final void syncVersion(Observer<? super T> observer) {
        try {
            Field mObserversField = LiveData.class.getDeclaredField("mObservers");
            mObserversField.setAccessible(true);
            Object mObservers = mObserversField.get(this);
            if (mObservers == null) {
                return;
            }
            // mObservers maps each caller's observer to the wrapper LiveData created for it, and
            // get returns that map entry, not the wrapper itself.
            Method getMethod = mObservers.getClass().getDeclaredMethod("get", Object.class);
            getMethod.setAccessible(true);
            Object observedKey = getMethod.invoke(mObservers, observer);
            if (observedKey == null) {
                return;
            }
            Method getObserverMethod = observedKey.getClass().getDeclaredMethod("getValue");
            getObserverMethod.setAccessible(true);
            Object observerListener = getObserverMethod.invoke(observedKey);
            if (observerListener == null) {
                return;
            }
            // The runtime wrapper is a subclass, and mLastVersion is declared one level up.
            Class<?> clazz = observerListener.getClass().getSuperclass();
            if (clazz == null) {
                return;
            }
            Field mLastVersionField = clazz.getDeclaredField("mLastVersion");
            mLastVersionField.setAccessible(true);
            Field mVersionField = LiveData.class.getDeclaredField("mVersion");
            mVersionField.setAccessible(true);
            int version = mVersionField.getInt(this);
            // Example: after three setValue calls mVersion is 3 while a new wrapper starts at -1;
            // setting it to 3 makes the 3 >= 3 check skip the current value, and the next
            // setValue, at version 4, is delivered.
            mLastVersionField.set(observerListener, version);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        // Holding the dispatching flag defers the synchronous dispatch that registering with an
        // already started owner triggers, so the version is synced before any delivery.
        boolean wasDispatching = setDispatching(true);
        try {
            super.observe(owner, observer);
            syncVersion(observer);
        } finally {
            // If registration happened inside a running dispatch, that dispatch still owns the
            // flag and clears it itself.
            if (!wasDispatching) {
                setDispatching(false);
            }
        }
    }

    private boolean setDispatching(boolean dispatching) {
        try {
            Field dispatchingField = LiveData.class.getDeclaredField("mDispatchingValue");
            dispatchingField.setAccessible(true);
            boolean previous = dispatchingField.getBoolean(this);
            dispatchingField.setBoolean(this, dispatching);
            // A dispatch attempted while the flag was held only sets mDispatchInvalidated, and
            // clearing it drops that deferred request.
            if (!dispatching) {
                Field invalidatedField = LiveData.class.getDeclaredField("mDispatchInvalidated");
                invalidatedField.setAccessible(true);
                invalidatedField.setBoolean(this, false);
            }
            return previous;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
