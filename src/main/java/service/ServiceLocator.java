package service;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Finds the service registered for an interface in the router's provider table.
 */
public class ServiceLocator {

    private static final ServiceLocator INSTANCE = new ServiceLocator();

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public <T> T getService(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }
}
