package com.sc.lazada.addproduct.bean.revamp.property;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;
import com.sc.lazada.addproduct.revamppage.bean.PlPropertyOptions;

import java.util.ArrayList;
import java.util.List;

public class ProductListingOther extends BaseProductProperty {
    public static final String WARRANTY_TYPE = "warrantyType";
    public static final String WARRANTY_PERIOD = "warrantyPeriod";
    public static final String WARRANTY_POLICY = "warrantyPolicy";


    /**
     * Builds up to three options, in the order type, period, policy, and names each one after its
     * member label. Type and period values are parsed as single option objects. The policy value
     * is a JSON array of language values, and only its first non-empty English entry is added.
     * Type and period members with a null or empty value, and policy members with a null value, are skipped.
     */
    public List<PlPropertyOptions> obtainWarrantyResultList() {
        List<PlPropertyOptions> result = new ArrayList<>();

        if (obtainMemberByName(WARRANTY_TYPE) != null) {
            ProductPropertyMember m = obtainMemberByName(WARRANTY_TYPE);
            String value = m.value;
            if (!TextUtils.isEmpty(value)) {
                PlPropertyOptions options = JSON.parseObject(value, PlPropertyOptions.class);
                options.name = m.label;
                result.add(options);
            }
        }


        if (obtainMemberByName(WARRANTY_PERIOD) != null) {
            ProductPropertyMember m = obtainMemberByName(WARRANTY_PERIOD);
            String value = m.value;
            if (!TextUtils.isEmpty(value)) {
                PlPropertyOptions options = JSON.parseObject(value, PlPropertyOptions.class);
                options.name = m.label;
                result.add(options);
            }
        }


        if (obtainMemberByName(WARRANTY_POLICY) != null) {
            ProductPropertyMember m = obtainMemberByName(WARRANTY_POLICY);
            String value = m.value;
            if (value != null) {
                List<ProductListingSpuProperty.PropertyLanguageValue> list = JSON.parseArray(value, ProductListingSpuProperty.PropertyLanguageValue.class);
                if (list != null && !list.isEmpty()) {
                    for (int i = 0; i < list.size(); i++) {
                        if (!TextUtils.isEmpty(list.get(i).value) && list.get(i).isEnglish()) {
                            PlPropertyOptions options = new PlPropertyOptions();
                            options.name = m.label;
                            options.text = list.get(i).value;
                            result.add(options);
                            return result;
                        }
                    }
                }
            }
        }

        return result;
    }
}
