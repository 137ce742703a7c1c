package com.global.seller.center.middleware.ui.base;

/**
 * The middleware's base screen: the UI kit's base screen (page names, loading, toasts), as
 * AbsBaseCompatActivity is for the compat one.
 */
public class AbsBaseActivity extends com.global.seller.center.globalui.base.AbsBaseActivity {
}
