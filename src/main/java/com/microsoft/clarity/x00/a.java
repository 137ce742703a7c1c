package com.microsoft.clarity.x00;

import androidx.core.util.Pair;

import com.global.seller.center.middleware.net.exception.ApiException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import io.reactivex.Single;
import com.sc.lazada.addproduct.data.model.Improvement;
import com.sc.lazada.addproduct.data.model.ProductAdvisor;
import com.sc.lazada.addproduct.data.model.TabModel;
import com.sc.lazada.addproduct.data.model.req.AdvisorReq;
import com.sc.lazada.addproduct.data.model.req.PerformanceDetailReq;
import com.sc.lazada.addproduct.data.model.req.PerformanceReq;
import com.sc.lazada.addproduct.data.model.req.RemoveBackgroundReq;
import com.sc.lazada.addproduct.data.model.req.UpdateReq;
import com.sc.lazada.addproduct.data.model.resp.ImprovementWithTab;
import com.sc.lazada.addproduct.data.model.resp.ListModel;
import com.sc.lazada.addproduct.data.model.resp.ModelData;
import com.sc.lazada.addproduct.data.model.resp.PerformanceResp;
import com.sc.lazada.addproduct.data.model.resp.ProductPerformanceDetail;
import com.sc.lazada.addproduct.data.model.resp.ResponseData;
import com.sc.lazada.addproduct.data.model.resp.UpdateResp;
import com.sc.lazada.addproduct.data.service.AdvisorService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The product advisor's calls. AdvisorService (made by the mtop service factory vj.c) names each
 * mtop API (its @POST) and the reply type; a call sends the request's params and emits the reply's
 * payload (model.data), a reply whose model is missing or unsuccessful ending in ApiException with
 * its error text. Whole numbers of untyped values (the improvement counts) are read as whole
 * numbers.
 */
public class a {
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private static final a INSTANCE = new a();

    public final AdvisorService service = new com.microsoft.clarity.vj.c(GSON).a(AdvisorService.class);

    public static a c() {
        return INSTANCE;
    }

    private static <T> T payload(ResponseData<T> reply) throws ApiException {
        return data(reply.model);
    }

    private static <T> T data(ModelData<T> model) throws ApiException {
        if (model == null || !model.success) {
            throw new ApiException(false, null, model == null ? null : model.errorMsg);
        }
        return model.data;
    }

    /**
     * The improvement counts, with one tab for each of tabKeys that has products to improve.
     */
    public Single<ImprovementWithTab> b(List<String> tabKeys) {
        return service.getImprovements().map(reply -> {
            Improvement improvement = payload(reply);
            List<TabModel> tabs = new ArrayList<>();
            for (String key : tabKeys) {
                int count = improvement.getCount(key);
                if (count > 0) {
                    TabModel tab = new TabModel(key);
                    tab.number = count;
                    tabs.add(tab);
                }
            }
            return new ImprovementWithTab(improvement, tabs);
        });
    }

    public Single<ListModel<ProductAdvisor>> e(AdvisorReq req) {
        return service.getProductAdvisors(req.getParams()).map(a::payload);
    }

    public Single<String> g(RemoveBackgroundReq req) {
        return service.removeBackground(req.getParams()).map(a::data);
    }

    public Single<List<UpdateResp>> h(String url, long productId, String md5, boolean force) {
        UpdateReq<UpdateReq.UpdateImageProduct> req = new UpdateReq<>("missingWhiteImage");
        req.addProduct(new UpdateReq.UpdateImageProduct(productId, url));
        Map<String, String> params = req.getParams();
        params.put("md5", md5);
        params.put("force", String.valueOf(force));
        return service.updateImage(params).map(a::payload);
    }

    public Single<List<UpdateResp>> i(UpdateReq<UpdateReq.UpdateTitleProduct> req) {
        return service.updateTitle(req.getParams()).map(a::payload);
    }

    public Single<List<UpdateResp>> k(UpdateReq<UpdateReq.UpdateImageProduct> req) {
        return service.useRecommendImage(req.getParams()).map(a::payload);
    }

    public Single<ProductPerformanceDetail> f(PerformanceDetailReq req) {
        return service.getPerformanceDetail(req.getParams()).map(a::payload);
    }

    /**
     * A page of the performance list as a Result (an error of the call included); the first page
     * comes paired with the performance summary. No reply is cached here, so isCacheRequest
     * loads from the server too.
     */
    public Single<Object> d(PerformanceReq req, boolean isCacheRequest) {
        Single<Object> page = service.getProductPerformance(req.getParams()).map(result -> (Object) result);
        if (req.pageNo != 1) {
            return page;
        }
        return service.getPerformanceSummary().map(a::payload)
                .zipWith(page, (summary, result) -> (Object) Pair.create(summary, result));
    }
}
