package com.microsoft.clarity.hn0;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** A group of disposables, disposed together: add, b() clears, dispose() ends the group. */
public class a implements Disposable {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public boolean add(Disposable disposable) {
        return disposables.add(disposable);
    }

    /** Disposes and removes what was added; later adds still work. */
    public void b() {
        disposables.clear();
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }
}
