/*
 * Collects products of one update kind under a problem type and turns them into request
 * parameters. T is bounded by BaseUpdateProduct, which carries the product ID, and the nested
 * subclasses add a nullable title or image URL. Callers append with addProduct and then call
 * getParams. getParams passes the whole list through a.a().z and stores the result under
 * "products".
 */
package com.sc.lazada.addproduct.data.model.req;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.global.seller.center.middleware.net.model.Request;
import com.microsoft.clarity.yj.a;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UpdateReq<T extends UpdateReq.BaseUpdateProduct> implements Request {

    public final String problemType;
    public List<T> products = new ArrayList<>();

    public UpdateReq(String problemType) {
        this.problemType = problemType;
    }

    @NonNull
    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new ArrayMap<>();
        // Skipped when the constructor received null.
        if (problemType != null) {
            map.put("problemType", problemType);
        }
        // products is public and can be replaced, even with null, so it is checked here. An empty
        // list is still passed on.
        if (products != null) {
            map.put("products", a.a().z(products));
        }
        return map;
    }

    public void addProduct(T model) {
        products.add(model);
    }

    public static class BaseUpdateProduct {
        public final long productId;

        public BaseUpdateProduct(long productId) {
            this.productId = productId;
        }
    }

    public static class UpdateTitleProduct extends BaseUpdateProduct {
        @Nullable
        public final String title;

        public UpdateTitleProduct(long productId, @Nullable String title) {
            super(productId);
            this.title = title;
        }
    }

    public static class UpdateImageProduct extends BaseUpdateProduct {
        @Nullable
        public final String imageUrl;

        public UpdateImageProduct(long productId, @Nullable String imageUrl) {
            super(productId);
            this.imageUrl = imageUrl;
        }
    }
}
