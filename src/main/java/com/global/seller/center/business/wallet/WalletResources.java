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
    }
    public static final class id {
        public static final int error_retry_view = R.id.error_retry_view;
        public static final int no_data_view = R.id.no_data_view;
        public static final int response_error_view = R.id.response_error_view;
    }
}
