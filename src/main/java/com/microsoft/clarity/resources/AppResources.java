package com.microsoft.clarity.resources;

import com.sc.lazada.order.R;

/**
 * Resource ids of the bulk ready-to-ship screens, by type. Each field is the R field of the same
 * name.
 */
public final class AppResources {
    public static final class id {
        public static final int invoice_number_et = R.id.invoice_number_et;
        public static final int invoice_number_input_layout = R.id.invoice_number_input_layout;
        public static final int invoice_number_name_tv = R.id.invoice_number_name_tv;
        public static final int invoice_number_tv = R.id.invoice_number_tv;
        public static final int more_btn = R.id.more_btn;
        public static final int package_num_tv = R.id.package_num_tv;
        public static final int scan_btn = R.id.scan_btn;
        public static final int shipment_provider_tv = R.id.shipment_provider_tv;
        public static final int tracking_id_tv = R.id.tracking_id_tv;
    }

    public static final class layout {
        public static final int lyt_item_rts_invoice = R.layout.lyt_item_rts_invoice;
    }

    public static final class string {
        public static final int order_error_print = R.string.order_error_print;
        public static final int order_package_number = R.string.order_package_number;
    }
}
