package com.sc.lazada.app.plugin;

import static org.junit.Assert.assertEquals;

import com.global.seller.center.foundation.session.IBinderPool;
import com.global.seller.center.foundation.session.IMainInterface;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.foundation.session.domain.Account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginServiceTest {

    @Test
    public void pluginProcessGetsTheSessionThroughTheBinderPool() throws Exception {
        Account account = new Account();
        account.userId = "1001";
        account.sid = "sid-1001";
        LoginModule.getInstance().saveLoginAccount("seller@example.com", account);

        PluginService service = Robolectric.buildService(PluginService.class).create().get();
        IBinderPool pool = IBinderPool.Stub.asInterface(service.onBind(null));
        IMainInterface main = IMainInterface.Stub.asInterface(pool.getMainBinder());
        assertEquals("sid-1001", main.getSession());
    }
}
