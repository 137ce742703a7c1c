package com.microsoft.clarity.dn0;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * The program's observable: an RxJava Observable under the short names its callers use.
 */
public class f<T> {
    public final Observable<T> observable;

    public f(Observable<T> observable) {
        this.observable = observable;
    }

    /** just */
    public static <T> f<T> m0(T item) {
        return new f<>(Observable.just(item));
    }

    /** subscribeOn */
    public f<T> Y0(Scheduler scheduler) {
        return new f<>(observable.subscribeOn(scheduler));
    }

    /** observeOn */
    public f<T> D0(Scheduler scheduler) {
        return new f<>(observable.observeOn(scheduler));
    }

    /** doOnNext */
    public f<T> Q(Consumer<? super T> onNext) {
        return new f<>(observable.doOnNext(onNext));
    }

    /** map */
    public <R> f<R> o0(Function<? super T, ? extends R> mapper) {
        return new f<>(observable.map(mapper));
    }

    /** subscribeWith */
    public <E extends Observer<? super T>> E Z0(E observer) {
        return observable.subscribeWith(observer);
    }
}
