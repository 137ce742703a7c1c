/*
 * Binds to MainProxyService on construction. Once connected, it takes the main interface out of
 * the returned binder pool, registers loginListener on it and hands the interface to QAPInstance.
 * The other side then pushes marshalled LoginModule bytes into onUpdateLoginData, which replaces
 * the local login state and cookies when the bytes differ. The c override initialises QAP and
 * fills the two registries it is given.
 */
package com.sc.lazada.app.plugin;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.global.seller.center.foundation.plugin.QAPInstance;
import com.global.seller.center.foundation.plugin.bridge.LZCookieManager;
import com.global.seller.center.foundation.session.IBinderPool;
import com.global.seller.center.foundation.session.ILoginListener;
import com.global.seller.center.foundation.session.IMainInterface;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.middleware.log.AppLogger;
import com.microsoft.clarity.d20.c;
import com.microsoft.clarity.d20.h;
import com.microsoft.clarity.f20.b;
import com.microsoft.clarity.t10.a;
import com.microsoft.clarity.zi.i;
import com.taobao.qianniu.qap.QAP;

import java.util.Arrays;

public class PluginApplicationHost extends a {
    public static final String TAG = "PluginApplicationHost";


    public PluginApplicationHost(Application application) {
        super(application);

        // Field initializers run after super(application) and before this body, so
        // serviceConnection is already set when bindService uses it. Flag 1 is
        // Context.BIND_AUTO_CREATE, which creates the service if it isn't running.
        Intent intent = new Intent();
        intent.setClassName(com.microsoft.clarity.cj.EnvironmentHelper.getContext().getPackageName(), "com.sc.lazada.app.main.MainProxyService");

        application.bindService(intent, serviceConnection, 1);
    }


    @Override
    public void c(com.microsoft.clarity.b20.a baseRegistry, com.microsoft.clarity.b20.a registry) {
        // QAP.o runs before any registration. Then one object goes into baseRegistry and four go
        // into registry.
        QAP.o(com.microsoft.clarity.cj.EnvironmentHelper.getApplication());

        baseRegistry.c(new com.microsoft.clarity.d20.a());

        registry.c(new h(true));

        registry.c(new b());

        registry.c(new c());
        registry.c(new com.microsoft.clarity.f20.a());
    }

    @Override
    public void b() {
        super.b();
    }

    public ILoginListener loginListener = new ILoginListener.Stub() {


        // p holds a marshalled LoginModule. The local instance is marshalled the same way and the
        // bytes are compared, so an update equal to the current state returns early without
        // touching the cookies.
        @Override
        public void onUpdateLoginData(byte[] p) {

            LoginModule instance = LoginModule.getInstance();
            Parcel to = Parcel.obtain();

            instance.writeToParcel(to, 0);


            byte[] loginSer = to.marshall();
            to.recycle();


            if (Arrays.equals(loginSer, p)) {
                AppLogger.log(TAG, "onUpdateLoginData equal");
                return;
            }
            //===========新数据
            Parcel parcel = Parcel.obtain();

            parcel.unmarshall(p, 0, p.length);
            // unmarshall leaves the position at the end of the data. Resetting it to 0 lets
            // readFromParcel read from the start.
            parcel.setDataPosition(0);

            LoginModule.getInstance().readFromParcel(parcel);

            parcel.recycle();


            // Cookies are set only after the new data is read, so they come from the updated login
            // state.
            LZCookieManager.setCookies(LoginModule.getInstance().getCookies());

            AppLogger.log(TAG, "onUpdateLoginData success");

        }
    };

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            i.c("QAPInstance connected" + this + " " + iBinder);
            i.d(TAG, "card- onServiceConnected: " + this);
            try {
                IBinderPool binderPool = IBinderPool.Stub.asInterface(iBinder);

                // Registering loginListener on the pool's main interface is what makes later login
                // updates reach onUpdateLoginData.
                IMainInterface iMainInterface = IMainInterface.Stub.asInterface(binderPool.getMainBinder());

                iMainInterface.registerListener(loginListener);


                i.c("Q---------------" + iMainInterface);

                QAPInstance.getInstance().setMainInterface(iMainInterface);

            } catch (RemoteException e) {
                // On a remote failure the trace is printed and QAPInstance keeps whatever
                // interface it held before.
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            i.c("QAPInstance onServiceDisconnected" + this);
            i.d(TAG, "card- onServiceDisconnected: " + this);

            // Clearing the interface means QAPInstance holds nothing from the lost connection.
            QAPInstance.getInstance().setMainInterface(null);

        }
    };
}
