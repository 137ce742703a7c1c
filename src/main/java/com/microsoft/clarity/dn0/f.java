package com.microsoft.clarity.dn0;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * The program's observable: an RxJava Observable under the short names its callers use.
 */
public class f<T> implements SingleSource<T> {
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

    /** cache: the work runs once, however many subscribe */
    public f<T> f() {
        return new f<>(observable.cache());
    }

    /** doOnDispose */
    public f<T> M(io.reactivex.functions.Action onDispose) {
        return new f<>(observable.doOnDispose(onDispose));
    }

    /** doOnEvent: the result or the error */
    public f<T> O(io.reactivex.functions.BiConsumer<? super T, ? super Throwable> onEvent) {
        return new f<>(observable.doOnNext(t -> onEvent.accept(t, null)).doOnError(e -> onEvent.accept(null, e)));
    }

    /** subscribe to the first result or the error */
    public io.reactivex.disposables.Disposable U0(io.reactivex.functions.BiConsumer<? super T, ? super Throwable> onEvent) {
        return observable.firstOrError().subscribe(onEvent);
    }

    /** subscribe to the results */
    public io.reactivex.disposables.Disposable V0(Consumer<? super T> onNext) {
        return observable.subscribe(onNext);
    }

    /** subscribe to the results and the error */
    public io.reactivex.disposables.Disposable V0(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return observable.subscribe(onNext, onError);
    }

    /** map */
    public <R> f<R> o0(Function<? super T, ? extends R> mapper) {
        return new f<>(observable.map(mapper));
    }

    /** subscribeWith */
    public <E extends Observer<? super T>> E Z0(E observer) {
        return observable.subscribeWith(observer);
    }

    /** subscribeWith, for an observer of one answer: the first item, or an error when there is none */
    public <E extends SingleObserver<? super T>> E Z0(E observer) {
        return observable.singleOrError().subscribeWith(observer);
    }

    /** flatMap to a single result */
    public <R> f<R> W(Function<? super T, ? extends SingleSource<? extends R>> mapper) {
        return new f<>(observable.flatMapSingle(mapper));
    }

    /** zip: the results of all, in order, combined */
    public static <R> f<R> G1(Iterable<? extends f<?>> sources, Function<? super Object[], ? extends R> zipper) {
        List<Observable<?>> all = new ArrayList<>();
        for (f<?> source : sources) {
            all.add(source.observable);
        }
        return new f<>(Observable.zip(all, zipper));
    }

    /** As a single: its first item, or an error when it has none. */
    @Override
    public void subscribe(SingleObserver<? super T> observer) {
        observable.singleOrError().subscribe(observer);
    }

    /** subscribe */
    public void subscribe(Observer<? super T> observer) {
        observable.subscribe(observer);
    }
}
