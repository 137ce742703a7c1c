/*
 * Base presenter that keeps a view reference and a CompositeDisposable, and disposes that
 * container when its lifecycle owner reaches ON_DESTROY. Each constructor that gets a non-null
 * owner registers an EventObserver. That observer holds the presenter only weakly, so the
 * lifecycle does not keep the presenter reachable. It forwards each event to the presenter's
 * onStateChanged and unregisters itself on destroy.
 */
package com.global.seller.center.middleware.core.presenter;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class BaseLifecyclePresenter<T> implements Disposable, LifecycleEventObserver {

    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();
    protected final T view;

    public BaseLifecyclePresenter(ComponentActivity activity) {
        // The cast to T is unchecked, so a mismatched type only fails later, where view is used as
        // a concrete type.
        this(activity, (T) activity);
    }

    public BaseLifecyclePresenter(Fragment fragment) {
        this(fragment, (T) fragment);
    }

    public BaseLifecyclePresenter(LifecycleOwner lifecycleOwner, T view) {
        // With a null owner nothing is observed, and the caller must call dispose itself.
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(new EventObserver(this));
        }
        this.view = view;
    }

    @Override
    public void dispose() {
        compositeDisposable.dispose();
    }

    @Override
    public boolean isDisposed() {
        return compositeDisposable.isDisposed();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Every event other than ON_DESTROY is ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            dispose();
        }
    }

    public static class EventObserver implements LifecycleEventObserver {

        public final WeakReference<BaseLifecyclePresenter<?>> presenter;

        public EventObserver(BaseLifecyclePresenter<?> presenter) {
            this.presenter = new WeakReference<>(presenter);
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            // If the presenter was already collected, the event is dropped, but the removal below
            // still runs.
            BaseLifecyclePresenter<?> p = presenter.get();
            if (p != null) {
                p.onStateChanged(source, event);
            }
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.getLifecycle().removeObserver(this);
            }
        }
    }
}
