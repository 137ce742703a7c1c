/*
 * Voucher product-selection model that reuses the free-shipping product-selection model, with
 * requestProductList passing every argument straight to the parent unchanged.
 */
package com.global.seller.center.home.voucher.model;

import androidx.annotation.Keep;

import com.global.seller.center.business.freeshipping.freeshipping.model.FreeShippingSelectProductModel;

import java.util.Map;

@Keep
public class VoucherSelectProductModel extends FreeShippingSelectProductModel {


    @Override
    public void requestProductList(String type, int pageNum, int pageSize, boolean isPg, Map<String, String> data) {
        super.requestProductList(type, pageNum, pageSize, isPg, data);
    }

}
