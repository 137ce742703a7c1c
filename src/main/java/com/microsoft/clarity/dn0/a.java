package com.microsoft.clarity.dn0;

import io.reactivex.Completable;

/** A job of the media engine that runs to its end with no result: an RxJava Completable. */
public class a {
    public final Completable completable;

    public a(Completable completable) {
        this.completable = completable;
    }

    /** fromRunnable */
    public static a T(Runnable run) {
        return new a(Completable.fromRunnable(run));
    }
}
