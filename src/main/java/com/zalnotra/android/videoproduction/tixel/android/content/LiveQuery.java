/*
 * Fills an in-memory list from a cursor and reports each appended item through a
 * DelegateObservableList. start runs the configured query function, registers a content observer
 * on the returned cursor, then walks the cursor on the io scheduler. Each mapped row is delivered
 * through the scheduler from a.c() and appended. stop disposes the walk and closes the cursor.
 * setQuery swaps the query and, when one is already running, clears the list and restarts.
 */
package com.zalnotra.android.videoproduction.tixel.android.content;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;

import com.zalnotra.android.videoproduction.tixel.android.databinding.DelegateObservableList;
import io.reactivex.Observable;
import com.microsoft.clarity.gn0.a;
import com.taobao.tixel.api.function.BiFunction;
import com.taobao.tixel.api.function.Function;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LiveQuery<T> {

    private final Context context;
    /**
     * Gets notifyAdd for every appended item and notifyChanged when setQuery clears the list.
     */
    private final DelegateObservableList<T> observable = new DelegateObservableList<T>();

    private final ArrayList<T> list = new ArrayList<>();
    private final ContentObserver contentObserver = new ContentObserver(null) {
        @Override
        public void onChange(boolean selfChange) {
            doChanged();
        }
    };

    /**
     * Non-null from start until stop; setQuery uses it to tell whether a query is running.
     */
    private Cursor cursor;
    private Disposable job;

    /**
     * Called with the context and a one-slot array. It must store the row mapper in slot 0 and
     * return the cursor.
     */
    private BiFunction<Context, Function<Cursor, T>[], Cursor> libraryQuery;

    private void onNext(T value) {
        // The position is the size before adding, so with 3 items the new one goes to index 3 and
        // notifyAdd(3, 1) is sent.
        int position = list.size();
        list.add(value);
        observable.notifyAdd(position, 1);
    }

    private void doChanged() {

    }

    private void onComplete() {
        // Clearing the handle lets stop skip disposing a finished subscription.
        job = null;
    }

    private void onError(Throwable throwable) {

    }

    public LiveQuery(Context context) {
        this.context = context;
    }

    public List<T> getList() {
        return list;
    }

    public DelegateObservableList<T> getObservable() {
        return observable;
    }

    /**
     * Before start has run, this only stores the function. After that it stops, clears the list,
     * signals a full change, then starts again with the new function.
     */
    public void setQuery(BiFunction<Context, Function<Cursor, T>[], Cursor> libraryQuery) {
        this.libraryQuery = libraryQuery;

        if (cursor == null) {
            return;
        }

        stop();

        list.clear();
        observable.notifyChanged();

        start();
    }

    /**
     * libraryQuery must be set first. The mapper array is filled by libraryQuery before the
     * iterator reads mapper[0].
     */
    public void start() {

        final Function<Cursor, T>[] mapper = new Function[1];
        cursor = libraryQuery.apply(context, mapper);
        cursor.registerContentObserver(contentObserver);

        job = Observable.fromIterable(new Iterable<T>() {
            @Override
            public Iterator<T> iterator() {
                // The iterator is built when the subscription begins on the io thread, and it
                // reads the cursor field at that moment.
                return new CursorIterator<T>(cursor, mapper[0]);
            }
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(a.c())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T t) throws Exception {
                        onNext(t);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        onComplete();
                    }
                });

    }

    /**
     * Needs a prior start, since the cursor is dereferenced unconditionally. Setting cursor to
     * null marks the query as stopped for setQuery.
     */
    public void stop() {
        final Disposable scan = this.job;
        if (scan != null) {
            scan.dispose();
            this.job = null;
        }

        cursor.unregisterContentObserver(contentObserver);
        cursor.close();
        cursor = null;
    }

}
