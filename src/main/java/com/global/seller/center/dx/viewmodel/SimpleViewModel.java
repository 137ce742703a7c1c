/*
 * Holds one LiveData of (type, value) pairs that a SimpleObserver can split by type. setData uses
 * setValue, which LiveData only accepts on the main thread. postData queues the value for the main
 * thread instead, so a burst of posts may be collapsed to the last one.
 */
package com.global.seller.center.dx.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class SimpleViewModel extends AndroidViewModel {

    public MutableLiveData<Pair<Integer, ?>> liveData;

    /**
     * Created on first access, so setData, postData and observers all share the same instance.
     */
    public MutableLiveData<Pair<Integer, ?>> getLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    public SimpleViewModel(@NonNull Application application) {
        super(application);
    }

    public void postData(Integer type, Object data) {
        getLiveData().postValue(new Pair<>(type, data));
    }

    public void setData(Integer type, Object data) {
        getLiveData().setValue(new Pair<>(type, data));
    }
}
