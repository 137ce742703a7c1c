/*
 * Declares the advisor calls as POST endpoints named by mtop API identifiers, each returning an
 * RxJava Single. Most responses are ResponseData around a payload, and paged results come as
 * ListModel. Parameters go in as string maps of the shape the Request classes' getParams builds.
 * getImprovements and getPerformanceSummary take no parameters.
 */
package com.sc.lazada.addproduct.data.service;

import com.global.seller.center.middleware.net.model.Result;
import io.reactivex.Single;
import com.sc.lazada.addproduct.data.model.Improvement;
import com.sc.lazada.addproduct.data.model.ProductAdvisor;
import com.sc.lazada.addproduct.data.model.ProductPerformance;
import com.sc.lazada.addproduct.data.model.resp.ListModel;
import com.sc.lazada.addproduct.data.model.resp.ModelData;
import com.sc.lazada.addproduct.data.model.resp.PerformanceResp;
import com.sc.lazada.addproduct.data.model.resp.ProductPerformanceDetail;
import com.sc.lazada.addproduct.data.model.resp.ResponseData;
import com.sc.lazada.addproduct.data.model.resp.UpdateResp;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.POST;

public interface AdvisorService {
    @POST("mtop.lazada.merchant.media.file.cutout")
    Single<ModelData<String>> removeBackground(@FieldMap Map<String, String> map);

    @POST("mtop.oblaren.health.center.product.content.improvements")
    Single<ResponseData<Improvement>> getImprovements();

    @POST("mtop.oblaren.health.center.product.performance.stats")
    Single<ResponseData<PerformanceResp>> getPerformanceSummary();

    @POST("mtop.oblaren.health.product.quality.listDiagnoseRecordByType")
    Single<ResponseData<ListModel<ProductAdvisor>>> getProductAdvisors(@FieldMap Map<String, String> map);

    @POST("mtop.oblaren.health.performance.product.improvements.detail")
    Single<ResponseData<ProductPerformanceDetail>> getPerformanceDetail(@FieldMap Map<String, String> map);

    /**
     * Both image update calls and the title update return a list of UpdateResp.
     */
    @POST("mtop.oblaren.health.product.quality.updateMarketImage")
    Single<ResponseData<List<UpdateResp>>> updateImage(@FieldMap Map<String, String> map);

    /**
     * Targets the same endpoint as updateImage with the same types, so the two differ only in
     * name.
     */
    @POST("mtop.oblaren.health.product.quality.updateMarketImage")
    Single<ResponseData<List<UpdateResp>>> useRecommendImage(@FieldMap Map<String, String> map);

    @POST("mtop.oblaren.health.product.quality.batchUpdateTitle")
    Single<ResponseData<List<UpdateResp>>> updateTitle(@FieldMap Map<String, String> map);

    @POST("mtop.oblaren.health.performance.product.pageQuery")
    Single<Result<ResponseData<ListModel<ProductPerformance>>, Object>> getProductPerformance(@FieldMap Map<String, String> map);
}
