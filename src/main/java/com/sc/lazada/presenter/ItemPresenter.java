package com.sc.lazada.presenter;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.sc.lazada.bean.ProductItem;
import com.sc.lazada.bean.VoucherResultBean;

import java.util.Map;

import org.json.JSONObject;

/**
 * Loads the seller's products and vouchers for the store builder pickers and hands the parsed
 * reply data to the callbacks that are set.
 */
public class ItemPresenter {

    public static final String PRODUCT_LIST_API = "mtop.lazada.lsms.feeds.newArrival.product.list";
    public static final String VOUCHER_LIST_API = "mtop.lazada.lsms.feeds.voucher.list";

    public OnGetProductCallback productCallback;
    public OnGetVoucherCallback voucherCallback;

    public void setOnGetProductCallback(OnGetProductCallback callback) {
        productCallback = callback;
    }

    public void setOnGetVoucherCallback(OnGetVoucherCallback callback) {
        voucherCallback = callback;
    }

    public void requestProductList(Map<String, String> params) {
        getProducts(params, false);
    }

    public void getProducts(Map<String, String> params, boolean useCache) {
        NetUtil.request(PRODUCT_LIST_API, params, useCache, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String api, String v, JSONObject data) {
                if (productCallback != null) {
                    productCallback.onGetProductSuccess(JSON.parseObject(data.toString(), ProductItem.class));
                }
            }

            @Override
            public void onResponseError(String errorCode, String errorMessage, JSONObject data) {
                if (productCallback != null) {
                    productCallback.onGetProductFail();
                }
            }
        });
    }

    public void requestVoucherList(Map<String, String> params) {
        requestVouchers(params);
    }

    public void requestVouchers(Map<String, String> params) {
        NetUtil.request(VOUCHER_LIST_API, params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String api, String v, JSONObject data) {
                if (voucherCallback != null) {
                    voucherCallback.onGetVoucherSuccess(JSON.parseObject(data.toString(), VoucherResultBean.class));
                }
            }

            @Override
            public void onResponseError(String errorCode, String errorMessage, JSONObject data) {
                if (voucherCallback != null) {
                    voucherCallback.onGetVoucherFail();
                }
            }
        });
    }

    public interface OnGetProductCallback {
        void onGetProductSuccess(ProductItem result);

        void onGetProductFail();
    }

    public interface OnGetVoucherCallback {
        void onGetVoucherSuccess(VoucherResultBean result);

        void onGetVoucherFail();
    }
}
