package startup;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$me;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$router;
import com.alibaba.android.arouter.routes.ARouter$$Root$$router;
import com.sc.lazada.app.activity.main.ToBackgroundReceiver;
import com.sc.lazada.app.job.InitJob;
import com.zalnotra.android.common.LazGlobal;

import java.lang.reflect.Method;

import appcontext.AppContextHolder;
import processdelegate.ProcessDelegate;

/**
 * The main process: the router, the session and the background broadcast.
 */
public class MainProcessDelegate extends ProcessDelegate {

    /**
     * The route tables of the app and its libraries. The Gradle plugin that would hand them to
     * ARouter is not in this build, so the start hands them over the same way (a table that is
     * not in the app is skipped).
     */
    public static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            ARouter$$Root$$app.class.getName(),
            "com.alibaba.android.arouter.routes.ARouter$$Root$$imageloader",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$image",
            com.alibaba.android.arouter.routes.ARouter$$Providers$$app.class.getName(),
            com.alibaba.android.arouter.routes.ARouter$$Root$$notice.class.getName(),
            com.alibaba.android.arouter.routes.ARouter$$Providers$$notice.class.getName(),
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$image",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$imageloader",
            com.alibaba.android.arouter.routes.ARouter$$Providers$$me.class.getName(),
            com.alibaba.android.arouter.routes.ARouter$$Providers$$rolepermission.class.getName(),
            com.alibaba.android.arouter.routes.ARouter$$Root$$share.class.getName(),
            com.alibaba.android.arouter.routes.ARouter$$Providers$$share.class.getName(),
            com.alibaba.android.arouter.routes.ARouter$$Root$$sharelink.class.getName(),
            com.alibaba.android.arouter.routes.ARouter$$Providers$$sharelink.class.getName(),
            com.alibaba.android.arouter.routes.ARouter$$Root$$login.class.getName(),
            com.alibaba.android.arouter.routes.ARouter$$Providers$$login.class.getName(),
            com.alibaba.android.arouter.routes.ARouter$$Root$$print.class.getName(),
            com.alibaba.android.arouter.routes.ARouter$$Providers$$print.class.getName(),
            com.alibaba.android.arouter.routes.ARouter$$Root$$storepickup.class.getName(),
            com.alibaba.android.arouter.routes.ARouter$$Root$$order.class.getName(),
            com.alibaba.android.arouter.routes.ARouter$$Providers$$order.class.getName(),
            com.alibaba.android.arouter.routes.ARouter$$Providers$$storepickup.class.getName(),
            ARouter$$Root$$me.class.getName(),
            com.alibaba.android.arouter.routes.ARouter$$Root$$dynamic.class.getName(),
            com.alibaba.android.arouter.routes.ARouter$$Providers$$dynamic.class.getName(),
            com.alibaba.android.arouter.routes.ARouter$$Root$$container.class.getName(),
            com.alibaba.android.arouter.routes.ARouter$$Providers$$container.class.getName(),
            com.alibaba.android.arouter.routes.ARouter$$Root$$plugin.class.getName(),
            com.alibaba.android.arouter.routes.ARouter$$Providers$$plugin.class.getName(),
            ARouter$$Root$$router.class.getName(),
            ARouter$$Providers$$router.class.getName(),
            com.alibaba.android.arouter.routes.ARouter$$Root$$addproduct.class.getName(),
            com.alibaba.android.arouter.routes.ARouter$$Root$$wallet.class.getName(),
            com.alibaba.android.arouter.routes.ARouter$$Providers$$wallet.class.getName(),
            com.alibaba.android.arouter.routes.ARouter$$Root$$livestream.class.getName(),
            com.alibaba.android.arouter.routes.ARouter$$Root$$mini_app.class.getName(),
    };

    /**
     * The feature bundles started with the app, in order (a bundle that is not in the app is
     * skipped): each is attached, then created, after the router is up.
     */
    public static final String[] BUNDLES = {
            "com.sc.lazada.notice.NoticeBundle",
            "com.global.seller.center.foundation.plugin.PluginBundle",
            "com.global.seller.center.business.message.MessageBundle",
    };

    public MainProcessDelegate(Application application) {
        super(application);
    }

    @Override
    public void onAttachBaseContext(Context base) {
        LazGlobal.sApplication = application;
        AppInitializer.add(new InitJob.SyncInitJob() {
            @Override
            public void run() {
                registerRouteTables();
                ARouter.init(application);
                // a web link with no screen of its own opens in the web container
                com.global.seller.center.middleware.core.nav.Dragon.configuration().setH5OrWeexObserver((context, uri, limitH5) -> {
                    ARouter.getInstance().navigation(com.global.seller.center.foundation.router.service.container.IContainerService.class)
                            .gotoContainerPage(context, uri.toString(), "");
                    return null;
                });
                // a page the seller's role may not open shows the no-permission dialog and stays shut
                com.global.seller.center.middleware.core.nav.Dragon.configuration().addRequestInterceptor((context, chain) ->
                        ARouter.getInstance().navigation(com.global.seller.center.permission.role.IRolePermissionService.class)
                                .checkPermission(chain.request().toString()) ? chain : chain.abort(context));
            }
        });
        AppInitializer.add(new InitJob.SyncInitJob() {
            @Override
            public void run() {
                AppContextHolder.getAccount().init(application);
            }
        });
        AppInitializer.add(new InitJob.SyncInitJob() {
            @Override
            public void run() {
                startBundles();
            }
        });
        // the live SDK (live message channel, Weex live modules) as the seller app runs it
        AppInitializer.add(new InitJob.SyncInitJob() {
            @Override
            public void run() {
                com.zalnotra.live.runtime.LazLivePushSDKRuntime.getInstance().init(application,
                        com.zalnotra.live.runtime.BizType.SELLER, new com.zalnotra.live.runtime.SellerLivePushProvider(application));
            }
        });
    }

    public static void startBundles() {
        for (String name : BUNDLES) {
            com.microsoft.clarity.ad.a bundle;
            try {
                bundle = (com.microsoft.clarity.ad.a) Class.forName(name).getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                continue;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            bundle.attachBaseContext();
            bundle.onAppCreate();
            com.microsoft.clarity.ad.c.g().a(bundle);
        }
    }

    public static void registerRouteTables() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                try {
                    Class.forName(table);
                } catch (ClassNotFoundException e) {
                    continue;
                }
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onCreate() {
        ToBackgroundReceiver.register(application);
    }
}
