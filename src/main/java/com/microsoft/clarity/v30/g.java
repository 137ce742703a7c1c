package com.microsoft.clarity.v30;

import android.app.Activity;

import org.json.JSONObject;

/** Order print tracking: a(activity, result) marks that a print asked for the invoice number first. */
public class g {

    public static void a(Activity activity, JSONObject result) {
        com.microsoft.clarity.bl.UTTrackUtil.commitClickEvent("Page_order_detail", "print_invoice_input");
    }
}
