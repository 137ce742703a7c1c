/*
 * Saves a list of photo editors and reports the outcome to the attached view. Each editor becomes
 * a Single that maps it to a PhotoInfo. The Singles are zipped into one list in input order, and
 * either that list or the first error is delivered to IView. The returned Disposable is also
 * tracked in the inherited compositeDisposable.
 */
package com.global.seller.center.photo.presenter;

import android.content.Context;
import android.util.Log;

import androidx.activity.ComponentActivity;

import com.global.seller.center.middleware.core.presenter.BaseLifecyclePresenter;
import com.global.seller.center.photo.model.PhotoEditor;
import com.global.seller.center.photo.model.PhotoInfo;
import io.reactivex.Single;
import com.microsoft.clarity.ym.a;
import io.reactivex.observers.DisposableSingleObserver;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class MessagePhotoEditorActivityPresenter extends BaseLifecyclePresenter<MessagePhotoEditorActivityPresenter.IView> {

    public MessagePhotoEditorActivityPresenter(ComponentActivity activity) {
        super(activity);
    }

    public Disposable saveEditedPhotos(Context context, List<PhotoEditor> photos) {
        List<Single<PhotoInfo>> photoInfoObservables = new ArrayList<>(photos.size());

        for (final PhotoEditor photo : photos) {
            // The mapping function object is built with the context, 100 and null; the Single's
            // declared type means it turns each editor into a PhotoInfo.
            Single<PhotoInfo> observable = Single.just(photo).map(new a(context, 100, null));
            // Only edited photos move to the io scheduler. Unedited ones run their mapping on
            // whichever thread subscribes, here during subscribeWith below.
            if (photo.isEdited()) {
                observable = observable.subscribeOn(io.reactivex.schedulers.Schedulers.io());
            }

            photoInfoObservables.add(observable);
        }

        // zip subscribes to every Single and emits once all of them succeed, with results in the
        // same order as photos; the first error fails the whole save. An empty list makes zip
        // signal NoSuchElementException, which reaches onError.
        Disposable disposable = Single.zip(photoInfoObservables, new Function<Object[], ArrayList<PhotoInfo>>() {
            @Override
            public ArrayList<PhotoInfo> apply(Object[] o) throws Exception {
                ArrayList<PhotoInfo> photoInfos = new ArrayList<>();

                for (Object saving : o) {
                    if (saving instanceof PhotoInfo) {
                        photoInfos.add((PhotoInfo) saving);
                    } else {
                        throw new IllegalArgumentException("I need Uri, but return " + saving.getClass());
                    }
                }

                return photoInfos;
            }
        })
                .observeOn(com.microsoft.clarity.gn0.a.c())
                .subscribeWith(new DisposableSingleObserver<ArrayList<PhotoInfo>>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.e("ImageEdit", "", e);
                        view.saveError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onSuccess(ArrayList<PhotoInfo> photoInfos) {
                        view.saveSuccess(photoInfos);
                    }
                });

        // Tracked so the presenter can dispose of it along with its lifecycle, and returned so the
        // caller can cancel this one save.
        compositeDisposable.add(disposable);
        return disposable;
    }

    public interface IView {

        /**
         * Called when the photos have been saved
         *
         * @param photoInfos photo infos
         */
        void saveSuccess(ArrayList<PhotoInfo> photoInfos);

        /**
         * Called when saving the photos fails
         *
         * @param message error
         */
        void saveError(String message);
    }
}
