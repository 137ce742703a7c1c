/*
 * Lets pages observe search parameters under their own lifecycle owner, without holding the host's
 * view model.
 */
package com.global.seller.center.products;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.global.seller.center.products.data.beans.SearchParams;

public interface SearchHost {

    void observe(@NonNull LifecycleOwner owner, @NonNull Observer<SearchParams> observer);
}
