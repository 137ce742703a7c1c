package com.microsoft.clarity.orderapi;

import com.global.seller.center.middleware.net.exception.ApiException;
import com.microsoft.clarity.dn0.f;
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

    public f<PrintResponse> print(PrintReq req) {
        return result(service.print(req.getParams()));
    }

    public f<RTSActionResponse> readyToShip(RTSActionReq req) {
        return result(service.rtsValidate(req.getParams()));
    }

    public f<RTSActionResponse> confirmRts(RTSActionReq req) {
        return result(service.rtsConfirm(req.getParams()));
    }

    public f<RTSActionResponse> rtsAction(RTSActionReq req) {
        return result(service.rtsUpdate(req.getParams()));
    }

    public f<OrderDetailModel> getOrderDetail(OrderDetailReq req) {
        return new f<>(service.getOrderDetail(req.getParams()).toObservable()).o0(reply -> {
            if (reply.model == null) {
                throw new ApiException(false, ApiException.CODE_SUCCESS, null);
            }
            return reply.model;
        });
    }

    private static <T> f<T> result(Single<ResultData<T>> reply) {
        return new f<>(reply.toObservable()).o0(data -> {
            if (data.result == null) {
                throw new ApiException(false, ApiException.CODE_SUCCESS, data.errorMsg);
            }
            return data.result;
        });
    }
}
