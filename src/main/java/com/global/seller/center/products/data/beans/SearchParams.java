/*
 * Immutable pair of a search mode and a keyword, where the mode is one of the SearchType constants
 * and -1 means no mode; the copy constructor copies both fields and throws NullPointerException
 * when given null.
 */
package com.global.seller.center.products.data.beans;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SearchParams {

    public static final int TYPE_NAME = 0;
    public static final int TYPE_ID = 1;
    public static final int TYPE_SELLER_SKU = 2;
    public static final int TYPE_SHOP_SKU = 3;
    public static final int TYPE_NONE = -1;

    /**
     * Source-only annotation that lets lint check the ints passed as searchType.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_NAME, TYPE_ID, TYPE_SELLER_SKU, TYPE_SHOP_SKU, TYPE_NONE})
    public @interface SearchType {
    }

    public final @SearchType int searchType;
    public final String keyword;

    public SearchParams(SearchParams searchParams) {
        this(searchParams.searchType, searchParams.keyword);
    }

    public SearchParams(@SearchType int searchType, String keyword) {
        this.searchType = searchType;
        this.keyword = keyword;
    }
}
