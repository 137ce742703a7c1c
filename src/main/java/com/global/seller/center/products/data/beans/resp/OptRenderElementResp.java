/*
 * Holds the render result as an OptValue typed by whichever Sku subtype the caller asks for.
 */
package com.global.seller.center.products.data.beans.resp;

import androidx.annotation.Keep;

import com.global.seller.center.products.data.beans.OptValue;

@Keep
public class OptRenderElementResp<T extends OptValue.Sku> {
    //渲染结果
    public OptValue<T> value;
}
