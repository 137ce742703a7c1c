package com.zalnotra.msg.ui.bases;

/** Base of the messages UI's own screens. */
public class AbsBaseActivity extends com.global.seller.center.middleware.ui.base.AbsBaseActivity {
}
