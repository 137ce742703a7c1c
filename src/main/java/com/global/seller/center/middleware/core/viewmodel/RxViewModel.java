package com.global.seller.center.middleware.core.viewmodel;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.Disposable;

/**
 * A view model whose running requests are disposed when it is cleared.
 */
public class RxViewModel extends ViewModel {
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onCleared() {
        disposables.dispose();
    }
}
