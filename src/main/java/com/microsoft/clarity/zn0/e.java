package com.microsoft.clarity.zn0;

import io.reactivex.observers.DisposableSingleObserver;

/** An observer of one answer (onSuccess or onError) that can be disposed. */
public abstract class e<T> extends DisposableSingleObserver<T> {
}
