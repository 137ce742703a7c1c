package com.microsoft.clarity.xi0;

import android.content.Intent;

/** The cashier's answer to a payment: its result code (a, "9000" paid), message (b) and result params (c). */
public class b {
    public String a;
    public String b;
    public String c;

    public b(Intent intent) {
        a = intent.getStringExtra("resultStatus");
        b = intent.getStringExtra("memo");
        c = intent.getStringExtra("result");
    }
}
