/*
 * Requests the package-discount rewards and passes the parsed result to a DiscountListener; unlike
 * the other models here, it records no AppMonitor alarms.
 */
package com.global.seller.center.home.nsmd.model;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.home.nsmd.dto.PackageDiscountDto;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;

import org.json.JSONObject;

/**
 * description : obtain package discount list
 */
public class PackageDiscountModel {

    public static final String API_DISCOUNT = "mtop.oblaren.merchant.growth.challenge.use.rewards.pd";

    public interface DiscountListener {
        void obtainDiscount(boolean success, PackageDiscountDto data, String failMsg);
    }

    /**
     * Sends no parameters. On success the data object is parsed into PackageDiscountDto. A missing
     * data object and an error callback both report failure with the framework's errorMsg, and a
     * null listener drops the result.
     */
    public void obtainDiscountList(DiscountListener listener) {
        NetUtil.o(API_DISCOUNT, null,
                new AbsMtopListener() {
                    @Override
                    public void onResponseSuccess(String retType, String errorMsg, JSONObject response) {
                        if (response != null && response.optJSONObject("data") != null) {
                            PackageDiscountDto resultDto = JSON.parseObject(response.optJSONObject("data").toString(),
                                    PackageDiscountDto.class);
                            if (listener != null) {
                                listener.obtainDiscount(true, resultDto, "");
                            }
                        } else {
                            if (listener != null) {
                                listener.obtainDiscount(false, null, errorMsg);
                            }
                        }
                    }

                    @Override
                    public void onResponseError(String retType, String errorMsg, JSONObject response) {
                        if (listener != null) {
                            listener.obtainDiscount(false, null, errorMsg);
                        }
                    }
                });
    }
}
