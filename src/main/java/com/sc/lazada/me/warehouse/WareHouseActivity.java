package com.sc.lazada.me.warehouse;

import android.content.Context;
import android.content.Intent;

import com.sc.lazada.me.ui.revamp.ui.WarehouseAddressActivity;

/** The warehouse address page, opened for one warehouse's code or for the seller's first. */
public class WareHouseActivity extends WarehouseAddressActivity {

    public static final String EXTRA_WAREHOUSE_CODE = "warehouseCode";

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, WareHouseActivity.class));
    }

    public static void newInstance(Context context, String warehouseCode) {
        context.startActivity(new Intent(context, WareHouseActivity.class).putExtra(EXTRA_WAREHOUSE_CODE, warehouseCode));
    }
}
