/*
 * Holds a list of OptValue.Sku entries under the field name sku.
 */
package com.global.seller.center.products.data.beans.req;

import androidx.annotation.Keep;

import com.global.seller.center.products.data.beans.OptValue;

import java.util.List;

@Keep
public class SkuBody {
    public List<OptValue.Sku> sku;
}
