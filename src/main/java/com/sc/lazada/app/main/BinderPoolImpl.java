package com.sc.lazada.app.main;

import android.os.IBinder;
import android.os.RemoteCallbackList;

import com.global.seller.center.foundation.login.api.ILoginService;
import com.global.seller.center.foundation.session.ILoginListener;
import com.global.seller.center.foundation.session.IBinderPool;
import com.global.seller.center.foundation.session.IMainInterface;
import com.global.seller.center.foundation.session.IMainToPluginListener;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.router.api.IServiceResultListener;

import service.ServiceLocator;

/**
 * The binders the main process hands to the plugin process: the main interface gives the session,
 * runs auto-login for the plugin and keeps the plugin's login listeners.
 */
public class BinderPoolImpl extends IBinderPool.Stub {

    public final RemoteCallbackList<ILoginListener> loginListeners = new RemoteCallbackList<>();

    private final IMainInterface.Stub mainBinder = new IMainInterface.Stub() {
        @Override
        public void registerListener(ILoginListener listener) {
            loginListeners.register(listener);
        }

        @Override
        public String getSession() {
            return LoginModule.getInstance().getSessionId();
        }

        @Override
        public void doAutoLogin(final IMainToPluginListener listener) {
            ServiceLocator.getInstance().<ILoginService>getService(ILoginService.class).autoLogin(new IServiceResultListener() {
                @Override
                public void onSuccess(Object object) {
                    try {
                        listener.onSuccess();
                    } catch (Exception e) {
                        AppLogger.log("BinderPool", "autoLogin " + e);
                    }
                }

                @Override
                public void onError(String code, String msg) {
                    try {
                        listener.onError(code, msg);
                    } catch (Exception e) {
                        AppLogger.log("BinderPool", "autoLogin " + e);
                    }
                }
            });
        }

        @Override
        public void updateQAUnreadCount(int count) {
            AppLogger.log("BinderPool", "QA unread " + count);
        }

        @Override
        public void sendTodoParams(String typeId) {
            AppLogger.log("BinderPool", "todo " + typeId);
        }

        @Override
        public void postString(int what, String value) {
            AppLogger.log("BinderPool", what + " " + value);
        }
    };

    @Override
    public IBinder getMainBinder() {
        return mainBinder;
    }
}
