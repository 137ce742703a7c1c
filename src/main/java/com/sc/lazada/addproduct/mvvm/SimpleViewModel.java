/*
 * Exposes one lazily created LiveData of (code, payload) pairs. postPair publishes through
 * postValue, which may be called from any thread, while setPairNow uses setValue, which LiveData
 * allows only on the main thread and which delivers at once.
 */
package com.sc.lazada.addproduct.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class SimpleViewModel extends AndroidViewModel {

    /**
     * Created only in getPairLiveData.
     */
    public MutableLiveData<Pair<Integer,?>> pairLiveData ;

    public MutableLiveData<Pair<Integer, ?>> getPairLiveData(){
        if(pairLiveData == null){
            pairLiveData = new MutableLiveData<>();
        }
        return pairLiveData ;
    }

    public SimpleViewModel(@NonNull Application application) {
        super(application);
    }

    public void postPair(Integer code,Object o ){
        // Several posts made before the main thread runs can merge, so observers may see only the
        // last pair.
        getPairLiveData().postValue(new Pair(code,o));
    }

    public void setPairNow(Integer code,Object data){
        getPairLiveData().setValue(new Pair<>(code, data));
    }

}
