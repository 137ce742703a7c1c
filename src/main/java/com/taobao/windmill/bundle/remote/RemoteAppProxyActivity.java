/*
 * AppProxyActivity subclass whose constructor only adds one static call.
 */
package com.taobao.windmill.bundle.remote;

import com.microsoft.clarity.gj0.a;
import com.taobao.windmill.bundle.alive.AppProxyActivity;

public class RemoteAppProxyActivity extends AppProxyActivity {

    public RemoteAppProxyActivity() {
        a.b();
    }

}
