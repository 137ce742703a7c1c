package com.microsoft.clarity.api;

import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.exception.ApiException;
import com.global.seller.center.middleware.net.exception.NullSuccessException;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.products.data.beans.OptValue;
import com.global.seller.center.products.data.beans.TabItem;
import com.global.seller.center.products.data.beans.req.CopyToReq;
import com.global.seller.center.products.data.beans.req.OptRenderReq;
import com.global.seller.center.products.data.beans.req.OptReq;
import com.global.seller.center.products.data.beans.req.ProductReq;
import com.global.seller.center.products.data.beans.req.TabReq;
import com.global.seller.center.products.data.beans.resp.OptRenderElementResp;
import com.global.seller.center.products.data.beans.resp.ProductResp;
import com.global.seller.center.products.data.service.ProductService;
import com.google.gson.Gson;
import io.reactivex.Single;
import com.zalnotra.android.share.api.ShareRequest;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Function;

/**
 * The product management calls. ProductService (made by the mtop service factory vj.c) names each
 * mtop API (its @POST) and the reply type; a call sends the request's params to that API and emits
 * the reply's data, unwrapped. A reply without data ends in NullSuccessException, a failed one in
 * ApiException.
 */
public class ProductApi {
    private static final ProductApi INSTANCE = new ProductApi();
    private static final Gson GSON = new Gson();

    public final ProductService service = com.microsoft.clarity.vj.c.b().a(ProductService.class);

    public static ProductApi getInstance() {
        return INSTANCE;
    }

    public static <T> Single<T> request(String api, Map<String, String> params, Type type) {
        return Single.create(emitter -> NetUtil.o(api, params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String code, String message, JSONObject data) {
                if (data == null) {
                    emitter.onError(new NullSuccessException(null));
                    return;
                }
                emitter.onSuccess(GSON.fromJson(data.toString(), type));
            }

            @Override
            public void onResponseError(String code, String message, JSONObject data) {
                emitter.onError(new ApiException(code != null && code.startsWith("ANDROID_SYS"), code, message));
            }
        }));
    }

    private static <T> Function<com.global.seller.center.products.data.beans.Data<T>, T> productData() {
        return reply -> {
            if (reply.data == null) {
                throw new NullSuccessException(reply, String.valueOf(reply.message));
            }
            return reply.data;
        };
    }


    public Single<List<TabItem>> queryTabs(TabReq req) {
        return service.getTabsCount(req.getParams()).map(ProductApi.<List<TabItem>>productData());
    }

    public Single<ProductResp> queryProducts(ProductReq req) {
        return service.getProducts(req.getParams()).map(ProductApi.<ProductResp>productData());
    }

    /**
     * The stock editor's SKUs carry stock fields, so its render is read as EditStockSku.
     */
    public Single<OptRenderElementResp<? extends OptValue.Sku>> renderOpt(String action, OptRenderReq req) {
        if ("globalLzdEditStock".equals(action)) {
            return service.getStockOptRender(req.getParams()).<OptRenderElementResp<? extends OptValue.Sku>>map(reply -> data(reply.data, reply));
        }
        return service.getOptRender(req.getParams()).<OptRenderElementResp<? extends OptValue.Sku>>map(reply -> data(reply.data, reply));
    }

    private static <T> T data(T data, Object reply) throws NullSuccessException {
        if (data == null) {
            throw new NullSuccessException(reply);
        }
        return data;
    }

    public Single<Void> operate(OptReq<?> req) {
        return service.optSubmit(req.getParams()).map(reply -> data(reply.data, reply));
    }

    public Single<Object> copyTo(CopyToReq req) {
        return service.copyTo(req.getParams());
    }

    /**
     * A share to Facebook finishes the seller's Facebook growth task.
     */
    public void share(ShareRequest.SHARE_PLATFORM platform, ShareRequest.SHARE_PLATFORM platformNv) {
        if (platform == ShareRequest.SHARE_PLATFORM.FACEBOOK || platformNv == ShareRequest.SHARE_PLATFORM.FACEBOOK) {
            service.fbShareReport().subscribe(reply -> { }, error -> { });
        }
    }
}
