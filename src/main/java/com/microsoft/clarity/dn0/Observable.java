package com.microsoft.clarity.dn0;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

/** The program's name for RxJava's Observable: its factories (create, just ...) as they are. */
public abstract class Observable<T> extends io.reactivex.Observable<T> {

    /** RxJava's create, typed as this class for callers that return it under this name. */
    public static <T> Observable<T> create(ObservableOnSubscribe<T> source) {
        io.reactivex.Observable<T> created = io.reactivex.Observable.create(source);
        return new Observable<T>() {
            @Override
            protected void subscribeActual(Observer<? super T> observer) {
                created.subscribe(observer);
            }
        };
    }
}
