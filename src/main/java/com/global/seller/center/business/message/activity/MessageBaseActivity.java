package com.global.seller.center.business.message.activity;

import com.global.seller.center.middleware.ui.base.AbsBaseActivity;

/** Base of the message module's screens. */
public class MessageBaseActivity extends AbsBaseActivity {
}
