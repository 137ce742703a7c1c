package service;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Finds the service registered for an interface in the router's provider table.
 */
public class ServiceLocator {

    private static final ServiceLocator INSTANCE = new ServiceLocator();

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public static ServiceLocator getRouter() {
        return INSTANCE;
    }

    /** The route to the page registered at path. */
    public Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    public <T> T getService(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }

    /** The same as getService. */
    public <T> T get(Class<? extends T> service) {
        return getService(service);
    }
}
