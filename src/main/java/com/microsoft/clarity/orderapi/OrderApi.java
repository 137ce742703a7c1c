package com.microsoft.clarity.orderapi;

import com.global.seller.center.middleware.net.exception.ApiException;
import com.sc.lazada.order.detail.protocol.OrderDetailModel;
import com.sc.lazada.order.protocol.ResultData;
import com.sc.lazada.order.protocol.req.OrderDetailReq;
import com.sc.lazada.order.protocol.req.PrintReq;
import com.sc.lazada.order.protocol.req.RTSActionReq;
import com.sc.lazada.order.protocol.resp.PrintResponse;
import com.sc.lazada.order.protocol.resp.RTSActionResponse;
import com.sc.lazada.order.service.OrderService;

import io.reactivex.Single;

/**
 * The order screens' server calls, through the mtop service OrderService (made by the mtop
 * service factory vj.c): each sends the request's params and gives the reply's result, or an
 * ApiException with the reply's errorMsg when it holds none.
 */
public class OrderApi {

    private static final OrderApi INSTANCE = new OrderApi();

    private final OrderService service = com.microsoft.clarity.vj.c.b().a(OrderService.class);

    public static OrderApi getInstance() {
        return INSTANCE;
    }

    public Single<PrintResponse> print(PrintReq req) {
        return result(service.print(req.getParams()));
    }

    public Single<RTSActionResponse> readyToShip(RTSActionReq req) {
        return result(service.rtsValidate(req.getParams()));
    }

    public Single<RTSActionResponse> confirmRts(RTSActionReq req) {
        return result(service.rtsConfirm(req.getParams()));
    }

    public Single<RTSActionResponse> rtsAction(RTSActionReq req) {
        return result(service.rtsUpdate(req.getParams()));
    }

    public Single<OrderDetailModel> getOrderDetail(OrderDetailReq req) {
        return service.getOrderDetail(req.getParams()).map(reply -> {
            if (reply.model == null) {
                throw new ApiException(false, ApiException.CODE_SUCCESS, null);
            }
            return reply.model;
        });
    }

    private static <T> Single<T> result(Single<ResultData<T>> reply) {
        return reply.map(data -> {
            if (data.result == null) {
                throw new ApiException(false, ApiException.CODE_SUCCESS, data.errorMsg);
            }
            return data.result;
        });
    }
}
