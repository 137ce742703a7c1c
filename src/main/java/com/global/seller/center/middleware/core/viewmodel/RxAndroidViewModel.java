package com.global.seller.center.middleware.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import io.reactivex.disposables.Disposable;

/**
 * An application view model whose running requests are disposed when it is cleared.
 */
public class RxAndroidViewModel extends AndroidViewModel {
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /** The same composite: the name the view models add their requests to. */
    public final io.reactivex.disposables.CompositeDisposable copyButton = disposables;
    public final io.reactivex.disposables.CompositeDisposable compositeDisposable = disposables;

    public RxAndroidViewModel(@NonNull Application application) {
        super(application);
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onCleared() {
        disposables.dispose();
    }
}
