package com.microsoft.clarity.dn0;

/** The program's name for RxJava's Observable: its factories (create, just ...) as they are. */
public abstract class Observable<T> extends io.reactivex.Observable<T> {
}
