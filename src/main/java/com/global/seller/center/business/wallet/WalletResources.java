package com.global.seller.center.business.wallet;

/**
 * The wallet module's resource aliases: each field is the R field of the same name.
 */
public final class WalletResources {
    public static final class Id {
        public static final int error_retry_view = R.id.error_retry_view;
        public static final int no_data_view = R.id.no_data_view;
        public static final int response_error_view = R.id.response_error_view;
    }
    public static final class IdRes2 {
        public static final int error_retry_view = R.id.error_retry_view;
        public static final int no_data_view = R.id.no_data_view;
        public static final int response_error_view = R.id.response_error_view;
        public static final int sub_value = R.id.sub_value;
        public static final int title = R.id.title;
        public static final int value = R.id.value;
    }
    public static final class LayoutRes2 {
        public static final int item_wallet_detail = R.layout.item_wallet_detail;
    }
    public static final class id {
        public static final int error_retry_view = R.id.error_retry_view;
        public static final int no_data_view = R.id.no_data_view;
        public static final int response_error_view = R.id.response_error_view;
    }
}
