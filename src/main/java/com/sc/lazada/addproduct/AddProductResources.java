package com.sc.lazada.addproduct;

/**
 * Aliases of this module's R fields under the names the add-product code uses: each field is the R
 * field of the same name.
 */
public final class AddProductResources {
    public static final class IdRes2 {
        public static final int iv_result = R.id.iv_result;
        public static final int tv_add_product = R.id.tv_add_product;
        public static final int tv_back_home = R.id.tv_back_home;
        public static final int tv_result = R.id.tv_result;
        public static final int tv_result_tip = R.id.tv_result_tip;
    }
    public static final class LayoutRes2 {
        public static final int activity_pl_result = R.layout.activity_pl_result;
    }
}
