// Stand-in for the QAP plugin engine (com.taobao.qianniu.qap): the engine hosts no plugin apps, so
// looking one up finds none and starting a page fails with StartAppException.
package com.taobao.qianniu.qap;

import android.app.Application;
import android.content.Context;

import com.taobao.qianniu.qap.exceptions.StartAppException;
import com.taobao.qianniu.qap.plugin.QAPApp;
import com.taobao.qianniu.qap.plugin.QAPAppPageIntent;

public class QAP {
    private static final QAP INSTANCE = new QAP();
    private static Application application;

    public static QAP d() {
        return INSTANCE;
    }

    /** Starts the engine in the application. */
    public static void o(Application app) {
        application = app;
    }

    /** The application the engine runs in. */
    public static Context b() {
        return application != null ? application : com.microsoft.clarity.cj.a.c();
    }

    /** The installed plugin app of the space that serves the page, or null. */
    public QAPApp e(String spaceId, String pageUrl) {
        return null;
    }

    /** Opens the plugin page the intent names. */
    public void p(Context context, QAPAppPageIntent intent) throws StartAppException {
        throw new StartAppException("no plugin app serves " + intent.getPageValue());
    }
}
