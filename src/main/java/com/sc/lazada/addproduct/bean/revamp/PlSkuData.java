/*
 * Holds one SKU's prices, special and promotion price data, stock, images and chosen property
 * options. obtainSkuKey joins the `value` of each non-null option in `props` with "~" and passes
 * the joined text through d.a. When there is nothing to join, it returns "~" by itself.
 */
package com.sc.lazada.addproduct.bean.revamp;

import android.text.TextUtils;

import com.microsoft.clarity.i10.d;
import com.sc.lazada.addproduct.bean.SpecialPrice;
import com.sc.lazada.addproduct.revamppage.bean.PlPropertyOptions;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PlSkuData implements Serializable {

    public String shop_sku;
    public String price;

    public SpecialPrice special_price;

    public double promotionPrice;

    public String promotionPriceStart;

    public String promotionPriceEnd;

    public long quantity;

    public Map<String, String> skuSubAttrMap;

    public List<PlPropertyOptions> props;

    public double maxSpecialPriceRate;

    public Double minSpecialPriceRate;


    public Long skuId;

    public boolean active = true;
    public String SellerSku;

    public List<String> images;

    public boolean specialPriceRangeCheck;

    public static final String SKU_KEY_SPLIT = "~";
    /***
     * 根据规格组合计算sku key
     * @return 规格组合的value拼接起来后经 d.a 处理的sku key
     */
    public String obtainSkuKey() {
        // With no options at all, the key is the bare separator. It is not passed through d.a.
        if (props == null || props.isEmpty()) {
            return SKU_KEY_SPLIT;
        }
        StringBuilder skuKeyBuilder = new StringBuilder();
        boolean hasGroup = false;
        for (int i = 0; i < props.size(); i++) {
            PlPropertyOptions group = props.get(i);
            if (group == null) {
                continue;
            }
            // The separator goes only between appended groups, so skipped null groups leave no
            // doubled "~". For example, values "Red", null group, "XL" give "Red~XL" before d.a.
            if (hasGroup) {
                skuKeyBuilder.append(SKU_KEY_SPLIT);
            }
            hasGroup = true;
            skuKeyBuilder.append(group.value);
        }
        // This is reached when every group was null. A null `group.value` would instead append the
        // text "null", which is not empty.
        if (TextUtils.isEmpty(skuKeyBuilder.toString())) {
            skuKeyBuilder.append(SKU_KEY_SPLIT);
            return skuKeyBuilder.toString();
        }
        return d.a(skuKeyBuilder.toString());
    }

}
