package com.microsoft.clarity.fa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.global.seller.center.business.freeshipping.freeshipping.model.dto.FreeShippingDetailResponse;
import com.global.seller.center.business.freeshipping.freeshipping.model.dto.FreeShippingDetailRequestData;

/**
 * Opens a promotion's attribute page for one attribute type (see d): i(context, type, current,
 * request) hands it the promotion shown ("data_current") and the form being filled
 * ("data_callback"); from an activity it starts for the result a_4.
 */
public class m {
    static final String ATTRIBUTES_ACTIVITY =
            "com.global.seller.center.business.freeshipping.freeshipping.FreeShippingAttributesActivity";

    public void i(Context context, int type, FreeShippingDetailResponse current, FreeShippingDetailRequestData request) {
        Intent intent = new Intent().setClassName(context, ATTRIBUTES_ACTIVITY);
        intent.putExtra("type", type);
        intent.putExtra("data_current", current);
        intent.putExtra("data_callback", request);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, d.a_4);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
