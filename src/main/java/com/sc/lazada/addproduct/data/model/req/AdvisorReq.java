/*
 * Builds the string parameter map for a paged advisor query, keyed by a required problem type,
 * with optional filters for product name, product ID, boost time and sort order. The final fields
 * are fixed at construction. The nullable filters and pageSize are public, so they can be set any
 * time before getParams, which reads them when it is called.
 */
package com.sc.lazada.addproduct.data.model.req;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.global.seller.center.middleware.net.model.Request;

import java.util.Map;

public class AdvisorReq implements Request {

    @NonNull
    public final String problemType;
    public final int currentPage;
    @Nullable
    public String boostTime;
    /**
     * Defaults to 10 rows and is always sent.
     */
    public int pageSize = 10;
    @Nullable
    public String orderBy;
    @Nullable
    public String orderByType;
    @Nullable
    public String productName;
    @Nullable
    public String productId;

    public AdvisorReq(@NonNull String problemType) {
        // With no page given, the query starts on page 1.
        this(problemType, 1);
    }

    public AdvisorReq(@NonNull String problemType, int page) {
        this.problemType = problemType;
        currentPage = page;
    }

    @NonNull
    @Override
    public Map<String, String> getParams() {
        // Null filters are left out of the map rather than sent as empty values. currentPage and
        // pageSize are always present as decimal strings, so page 2 becomes "2".
        Map<String, String> params = new ArrayMap<>();
        params.put("problemType", problemType);
        if (productName != null) {
            params.put("productName", productName);
        }
        if (productId != null) {
            params.put("productId", productId);
        }
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));
        if (boostTime != null) {
            params.put("boostTime", boostTime);
        }
        if (orderBy != null) {
            params.put("orderBy", orderBy);
        }
        if (orderByType != null) {
            params.put("orderByType", orderByType);
        }
        return params;
    }
}
