/*
 * Declares Retrofit POST calls, each naming a remote operation and sending its arguments as a
 * field map. Results come back as RxJava Single values wrapped in one of two Data types, except
 * copyTo, which returns a plain Object. The fbShareReport call sends no arguments.
 */
package com.global.seller.center.products.data.service;

import com.global.seller.center.middleware.net.model.Data;
import com.global.seller.center.middleware.net.model.Extra;
import com.global.seller.center.products.data.beans.EditStockSku;
import com.global.seller.center.products.data.beans.OptValue;
import com.global.seller.center.products.data.beans.TabItem;
import com.global.seller.center.products.data.beans.resp.OptRenderElementResp;
import com.global.seller.center.products.data.beans.resp.ProductResp;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.POST;

public interface ProductService {
    /**
     * Unlike the render and submit calls, this result uses the products beans Data wrapper, which
     * takes a single type argument.
     */
    @POST("mtop.oblaren.merchant.product.web.simple.manager.render.list")
    Single<com.global.seller.center.products.data.beans.Data<ProductResp>> getProducts(@FieldMap Map<String, String> map);

    /**
     * getOptRender and getStockOptRender call the same operation and differ only in the Sku
     * subtype the response element is read as.
     */
    @POST("mtop.oblaren.merchant.product.mobile.manager.operation.render")
    Single<Data<OptRenderElementResp<OptValue.Sku>, Extra>> getOptRender(@FieldMap Map<String, String> map);

    @POST("mtop.oblaren.merchant.product.mobile.manager.operation.render")
    Single<Data<OptRenderElementResp<EditStockSku>, Extra>> getStockOptRender(@FieldMap Map<String,String> map);

    /**
     * The payload type is Void, so only the wrapper and its Extra carry information.
     */
    @POST("mtop.oblaren.merchant.product.mobile.manager.operation.submit")
    Single<Data<Void, Extra>> optSubmit(@FieldMap Map<String, String> map);

    /**
     * The response is typed as plain Object, so callers get no structured result.
     */
    @POST("mtop.oblaren.merchant.product.manager.multi.site.item.syncs")
    Single<Object> copyTo(@FieldMap Map<String, String> map);

    /**
     * 分享报表
     */
    @POST("mtop.oblaren.merchant.growth.challenge.fb.task.finish")
    Single<Data<Boolean, Void>> fbShareReport();

    /**
     * Returns the list of TabItem inside the same single-argument Data wrapper that getProducts
     * uses.
     */
    @POST("mtop.oblaren.merchant.product.web.simple.manager.getcount")
    Single<com.global.seller.center.products.data.beans.Data<List<TabItem>>> getTabsCount(@FieldMap Map<String, String> map);
}
