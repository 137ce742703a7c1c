package com.microsoft.clarity.id;

import android.app.Application;

import com.taobao.qianniu.qap.QAP;

/** Starts the QAP plugin runtime. */
public class a {
    public static void b(Application application) {
        QAP.d().init(application);
    }
}
