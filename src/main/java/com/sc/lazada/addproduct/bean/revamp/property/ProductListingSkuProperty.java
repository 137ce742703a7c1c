/*
 * Turns the raw SKU rows of a product form into PlSkuData objects. Each row in value is a JSON
 * object that obtainSkuDataByValue converts with fastjson. handleSkuSubAttrBySubProps then copies
 * the row's extra fields into the SKU's sub-attribute map as strings. Extra fields are those named
 * in subProps but not in the common list.
 */
package com.sc.lazada.addproduct.bean.revamp.property;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sc.lazada.addproduct.bean.revamp.PlSkuData;
import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductListingSkuProperty extends BaseProductProperty {
    private static final String COMMON_SKU_PROPERTY_QUANTITY = "quantity";
    private static final String COMMON_SKU_PROPERTY_ACTIVE = "active";
    private static final String COMMON_SKU_PROPERTY_PROPS = "props";
    private static final String COMMON_SKU_PROPERTY_SPECIAL_PRICE = "special_price";
    private static final String COMMON_SKU_PROPERTY_SKU_ID = "skuId";
    private static final String COMMON_SKU_PROPERTY_IMAGES = "images";

    public List<ProductPropertyMember> subProps;
    public List<JSONObject> value;

    /**
     * Field names that are never copied into the sub-attribute map. The static block fills this
     * list once with six entries.
     */
    private static final List<String> COMMON_SKU_PROPERTY_LIST = new ArrayList<>();

    static {
        COMMON_SKU_PROPERTY_LIST.add(COMMON_SKU_PROPERTY_QUANTITY);
        COMMON_SKU_PROPERTY_LIST.add(COMMON_SKU_PROPERTY_ACTIVE);
        COMMON_SKU_PROPERTY_LIST.add(COMMON_SKU_PROPERTY_PROPS);
        COMMON_SKU_PROPERTY_LIST.add(COMMON_SKU_PROPERTY_SPECIAL_PRICE);
        COMMON_SKU_PROPERTY_LIST.add(COMMON_SKU_PROPERTY_SKU_ID);
        COMMON_SKU_PROPERTY_LIST.add(COMMON_SKU_PROPERTY_IMAGES);
    }

    public List<PlSkuData> obtainSkuDataByValue() {
        List<PlSkuData> list = new ArrayList<>();
        if (value == null || value.isEmpty()) {
            return list;
        }
        for (int i = 0; i < value.size(); i++) {
            JSONObject o = value.get(i);
            if (o != null) {
                // A row that fails to parse is dropped without notice, so the result can be
                // shorter than value. Null rows are skipped the same way.
                try {
                    PlSkuData plSkuData = JSON.parseObject(o.toJSONString(), PlSkuData.class);
                    handleSkuSubAttrBySubProps(o, plSkuData);
                    list.add(plSkuData);
                } catch (Exception e) {
                }
            }
        }
        return list;
    }

    private void handleSkuSubAttrBySubProps(JSONObject value, PlSkuData plSkuData) {
        if (plSkuData == null || subProps == null || subProps.isEmpty()) {
            return;
        }
        for (int i = 0; i < subProps.size(); i++) {
            ProductPropertyMember m = subProps.get(i);
            // Skips null members, nameless members and common fields. For a subProp named color,
            // the row's color string is stored under color, or null if the row lacks it. The map
            // is created only when the first such name is met.
            if (m == null || TextUtils.isEmpty(m.name) || COMMON_SKU_PROPERTY_LIST.contains(m.name)) {
                continue;
            }
            if (plSkuData.skuSubAttrMap == null) {
                plSkuData.skuSubAttrMap = new HashMap<>();
            }
            plSkuData.skuSubAttrMap.put(m.name, value.getString(m.name));
        }
    }

}
