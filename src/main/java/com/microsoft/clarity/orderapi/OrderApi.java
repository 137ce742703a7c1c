package com.microsoft.clarity.orderapi;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.exception.ApiException;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.microsoft.clarity.dn0.f;
import com.sc.lazada.order.detail.protocol.OrderDetailModel;
import com.sc.lazada.order.protocol.req.OrderDetailReq;
import com.sc.lazada.order.protocol.req.PrintReq;
import com.sc.lazada.order.protocol.req.RTSActionReq;
import com.global.seller.center.middleware.net.model.Request;
import com.sc.lazada.order.protocol.resp.PrintResponse;
import com.sc.lazada.order.protocol.resp.RTSActionResponse;

import io.reactivex.Observable;

import org.json.JSONObject;

/**
 * The order screens' server calls (the API names of com.sc.lazada.order.service.OrderApi): each
 * sends the request's params and gives the reply's result, or an ApiException when the server
 * refuses.
 */
public class OrderApi {

    private static final OrderApi INSTANCE = new OrderApi();

    public static OrderApi getInstance() {
        return INSTANCE;
    }

    public f<PrintResponse> print(PrintReq req) {
        return call(com.sc.lazada.order.service.OrderApi.ORDER_PRINT, req, "result", PrintResponse.class);
    }

    public f<RTSActionResponse> readyToShip(RTSActionReq req) {
        return call(com.sc.lazada.order.service.OrderApi.RTS_VALIDATE, req, "result", RTSActionResponse.class);
    }

    public f<RTSActionResponse> confirmRts(RTSActionReq req) {
        return call(com.sc.lazada.order.service.OrderApi.RTS_CONFIRM, req, "result", RTSActionResponse.class);
    }

    public f<RTSActionResponse> rtsAction(RTSActionReq req) {
        return call(com.sc.lazada.order.service.OrderApi.RTS_UPDATE, req, "result", RTSActionResponse.class);
    }

    public f<OrderDetailModel> getOrderDetail(OrderDetailReq req) {
        return call(com.sc.lazada.order.service.OrderApi.ORDER_DETAIL, req, "model", OrderDetailModel.class);
    }

    /** The reply's data holds the value under key, and an errorMsg when the call was refused. */
    private static <T> f<T> call(final String api, final Request req, final String key, final Class<T> type) {
        return new f<>(Observable.<T>create(emitter -> NetUtil.sendRequest(api, req.getParams(), new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String code, String message, JSONObject data) {
                JSONObject value = data == null ? null : data.optJSONObject(key);
                if (value == null) {
                    String error = data == null ? null : data.optString("errorMsg", null);
                    emitter.onError(new ApiException(false, code, TextUtils.isEmpty(error) ? message : error));
                    return;
                }
                emitter.onNext(JSON.parseObject(value.toString(), type));
                emitter.onComplete();
            }

            @Override
            public void onResponseError(String code, String message, JSONObject data) {
                emitter.onError(new ApiException(false, code, message));
            }
        })));
    }
}
