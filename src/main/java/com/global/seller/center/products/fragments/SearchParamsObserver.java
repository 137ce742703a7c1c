/*
 * Callback for the host's new search parameters.
 */
package com.global.seller.center.products.fragments;

import com.global.seller.center.products.data.beans.SearchParams;

public interface SearchParamsObserver {
    void onSearchParamsChanged(SearchParams searchParams);
}
