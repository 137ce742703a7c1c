package com.sc.lazada.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.global.seller.center.foundation.login.api.ILoginService;
import com.global.seller.center.foundation.router.service.component.IComponentService;
import com.oblaren.sellercenter.LoginService;
import com.sc.lazada.app.activity.main.MainActivity;
import com.sc.lazada.app.activity.main.ToBackgroundReceiver;
import com.zalnotra.android.common.LazGlobal;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appcontext.AppContextHolder;
import service.ServiceLocator;
import startup.MainProcessDelegate;
import tracking.AppTracker;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void bootSetsUpTheMainProcessAndItsRoutes() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertTrue(app.isMainProcess());
        assertTrue(app.processDelegate instanceof MainProcessDelegate);
        assertSame(app, AppContextHolder.getApplication());
        assertSame(app, LazGlobal.sApplication);
        assertSame(app.processDelegate, AppContextHolder.getProcessDelegate());
        Postcard main = ARouter.getInstance().build("/launcher/main");
        LogisticsCenter.completion(main);
        assertEquals(MainActivity.class, main.getDestination());
        assertTrue(ServiceLocator.getInstance().<ILoginService>getService(ILoginService.class) instanceof LoginService);
    }

    @Test
    public void backgroundBroadcastReachesTheReceiverTheAppRegistered() {
        int before = AppTracker.getEvents().size();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent(ToBackgroundReceiver.ACTION_TO_BACKGROUND));
        shadowOf(Looper.getMainLooper()).idle();
        List<String> events = AppTracker.getEvents();
        assertTrue(events.subList(before, events.size()).contains("Page_app/app_to_background"));
    }

    @Test
    public void appComponentServiceIsFoundByItsRoute() {
        IComponentService service = (IComponentService) ARouter.getInstance().build("/app/component").navigation();
        assertEquals("oblaren", service.getBizCode());
        assertEquals("mtop.alibaba.iopmeta.client.upgrade.my.get", service.getApiMap().get("API_UPGRADE"));
    }
}
