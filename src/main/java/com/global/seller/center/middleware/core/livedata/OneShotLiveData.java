/*
 * Each non-null value goes to active observers and is then replaced with null, which they also
 * receive, so later observers only get null.
 */
package com.global.seller.center.middleware.core.livedata;

import androidx.lifecycle.MutableLiveData;

/**
 * 此LiveData已设置过消费逻辑。{@link MutableLiveData#setValue(Object)}之后连续的{@link MutableLiveData#observe}不会收到通告。
 */
public class OneShotLiveData<T> extends MutableLiveData<T> {

    @Override
    public void setValue(T value) {
        super.setValue(value);
        if (value != null){
            super.setValue(null);
        }
    }
}
