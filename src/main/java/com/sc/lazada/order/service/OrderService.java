/*
 * Declares the order endpoints. Each method sends a POST to one of the OrderApi names, with its
 * map sent as form fields, and returns an RxJava Single that emits the wrapped reply.
 */
package com.sc.lazada.order.service;

import com.global.seller.center.middleware.net.model.Model;
import com.global.seller.center.middleware.net.mtop.retrofit.http.Ecode;
import com.sc.lazada.order.detail.protocol.OrderDetailModel;
import com.sc.lazada.order.protocol.ResultData;
import com.sc.lazada.order.protocol.resp.PrintResponse;
import com.sc.lazada.order.protocol.resp.RTSActionResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.POST;

/**
 * Nothing here builds the params map, so callers must supply every key that the endpoint expects.
 */
public interface OrderService {
    //--------------------RTS steps mtop--------------------------
    @Ecode
    @POST(OrderApi.RTS_VALIDATE)
    public Single<ResultData<RTSActionResponse>> rtsValidate(@FieldMap Map<String,String> params);

    /**
     * Returns the same ResultData<RTSActionResponse> wrapper as rtsValidate and rtsConfirm, so all
     * three RTS calls share one result type.
     */
    @Ecode
    @POST(OrderApi.RTS_UPDATE)
    public Single<ResultData<RTSActionResponse>> rtsUpdate(@FieldMap Map<String,String> params);

    /**
     * Like rtsUpdate, this only posts the given map. The interface does not enforce any order
     * among the three RTS calls.
     */
    @Ecode
    @POST(OrderApi.RTS_CONFIRM)
    public Single<ResultData<RTSActionResponse>> rtsConfirm(@FieldMap Map<String,String> params);

    //--------------------Print--------------------------
    @Ecode
    @POST(OrderApi.ORDER_PRINT)
    public Single<ResultData<PrintResponse>> print(@FieldMap Map<String,String> params);

    //--------------------Order detail--------------------------
    @Ecode
    @POST(OrderApi.ORDER_DETAIL)
    public Single<Model<OrderDetailModel>> getOrderDetail(@FieldMap Map<String,String> params);

}
