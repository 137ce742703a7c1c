// Stand-in for the Alipay cashier (action "com.alipay.mobilepay.android"). There is no payment service here:
// every payment it is asked for is answered unpaid (the cashier's "order failed" 4000) and it closes.
package com.alipay.android.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class CashierActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent("com.alipay.android.app.pay.ACTION_PAY_FAILED");
        result.putExtra("resultStatus", "4000");
        result.putExtra("memo", "payment service unavailable");
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
        finish();
    }
}
