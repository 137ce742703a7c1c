package com.microsoft.clarity.d9;

import com.sc.lazada.R;

/**
 * Resource ids of the sponsored ads screens, by type: q strings. Each field is the R field of the
 * same name.
 */
public final class b {
    public static final class q {
        public static final int ads_billing_address = R.string.ads_billing_address;
        public static final int ads_bin = R.string.ads_bin;
        public static final int ads_cnic = R.string.ads_cnic;
        public static final int ads_email = R.string.ads_email;
        public static final int ads_error_billing_address = R.string.ads_error_billing_address;
        public static final int ads_error_bin = R.string.ads_error_bin;
        public static final int ads_error_cnic = R.string.ads_error_cnic;
        public static final int ads_error_email = R.string.ads_error_email;
        public static final int ads_error_legal_business_name = R.string.ads_error_legal_business_name;
        public static final int ads_error_legal_name = R.string.ads_error_legal_name;
        public static final int ads_error_mobile = R.string.ads_error_mobile;
        public static final int ads_error_nic = R.string.ads_error_nic;
        public static final int ads_error_ntn = R.string.ads_error_ntn;
        public static final int ads_error_tin = R.string.ads_error_tin;
        public static final int ads_hint_input_billing_address = R.string.ads_hint_input_billing_address;
        public static final int ads_hint_input_bin = R.string.ads_hint_input_bin;
        public static final int ads_hint_input_cnic = R.string.ads_hint_input_cnic;
        public static final int ads_hint_input_email = R.string.ads_hint_input_email;
        public static final int ads_hint_input_legal_business_name = R.string.ads_hint_input_legal_business_name;
        public static final int ads_hint_input_legal_name = R.string.ads_hint_input_legal_name;
        public static final int ads_hint_input_mobile = R.string.ads_hint_input_mobile;
        public static final int ads_hint_input_nic = R.string.ads_hint_input_nic;
        public static final int ads_hint_input_ntn = R.string.ads_hint_input_ntn;
        public static final int ads_hint_input_tin = R.string.ads_hint_input_tin;
        public static final int ads_legal_business_name = R.string.ads_legal_business_name;
        public static final int ads_legal_name = R.string.ads_legal_name;
        public static final int ads_metrics_clicks = R.string.ads_metrics_clicks;
        public static final int ads_metrics_cpc = R.string.ads_metrics_cpc;
        public static final int ads_metrics_cpm = R.string.ads_metrics_cpm;
        public static final int ads_metrics_ctr = R.string.ads_metrics_ctr;
        public static final int ads_metrics_impressions = R.string.ads_metrics_impressions;
        public static final int ads_metrics_spend = R.string.ads_metrics_spend;
        public static final int ads_mobile_number = R.string.ads_mobile_number;
        public static final int ads_nic = R.string.ads_nic;
        public static final int ads_ntn = R.string.ads_ntn;
        public static final int ads_tin = R.string.ads_tin;
    }
}
